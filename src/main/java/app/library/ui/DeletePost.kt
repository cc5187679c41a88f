/*
 * Asks the view model's api to delete the post with the given id.
 */
package app.library.ui

suspend fun deletePost(viewModel: PostViewModel, id: Int) = viewModel.api.deletePost(id)
