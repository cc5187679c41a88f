/*
 * A null editingShiftId creates a shift with its library set to the view model's; otherwise body
 * updates that shift as it is.
 */
package app.library.ui

import com.teltara.partnerapp.core.network.model.ShiftRequest

suspend fun submitShiftRequest(editingShiftId: Int?, viewModel: PostViewModel, body: ShiftRequest) = if (editingShiftId == null) viewModel.api.createShift(body.copy(library = viewModel.libraryId))
    else viewModel.api.updateShift(editingShiftId, body)
