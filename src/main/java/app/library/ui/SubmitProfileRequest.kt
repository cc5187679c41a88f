/*
 * Sends the profile update for the view model's library.
 */
package app.library.ui

import com.teltara.partnerapp.core.network.model.ProfileRequest

suspend fun submitProfileRequest(viewModel: PostViewModel, body: ProfileRequest) =
    viewModel.api.updateProfile(viewModel.libraryId, body)
