/*
 * Renders the account-deletion form as a Compose column with a fixed notice, two optional step
 * fields and a name field that is always shown. All entered text and the chip choice live in
 * MutableState objects the caller passes in. Edits made through the remembered FieldUpdater and
 * StateResetAction handlers therefore land in state the caller already holds. isPasswordStep and
 * isConfirmStep decide which step fields may appear, and chipState decides which one does when
 * both are allowed. The only button sits with the confirmation field and passes viewModel and user
 * to StateActionLambda.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.bookings.ComposableContent
import app.common.ItemLambda
import app.config.StateActionLambda
import app.imagecrop.StateResetAction
import app.library.ui.FieldUpdater
import com.teltara.partnerapp.core.network.model.User

/**
 * Keeps no state of its own. Every flag and state is read on each invoke, so the caller picks the
 * step by building it with different flags.
 */
class AccountDeleteContent(
    val isPasswordStep: Boolean,
    val isConfirmStep: Boolean,
    val viewModel: ItemLambda,
    val user: User,
    val chipState: MutableState<Boolean>,
    val passwordText: MutableState<String>,
    val confirmationText: MutableState<String>,
    val nameText: MutableState<String>
) {
    @Composable
    fun invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                "Pehle apni saari libraries delete karein. Aapka naam, email, mobile aur password hamesha ke liye hata diye jayenge.",
                style = MaterialTheme.typography.bodySmall
            )
            // Chips appear only when both steps are enabled. With a single step there is nothing
            // to switch, and chipState alone still decides visibility. For example, isConfirmStep
            // alone with readBooleanState false shows neither step field.
            if (isPasswordStep && isConfirmStep) {
                // Chips switch between the two confirmation fields below
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The two chips read as opposites: the first is selected through the negated
                    // readBooleanState, the second straight from chipState.value.
                    val selected = !ProfileScreens.readBooleanState(chipState)
                    FilterChip(
                        selected = selected,
                        onClick = remember { StateResetAction(21, chipState) },
                        label = {}
                    )
                    val selected2 = chipState.value
                    FilterChip(
                        selected = selected2,
                        onClick = remember { StateResetAction(22, chipState) },
                        label = {}
                    )
                }
            }
            // This condition is the negation of the confirmation field's check below, so at most
            // one of the two step fields is visible at a time.
            if (isPasswordStep && !ProfileScreens.readBooleanState(chipState)) {
                OutlinedTextField(
                    value = passwordText.value,
                    onValueChange = remember { FieldUpdater(15, passwordText) },
                    label = {},
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true
                )
            }
            if (isConfirmStep && ProfileScreens.readBooleanState(chipState)) {
                OutlinedTextField(
                    value = confirmationText.value,
                    onValueChange = remember { FieldUpdater(16, confirmationText) },
                    label = ComposableContent(user, 9),
                    singleLine = true
                )
                // Keyed on viewModel and user, so the handler is rebuilt whenever either changes,
                // unlike the unkeyed handlers above.
                TextButton(
                    onClick = remember(viewModel, user) { StateActionLambda(9, viewModel, user) },
                    content = {}
                )
            }
            // Sits outside every condition, so the name field shows on every step.
            OutlinedTextField(
                value = nameText.value,
                onValueChange = remember { FieldUpdater(17, nameText) },
                label = {},
                singleLine = true
            )
        }
    }
}
