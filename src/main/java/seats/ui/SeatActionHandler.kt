/*
 * Maps a fixed action code to a single change on the seat view model, either toggling the add
 * dialog or starting a seat load.
 */
package seats.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SeatActionHandler(
    private val viewModel: SeatViewModel,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        // Codes 0 and 1 only copy the UI state with a new dialog flag; code 2 and any unknown
        // value fall through to the load branch.
        when (action) {
            DISMISS_DIALOG -> {
                viewModel.state.value = viewModel.state.value.copy(showAddDialog = false)
            }
            SHOW_ADD_DIALOG -> {
                viewModel.state.value = viewModel.state.value.copy(showAddDialog = true)
            }
            else -> {
                val n = viewModel.libraryId
                // A zero or negative library id launches nothing.
                if (n > 0) {
                    viewModel.libraryId = n
                    viewModel.viewModelScope.launch { LoadSeatsJob(viewModel, n).run() }
                }
            }
        }
    }

    companion object {
        const val DISMISS_DIALOG = 0
        const val SHOW_ADD_DIALOG = 1
        const val GENERATE_SEATS = 2
    }
}
