/*
 * Deletes one of the library's offers through the view model's API.
 */
package app.library.ui

suspend fun deleteOffer(viewModel: PostViewModel, id: Int) = viewModel.api.deleteOffer(viewModel.libraryId, id)
