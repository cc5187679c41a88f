/*
 * Shows any pending success message and then any pending error in the snackbar, and afterwards
 * clears both messages from the view model state.
 */
package seats.ui

import androidx.compose.material3.SnackbarHostState

suspend fun SnackbarEffect(
    viewModel: SeatViewModel,
    uiState: androidx.compose.runtime.State<SeatsUiState>,
    snackbarHostState: SnackbarHostState
) {
    // showSnackbar suspends until the snackbar is dismissed, so the error waits until the success
    // message has finished.
    uiState.value.successMessage?.let { snackbarHostState.showSnackbar(it) }
    uiState.value.error?.let { snackbarHostState.showSnackbar(it) }
    // Clear both messages once they have been shown
    viewModel.state.value = viewModel.state.value.copy(error = null, successMessage = null)
}
