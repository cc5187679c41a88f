/*
 * Reads the profile form's state holders, builds a ProfileRequest from them, and passes it to the
 * view model's submit. Opening and closing times become null when the 24-hour flag is set.
 * Facilities merge the user's selections with stored ids that the known options don't cover.
 */
package app.library.ui

import androidx.compose.runtime.MutableState

import com.teltara.partnerapp.core.network.model.PageLibrary
import com.teltara.partnerapp.core.network.model.ProfileRequest

class SaveProfileAction(
    private val viewModel: LibraryViewModel,
    private val library: PageLibrary,
    private val taglineState: MutableState<Any?>,
    private val videoState: MutableState<Any?>,
    private val phoneState: MutableState<Any?>,
    private val is24HourState: MutableState<Any?>,
    private val seatsState: MutableState<Any?>,
    private val genderState: MutableState<Any?>,
    private val openingState: MutableState<Any?>,
    private val closingState: MutableState<Any?>,
    private val facilitiesState: MutableState<Any?>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Each holder must hold the type it is cast to here, or invoke throws ClassCastException.
        val tagline = (taglineState.value as String).trim()
        val videoUrl = videoState.value as String
        val phone = (phoneState.value as String).trim()
        val is24Hour = is24HourState.value as Boolean
        val totalSeats = seatsState.value as String
        val gender = genderState.value as String
        // For example, with is24Hour true, typed times such as 09:00 are ignored and both fields
        // are sent as null.
        val opening = if (is24HourState.value as Boolean) null else (openingState.value as String).trim()
        val closing = if (is24HourState.value as Boolean) null else (closingState.value as String).trim()
        val selected = facilitiesState.value as Set<String>
        // Keep the library's existing facility ids that are not among the known options,
        // so saving the profile doesn't drop them.
        val extras = library.facilities.filterTo(ArrayList()) { id ->
            FacilityFilters.options.none { it.first == id }
        }
        // Set plus list gives a union, so an id found in both appears once.
        val facilities = (selected + extras).toList()
        val body = ProfileRequest(tagline, videoUrl, phone, is24Hour, totalSeats, gender, opening, closing, facilities)
        // The success callback is empty, and the request is built inside the lambda given to
        // submit.
        viewModel.submit("Profile save ho gaya", { }) { submitProfileRequest(viewModel, body) }
        return Unit
    }
}
