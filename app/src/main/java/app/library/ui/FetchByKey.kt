package app.library.ui

/**
 * Deletes the media at cdnUrl from the current library and returns the API result.
 */
private suspend fun fetchByKey(viewModel: LibraryViewModel, cdnUrl: String) =
    viewModel.api.deleteLibraryMedia(viewModel.libraryId, cdnUrl)
