/*
 * Creates a post for the view model's library with trimmed text. The image part is null when no
 * file is given.
 */
package app.library.ui

import java.io.File
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun uploadImageJob(viewModel: PostViewModel, name: String, image: File?) = viewModel.api.createPost(viewModel.libraryId, name.trim().toRequestBody(PostViewModel.TEXT_MEDIA_TYPE), image?.let { viewModel.buildImagePart("image", it) })
