package app.library.ui

import androidx.compose.runtime.MutableState
import com.teltara.partnerapp.core.network.model.Offer
import com.teltara.partnerapp.core.network.model.OfferRequest
import com.teltara.partnerapp.core.network.model.OwnerPost
import com.teltara.partnerapp.core.network.model.Shift
import com.teltara.partnerapp.core.network.model.ShiftRequest

/**
 * Saves a dialog's form: an offer, a shift or a post's text. [editing] holds the item being edited
 * (null for a new one); both states are reset, closing the dialog, once the save went through.
 */
class SaveActionHandler(
    private val viewModel: PostViewModel,
    private val editing: MutableState<*>,
    private val adding: MutableState<*>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val close = ResetFormAction(adding, editing, 0)
        when (value) {
            is OfferRequest -> viewModel.submit("Offer save ho gaya", close) { submitOfferRequest((editing.value as Offer?)?.id, viewModel, value) }
            is ShiftRequest -> viewModel.submit("Shift save ho gayi", close) { submitShiftRequest((editing.value as Shift?)?.id, viewModel, value) }
            else -> viewModel.submit("Post update ho gayi", close) { submitPostText(viewModel, (editing.value as OwnerPost).id, value as String) }
        }
    }
}
