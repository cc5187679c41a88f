/*
 * Deletes one seat through the view model's API and records the outcome in its shared state flow.
 * Loading is set first. On success, the seat is dropped from the local list and a success message
 * is set. Otherwise an error text is set, and isLoading always ends false.
 */
package seats.ui

import app.util.ErrorMessageMapper

class DeleteSeatJob(
    private val viewModel: SeatViewModel,
    private val seatId: Int,
) {
    suspend fun run() {
        val vm = viewModel
        vm.state.value = vm.state.value.copy(isLoading = true, error = null)

        try {
            val response = vm.api.deleteSeat(seatId)

            if (response.isSuccessful) {
                vm.state.value = vm.state.value.copy(
                    isLoading = false,
                    seats = vm.state.value.seats.filter { it.id != seatId },
                    successMessage = "Seat removed",
                )
            } else {
                // For example, a 404 reply produces "Cannot delete seat (404)".
                vm.state.value = vm.state.value.copy(
                    isLoading = false,
                    error = "Cannot delete seat (${response.code()})",
                )
            }
        } catch (e: Exception) {
            vm.state.value = vm.state.value.copy(
                isLoading = false,
                error = ErrorMessageMapper.toMessage(e),
            )
        }
    }
}
