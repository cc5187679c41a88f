/*
 * Adapts the view model into a three-argument callback that starts an add-seat action in the
 * background.
 */
package seats.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class NumericFieldHandler(
    private val viewModel: SeatViewModel,
    private val seatId: Int
) : (String, String, Double) -> Unit {

    override fun invoke(number: String, type: String, price: Double) {
        // Runs in viewModelScope, so the action is cancelled if the view model is cleared.
        viewModel.viewModelScope.launch { AddSeatAction(viewModel, seatId, number, type, price).run() }
    }
}
