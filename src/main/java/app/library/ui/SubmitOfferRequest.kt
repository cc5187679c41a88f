/*
 * Sends an offer for the view model's library, creating one when editingOfferId is null and
 * otherwise updating that offer.
 */
package app.library.ui

import com.teltara.partnerapp.core.network.model.OfferRequest

suspend fun submitOfferRequest(editingOfferId: Int?, viewModel: PostViewModel, body: OfferRequest) = if (editingOfferId == null) viewModel.api.createOffer(viewModel.libraryId, body)
    else viewModel.api.updateOffer(viewModel.libraryId, editingOfferId, body)
