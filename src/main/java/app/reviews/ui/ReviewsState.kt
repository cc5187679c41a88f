package app.reviews.ui

/** What the reviews screen shows: loading, the list with its summary, or an error. */
sealed class ReviewsState

object LoadingState : ReviewsState()
