package app.library.ui

/**
 * Sends both the view model's libraryId and the given libraryId.
 */
suspend fun suspendCallWithId(viewModel: PostViewModel, libraryId: Int) = viewModel.api.deleteTeamMember(viewModel.libraryId, libraryId)
