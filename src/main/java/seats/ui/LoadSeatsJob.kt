/*
 * Fetches the seat list through the view model's API and publishes it into the shared state flow.
 * Any earlier error is cleared while loading, and isLoading ends false on every path.
 */
package seats.ui

import app.util.ErrorMessageMapper

class LoadSeatsJob(
    private val viewModel: SeatViewModel,
    private val seatId: Int,
) {
    suspend fun run() {
        val vm = viewModel
        vm.state.value = vm.state.value.copy(isLoading = true, error = null)

        try {
            val response = vm.api.getSeats(seatId)

            if (response.isSuccessful) {
                vm.state.value = vm.state.value.copy(
                    isLoading = false,
                    seats = response.body() ?: emptyList(),
                )
            } else {
                vm.state.value = vm.state.value.copy(
                    isLoading = false,
                    error = "Failed to load seats (${response.code()})",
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
