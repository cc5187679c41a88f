/*
 * Runs one of ten no-argument actions, chosen by kind, over a captured value and a second value,
 * usually a Compose state. Several branches set a flag before starting work, so the screen
 * reflects the change at once. Other branches read a state's text when invoked rather than when
 * built. Each slot is cast per branch, so callers must match the order that branch expects.
 */
package app.config

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.account.AccountViewModel
import app.account.LogOutJob
import app.imagecrop.StateSetter
import app.library.ui.FieldUpdater
import app.library.ui.PickerLauncher
import app.permissions.PermissionLauncher
import com.teltara.partnerapp.core.network.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** No-argument actions over a captured value and a state; [kind] picks the action. */
class StateActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            // Setting the flag to true before launching means it is already set when the coroutine
            // starts; ResetFlagCoroutine sets it back to false only after refresh(true) returns.
            0 -> {
                val scope = first as CoroutineScope
                val checking = second as MutableState<Boolean>
                checking.value = true
                scope.launch(block = ResetFlagCoroutine(checking))
                Unit
            }

            1 -> {
                val launcher = first as PermissionLauncher
                val showRationale = second as MutableState<Boolean>
                // The rationale is hidden before the notification permission request is launched.
                showRationale.value = false
                launcher.launch("android.permission.POST_NOTIFICATIONS")
            }

            // The state is read at invoke time, so the current text is passed, not the text
            // present when this lambda was built.
            // first is an app.auth.OwnerLazyContent (a (Any) -> Any).
            2 -> (first as (Any) -> Any).invoke((second as MutableState<String>).value)
            3 -> (first as (String) -> Unit).invoke((second as MutableState<String>).value)
            4 -> {
                val onSubmit = first as (String) -> Unit
                val text = second as MutableState<String>
                onSubmit((text).value)
            }

            // Kinds 5 and 6 pass the state itself, wrapped in a setter, so the picked value can be
            // written back after the launcher returns.
            5 -> (first as PickerLauncher).invoke(StateSetter(19, second as MutableState<Any>))
            6 -> (first as PickerLauncher).invoke(FieldUpdater(4, second as MutableState<Any>))
            7 -> {
                val onDone = second as () -> Unit
                val viewModel = first as AccountViewModel
                // Launching in viewModelScope ties the logout job to the view model rather than to
                // the calling composable.
                viewModel.viewModelScope.launch(block = LogOutJob(viewModel, onDone))
                Unit
            }

            8 -> {
                val action = first as () -> Unit
                val updateDismissed = second as MutableState<Boolean>
                // The flag is cleared before the action runs, so it stays cleared even if the
                // action throws.
                updateDismissed.value = false
                action.invoke()
            }

            else -> {
                val onPhone = first as (String) -> Unit
                val user = second as User
                // A null phone throws NullPointerException here, and onPhone is not called.
                val phone = user.phone!!
                onPhone(phone)
            }
        }
    }
}
