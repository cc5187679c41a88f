package seats.ui

import app.util.ErrorMessageMapper
import com.teltara.partnerapp.core.network.model.CreateSeatRequest

/** Adds a seat to the library; on success the seat joins the list and the dialog closes. */
class AddSeatAction(
    private val viewModel: SeatViewModel,
    private val libraryId: Int,
    private val number: String,
    private val type: String,
    private val price: Double,
) {
    suspend fun run() {
        val vm = viewModel
        vm.state.value = vm.state.value.copy(isLoading = true, error = null)
        try {
            val response = vm.api.createSeat(CreateSeatRequest(libraryId, number, type, price))
            val seat = response.body()
            if (response.isSuccessful && seat != null) {
                vm.state.value = vm.state.value.copy(isLoading = false, seats = vm.state.value.seats + seat, showAddDialog = false)
            } else {
                // The dialog stays open so the entry can be corrected.
                vm.state.value = vm.state.value.copy(isLoading = false, error = "Failed to add seat (${response.code()})")
            }
        } catch (e: Exception) {
            vm.state.value = vm.state.value.copy(isLoading = false, error = ErrorMessageMapper.toMessage(e))
        }
    }
}
