/*
 * Shows a title Text taken from a State whose value type depends on kind: 0 reads BookingUiState,
 * 1 DashboardUiState, any other LibraryDetailUiState. state.value is read inside the lambda, so
 * each call shows the value current at that time.
 */
package app.bookings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.dashboard.DashboardUiState
import app.libraries.LibraryDetailUiState
import java.time.format.DateTimeFormatter

class HeaderText(private val state: State<*>, private val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            when (kind) {
                // selectedDate must be non-null here or !! throws; the pattern gives a two-digit
                // day, short month name and four-digit year.
                0 -> Text(
                    (state.value as BookingUiState).selectedDate!!.format(DateTimeFormatter.ofPattern("dd MMM yyyy")),
                )
                1 -> {
                    // Only the first space-separated word is greeted, so a name "A B" shows
                    // "Welcome, A"; a null name shows "Dashboard".
                    val name = (state.value as DashboardUiState).ownerName
                    Text(
                        if (name != null) "Welcome, ${name.split(" ").firstOrNull() ?: ""}"
                        else "Dashboard",
                    )
                }
                else -> Text(
                    (state.value as LibraryDetailUiState).library?.name ?: "Library",
                )
            }
        }
        // A composable lambda compiles to a function that also takes the composer and change flags.
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
