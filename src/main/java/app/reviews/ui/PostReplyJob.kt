/*
 * Sends the reply text for one review as a ReviewReplyRequest, then sets the view model's status
 * to a posted or failed message, or to a mapped exception message; only a successful post reloads
 * the current page.
 */
package app.reviews.ui

import app.util.ErrorMessageMapper
import com.teltara.partnerapp.core.network.model.ReviewReplyRequest

suspend fun postReply(viewModel: ReviewsViewModel, reviewId: Int, replyText: String) {
    val status = viewModel.mutableStatus
    try {
        val request = ReviewReplyRequest(replyText)
        val response = viewModel.api.replyToReview(reviewId, request)
        if (response.isSuccessful) {
            status.value = "Reply posted"
            viewModel.loadPage(viewModel.page)
        } else {
            status.value = "Failed to post reply"
        }
    } catch (e: Exception) {
        status.value = ErrorMessageMapper.map(e)
    }
}
