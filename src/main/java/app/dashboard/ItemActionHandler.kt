package app.dashboard

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.reviews.ui.ReviewsViewModel
import app.reviews.ui.deleteReply
import com.teltara.partnerapp.core.network.model.Review
import com.teltara.partnerapp.core.network.model.Seat
import kotlinx.coroutines.launch
import seats.ui.DeleteSeatJob
import seats.ui.SeatViewModel

/**
 * Click on one item of a list, bound to that item; kind picks the action: 0 removes a seat, 1
 * deletes a review's reply, every other kind (2 a shift, 5 a member) selects the item into the
 * given state, which opens its dialog.
 */
class ItemActionHandler(private val kind: Int, private val item: Any?, private val target: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = target as SeatViewModel
                viewModel.viewModelScope.launch { DeleteSeatJob(viewModel, (item as Seat).id).run() }
            }
            1 -> {
                val viewModel = target as ReviewsViewModel
                viewModel.viewModelScope.launch { deleteReply(viewModel, (item as Review).id) }
            }
            else -> (target as MutableState<Any?>).value = item
        }
    }
}
