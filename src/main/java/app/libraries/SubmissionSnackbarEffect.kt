/*
 * Shows a snackbar that confirms a submission and suspends until it is dismissed.
 */
package app.libraries

import androidx.compose.material3.SnackbarHostState

suspend fun SubmissionSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    showReviewMessage: Boolean,
) {
    // True selects the review message; false selects the creation message.
    val message = if (showReviewMessage) {
        "Changes submitted for review"
    } else {
        "Library created!"
    }
    snackbarHostState.showSnackbar(message)
}
