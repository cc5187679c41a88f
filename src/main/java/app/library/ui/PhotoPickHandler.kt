/*
 * Forwards a picked image file to the view model's upload, tagged "cover" when kind is 0 and
 * "poster" for any other kind.
 */
package app.library.ui

import java.io.File

/**
 * Kind-dispatching pick handler: 0 = cover, otherwise poster.
 */
class PhotoPickHandler(
    private val viewModel: PostViewModel,
    private val kind: Int
) : Function1<File, Unit> {

    override fun invoke(it: File) {
        when (kind) {
            0 -> viewModel.uploadImage(it, "cover")
            else -> viewModel.uploadImage(it, "poster")
        }
    }
}
