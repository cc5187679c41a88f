package app.library.ui

import com.teltara.partnerapp.core.network.model.ProfileRequest

/**
 * Updates the profile of the view model's library and returns the API result.
 */
private suspend fun submitProfileRequest(viewModel: LibraryViewModel, body: ProfileRequest) =
    viewModel.api.updateProfile(viewModel.libraryId, body)
