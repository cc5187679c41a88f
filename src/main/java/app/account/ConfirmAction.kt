/*
 * Confirm callback that passes onConfirm a password or an OTP code, never both, depending on the
 * OTP toggle and which credential is required.
 */
package app.account

import androidx.compose.runtime.MutableState
import app.library.ui.PickerCallback

class ConfirmAction(
    val onConfirm: PickerCallback,
    val passwordState: MutableState<String>,
    val passwordRequired: Boolean,
    val useOtpState: MutableState<Boolean>,
    val codeState: MutableState<String>,
    val codeRequired: Boolean,
) : () -> Unit {
    override fun invoke() {
        val pw = passwordState.value
        // For example, with OTP on and a code required, the call is (null, code). With OTP off and
        // no password required, it is (null, null).
        val password = if (useOtpState.value || !passwordRequired) null else pw
        val code = codeState.value
        onConfirm(password, if (useOtpState.value && codeRequired) code else null)
    }
}
