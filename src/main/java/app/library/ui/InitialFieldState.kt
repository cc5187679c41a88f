/*
 * Builds the starting Compose state for one library form field, chosen by index from the page
 * library.
 */
package app.library.ui

import androidx.compose.runtime.mutableStateOf
import com.teltara.partnerapp.core.network.model.PageLibrary

class InitialFieldState(private val library: PageLibrary, private val index: Int) : () -> Any {
    /**
     * Indices 0 to 6 give gender, seats, video, phone, tagline, opening and closing time in turn,
     * and any other index gives the 24x7 flag. Nullable text becomes an empty string, so a
     * seatsTotal of 40 gives "40" and null gives "". Callers must cast the result.
     */
    override fun invoke(): Any = when (index) {
            0 -> mutableStateOf(library.gender)
            1 -> mutableStateOf(library.seatsTotal?.toString().orEmpty())
            2 -> mutableStateOf(library.videoUrl.orEmpty())
            3 -> mutableStateOf(library.contactPhone.orEmpty())
            4 -> mutableStateOf(library.tagline.orEmpty())
            5 -> mutableStateOf(library.openingTime.orEmpty())
            6 -> mutableStateOf(library.closingTime.orEmpty())
            else -> mutableStateOf(library.is24x7)
        }
}
