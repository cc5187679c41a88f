package app.library.ui

/**
 * Sends both the view model's libraryId and the given member id.
 */
suspend fun deleteTeamMember(viewModel: PostViewModel, memberId: Int) = viewModel.api.deleteTeamMember(viewModel.libraryId, memberId)
