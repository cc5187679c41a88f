/*
 * Loads a library's bookings into one BookingUiState flow, optionally for a single date. Each load
 * records the library, marks loading, clears the error and sets the date in one update. It also
 * cancels any load still running, so only the newest reply lands. selectDate reloads the current
 * library with a new date, and the ApiCallbacks registration re-runs a load when the online signal
 * turns true again.
 */
package app.bookings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiCallbacks
import app.api.LibraryApi
import app.util.ErrorMessageMapper
import com.teltara.partnerapp.core.network.model.Booking
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

data class BookingUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val bookings: List<Booking> = emptyList(),
    val selectedDate: LocalDate? = null,
)

/** A library's bookings, all of them or those of the selected date. */
@HiltViewModel
class BookingsViewModel @Inject constructor(val api: LibraryApi) : ViewModel() {
    private val state = MutableStateFlow(BookingUiState())
    val uiState: StateFlow<BookingUiState> = state.asStateFlow()

    /** The library whose bookings are shown; 0 until the first load. */
    var currentId: Int = 0

    /** The running load; a newer request replaces it. */
    private var loadJob: Job? = null

    init {
        ApiCallbacks.register(this, ActionRunner(this, 1))
    }

    fun loadBookings(libraryId: Int, date: LocalDate?) {
        currentId = libraryId
        state.value = state.value.copy(isLoading = true, error = null, selectedDate = date)
        // Cancelling the older job stops its late reply from overwriting the list of a newer date,
        // for example when dates are switched quickly.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                val response = api.getBookings(libraryId, date?.toString())
                state.value = if (response.isSuccessful) {
                    // A successful reply with no body shows an empty list.
                    state.value.copy(isLoading = false, bookings = response.body() ?: emptyList())
                } else {
                    // For example, a 404 reply shows "Failed to load bookings (404)".
                    state.value.copy(isLoading = false, error = "Failed to load bookings (${response.code()})")
                }
            } catch (e: Exception) {
                // Cancellation is rethrown, so a replaced load ends quietly instead of setting an
                // error.
                if (e is CancellationException) throw e
                state.value = state.value.copy(isLoading = false, error = ErrorMessageMapper.toMessage(e))
            }
        }
    }

    /** A null date shows all bookings again. */
    fun selectDate(date: LocalDate?) {
        // Before the first load, currentId is still 0, and that is the id requested.
        loadBookings(currentId, date)
    }
}
