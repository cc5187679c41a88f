package app.bookings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The filter is written through filterDate, but the chip and the empty-state text read
 * selectedDate from state. The screen shows the date only after the view model reflects it back.
 */
@Composable
private fun BookingsScreen(
    state: androidx.compose.runtime.State<BookingUiState>,
    filterDate: androidx.compose.runtime.MutableState<LocalDate?>,
    viewModel: BookingViewModel,
    padding: PaddingValues
) {
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        // Status band
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // This checks the view model's selectedDate, not filterDate. Right after a tap on the
            // chip or the calendar button, the two can differ until state updates.
            if (state.value.selectedDate != null) {
                FilterChip(
                    selected = true,
                    onClick = { filterDate.value = null },
                    label = { Text("Filtered: ${state.value.selectedDate!!.format(DateTimeFormatter.ISO_DATE)}") },
                    trailingIcon = { Icon(Icons.Default.Close, "Clear", Modifier.size(16.dp)) }
                )
            } else {
                Text(
                    "All bookings", style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // This always picks the first day of the current month, so the 17th becomes the 1st.
            // It never opens a picker.
            IconButton(onClick = { filterDate.value = LocalDate.now().withDayOfMonth(1) }) {
                Icon(Icons.Default.CalendarToday, "Date filter")
            }
        }

        when {
            // The branch order sets the priority. Loading hides errors and bookings, and an error
            // hides the list even if bookings is non-empty.
            state.value.isLoading -> Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) { CircularProgressIndicator() }

            state.value.error != null -> Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    state.value.error!!,
                    color = MaterialTheme.colorScheme.error
                )
            }

            // The wording depends on whether a date filter is active.
            state.value.bookings.isEmpty() -> Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    if (state.value.selectedDate != null) "No bookings on this date"
                    else "No bookings yet",
                    style = MaterialTheme.typography.bodyLarge
                )
            }

            else -> LazyColumn(
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                val bookings = state.value.bookings
                // Keying by id keeps item identity when the list changes. Ids must be unique
                // within bookings, because Compose rejects duplicate keys in a lazy list.
                items(bookings, key = { it.id }) { booking ->
                    BookingCard(booking = booking)
                }
            }
        }
    }
}
