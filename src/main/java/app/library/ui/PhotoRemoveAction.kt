package app.library.ui

/**
 * Kind-dispatching remove action: 0 = remove the cover photo, 1 = remove the poster photo,
 * otherwise reload the library when an id is set.
 */
class PhotoRemoveAction(
    private val viewModel: PostViewModel,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        // Kinds 0 and 1 remove a photo. Any other kind removes nothing.
        when (kind) {
            0 -> viewModel.submit("Photo hata di", { onPhotoRemoved() }, FetchByKey(viewModel, "cover"))
            1 -> viewModel.submit("Photo hata di", { onPhotoRemoved() }, FetchByKey(viewModel, "poster"))
            else -> {
                val id = viewModel.libraryId
                // Setting the same id again reloads the library. An id of zero or below does
                // nothing.
                if (id > 0) viewModel.libraryId = id
            }
        }
    }
}
