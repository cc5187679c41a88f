package app.library.ui

import retrofit2.Response

/**
 * Deletes the media at cdnUrl from the current library and returns the API result.
 */
private suspend fun fetchByKey(viewModel: LibraryViewModel, cdnUrl: String) =
    viewModel.api.deleteLibraryMedia(viewModel.libraryId, cdnUrl)

/** The media removal as the call [PostViewModel.submit] runs; [kind] is "cover" or "poster". */
class FetchByKey(private val viewModel: PostViewModel, private val kind: String) : suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> = fetchByKey(viewModel, kind)
}
