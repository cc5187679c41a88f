/*
 * Sends the trimmed post text for the given library id through the view model's api.
 */
package app.library.ui

import com.teltara.partnerapp.core.network.model.PostTextRequest

suspend fun submitPostText(viewModel: PostViewModel, libraryId: Int, text: String) = viewModel.api.updatePost(libraryId, PostTextRequest(text.trim()))
