/*
 * Suspends while a snackbar shows the error state's message, until the snackbar is dismissed.
 */
package app.libraries

import androidx.compose.material3.SnackbarHostState

suspend fun MessageSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    messageState: ErrorState,
) {
    snackbarHostState.showSnackbar(messageState.message)
}
