package app.library.ui

import com.teltara.partnerapp.core.network.model.OfferRequest

/**
 * A null id creates a new offer. Otherwise the offer with that id is updated.
 */
private suspend fun submitOfferRequest(editingOfferId: Int?, viewModel: LibraryViewModel, body: OfferRequest) = if (editingOfferId == null) viewModel.api.createOffer(viewModel.libraryId, body)
    else viewModel.api.updateOffer(viewModel.libraryId, editingOfferId, body)
