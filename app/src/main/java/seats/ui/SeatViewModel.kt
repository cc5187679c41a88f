package seats.ui

import androidx.lifecycle.ViewModel
import app.api.ApiCallbacks
import app.api.LibraryApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SeatViewModel(
    val api: LibraryApi,
) : ViewModel() {
    @JvmField
    var counter: Int = 0
    /**
     * Jobs write this directly. The UI observes only the read-only uiState view.
     */
    val state = MutableStateFlow(SeatsUiState(false, emptyList(), null, null, false))
    val uiState: StateFlow<SeatsUiState> = state.asStateFlow()

    init {
        // Registers the handler with ApiCallbacks as soon as the view model is constructed.
        ApiCallbacks.attach(this, SeatActionHandler(this, 2))
    }
}
