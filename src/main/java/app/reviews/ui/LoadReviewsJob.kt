/*
 * Loads a library's owner reviews into the view model's pages state: LoadingState first, then
 * SuccessState with the list and totals, or ErrorState on a failed response or any thrown
 * exception.
 */
package app.reviews.ui

import app.util.ErrorMessageMapper

suspend fun loadReviews(viewModel: ReviewsViewModel, libraryId: Int) {
    val loadState = viewModel.mutablePages
    loadState.value = LoadingState
    try {
        val response = viewModel.api.getOwnerReviews(libraryId)
        if (!response.isSuccessful) {
            loadState.value = ErrorState("Failed to load reviews")
            return
        }
        // A null body throws here and ends up in the catch below as a mapped error.
        val body = response.body()!!
        loadState.value = SuccessState(body.reviews, body.avgRating, body.total, body.unanswered)
    } catch (exception: Exception) {
        loadState.value = ErrorState(ErrorMessageMapper.map(exception))
    }
}
