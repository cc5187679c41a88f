/*
 * Hilt view model that owns the seats screen state. The job classes write state, and the UI
 * collects the read-only uiState view.
 */
package seats.ui

import androidx.lifecycle.ViewModel
import app.api.ApiCallbacks
import app.api.LibraryApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class SeatViewModel @Inject constructor(
    val api: LibraryApi,
) : ViewModel() {
    /** The library whose seats are shown; reloads use it. */
    var libraryId: Int = 0
    val state = MutableStateFlow(SeatsUiState(false, emptyList(), null, null, false))
    val uiState: StateFlow<SeatsUiState> = state.asStateFlow()

    init {
        // Registers a SeatActionHandler for this view model with ApiCallbacks as soon as it is
        // created.
        ApiCallbacks.attach(this, SeatActionHandler(this, 2))
    }
}
