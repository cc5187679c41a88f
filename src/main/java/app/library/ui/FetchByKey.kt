package app.library.ui

/**
 * Deletes the media at cdnUrl from the current library and returns the API result.
 */
internal suspend fun fetchByKey(viewModel: PostViewModel, cdnUrl: String) =
    viewModel.api.deleteLibraryMedia(viewModel.libraryId, cdnUrl)
