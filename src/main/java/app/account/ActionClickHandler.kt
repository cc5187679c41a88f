/*
 * Click callback that reads two text states and launches an effect in the view model's scope. Kind
 * 0 sends a profile update with the name and business name. Any other kind sends a password change
 * with the current and new passwords.
 */
package app.account

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ActionClickHandler(
    val viewModel: AccountViewModel,
    val inputState: MutableState<String>,
    val secondaryInputState: MutableState<String>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The values are read before launch, so the effect gets the text present at the
                // click.
                val name = inputState.value
                val businessName = secondaryInputState.value
                viewModel.viewModelScope.launch {
                    ProfileUpdateEffect(viewModel, name, businessName).invoke(this)
                }
            }
            else -> {
                val currentPassword = inputState.value
                val newPassword = secondaryInputState.value
                viewModel.viewModelScope.launch {
                    ChangePasswordEffect(viewModel, currentPassword, newPassword).invoke(this)
                }
            }
        }
    }
}
