/*
 * Deletes one review's reply through the view model's API, puts a success, failure or
 * mapped-exception message in its status, and reloads the current page only on success.
 */
package app.reviews.ui

import app.util.ErrorMessageMapper

suspend fun deleteReply(viewModel: ReviewsViewModel, reviewId: Int) {
    val deleteMessages = viewModel.mutableStatus
    try {
        val response = viewModel.api.deleteReviewReply(reviewId)
        if (response.isSuccessful) {
            deleteMessages.value = "Reply deleted"
            viewModel.loadPage(viewModel.page)
            return
        }
        deleteMessages.value = "Failed to delete reply"
    } catch (exception: Exception) {
        deleteMessages.value = ErrorMessageMapper.map(exception)
    }
}
