package app.auth

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

/** Run on each new login state: an error shows in the snackbar, success moves on. */
suspend fun ShowSnackbarEffect(
    onSuccess: () -> Unit,
    host: SnackbarHostState,
    viewModel: AuthViewModel,
    uiState: State<AuthUiState>,
) {
    when (val state = uiState.value) {
        is AuthUiState.Error -> host.showSnackbar(state.message)
        AuthUiState.Success -> onSuccess()
        else -> Unit
    }
}
