/*
 * Composable delete-account button that builds a ConfirmAction from the shared password, OTP and
 * code states. The button is enabled only when nothing is in progress, the typed confirmation is
 * exactly "DELETE", and canConfirm is true.
 */
package app.account

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.library.ui.PickerCallback

class DeleteAccountSection(
    val onConfirm: PickerCallback,
    val passwordRequired: Boolean,
    val codeRequired: Boolean,
    val inProgress: Boolean,
    val canConfirm: Boolean,
    val passwordState: MutableState<String>,
    val useOtpState: MutableState<Boolean>,
    val codeState: MutableState<String>,
    val confirmationState: MutableState<String>,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // Keyed on onConfirm and the two required flags. The state holders are captured once, and
        // their values are read only when the button is clicked.
        val confirm = remember(onConfirm, passwordRequired, codeRequired) {
            ConfirmAction(onConfirm, passwordState, passwordRequired, useOtpState, codeState, codeRequired)
        }
        TextButton(
            onClick = confirm,
            enabled = !inProgress && confirmationState.value == "DELETE" && canConfirm,
        ) {
            DeleteButtonLabel(inProgress).invoke(this)
        }
    }
}
