/*
 * Shows a library's bookings, with an optional single-date filter, all driven by one
 * BookingsViewModel. The public BookingsScreen gets the view model, collects its uiState, starts
 * an effect keyed on libraryId and hosts the date picker dialog. The private overload draws the
 * status band and the list. The filter keeps no date of its own: DateFilter reads selectedDate
 * from uiState and writes through selectDate, so the chip's clear and the picker's OK both end in
 * the view model, and the screen changes only when uiState emits. BookingCard colours each booking
 * by its status string.
 */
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
import androidx.compose.material3.Card
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.teltara.partnerapp.core.network.model.Booking
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Composable
private fun BookingsScreen(
    state: androidx.compose.runtime.State<BookingUiState>,
    filterDate: MutableState<LocalDate?>,
    viewModel: BookingsViewModel,
    padding: PaddingValues,
    showPicker: MutableState<Boolean>,
) {
    Column(modifier = Modifier.fillMaxSize().padding(padding)) {
        // Status band
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Tapping the chip writes null to filterDate, which DateFilter turns into
            // selectDate(null), so the list goes back to all bookings.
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
            // Opens the date picker; its OK writes the chosen date through filterDate.
            IconButton(onClick = { showPicker.value = true }) {
                Icon(Icons.Default.CalendarToday, "Date filter")
            }
        }

        when {
            // The branches are checked in order. Loading hides any error or list, and an error
            // hides the list even when bookings is not empty. Only after both does an empty list
            // get its message.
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

            state.value.bookings.isEmpty() -> Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The same selectedDate that drives the chip decides whether the empty text speaks
                // of the picked date or of no bookings at all.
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
                // Rows are keyed by booking id, so each row keeps its identity when the list
                // changes. LazyColumn rejects two items with the same key, so ids must be unique
                // within bookings.
                items(bookings, key = { it.id }) { booking ->
                    BookingCard(booking = booking)
                }
            }
        }
    }
}

/** Bookings of a library: all of them, or those of the date picked with the calendar button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookingsScreen(libraryId: Int, onBack: () -> Unit, viewModel: BookingsViewModel? = null) {
    // A view model passed in is used as given; otherwise Hilt supplies the one scoped to the
    // current ViewModelStoreOwner.
    val vm = viewModel ?: hiltViewModel<BookingsViewModel>()
    val state = vm.uiState.collectAsState()
    val showPicker = remember { mutableStateOf(false) }
    // Keyed on vm, so a new view model gets a new DateFilter and writes never reach the old one.
    val filterDate = remember(vm) { DateFilter(vm) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(libraryId, block = ClickCoroutine(vm, libraryId, null) as suspend CoroutineScope.() -> Unit)
    Scaffold(topBar = { TopBarContent(onBack, 1).invoke(currentComposer, 0) }) { padding ->
        BookingsScreen(state, filterDate, vm, padding, showPicker)
    }
    // The dialog is drawn outside the Scaffold and stays up while showPicker is true. Each way of
    // closing it resets that flag.
    if (showPicker.value) {
        // The picker works in UTC midnights.
        val pickerState = rememberDatePickerState(
            initialSelectedDateMillis = (state.value.selectedDate ?: LocalDate.now()).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
        )
        // OK closes the dialog and, only if a day is selected, converts its millis at UTC to a
        // LocalDate and writes it to filterDate. With no selection the filter stays as it was.
        // Converting at UTC both ways keeps the round trip exact: a date N days after the epoch
        // opens as N × 86,400,000 ms and reads back as the same date. A zone west of UTC would
        // read that midnight as the day before.
        DatePickerDialog(
            onDismissRequest = { showPicker.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showPicker.value = false
                    pickerState.selectedDateMillis?.let { filterDate.value = Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() }
                }) { ComposableCache.datePickerLambda.invoke(this, currentComposer, 0) }
            },
            dismissButton = {
                TextButton(onClick = { showPicker.value = false }) { ComposableCache.actionLambda.invoke(this, currentComposer, 0) }
            },
        ) { DatePicker(state = pickerState) }
    }
}

/** The body's filterDate: reads the view model's selected date; a write selects the new date there. */
private class DateFilter(private val viewModel: BookingsViewModel) : MutableState<LocalDate?> {
    /**
     * The getter reads the current uiState value and the setter forwards to selectDate, so a write
     * shows on screen only after the view model updates uiState.
     */
    override var value: LocalDate?
        get() = viewModel.uiState.value.selectedDate
        set(date) = viewModel.selectDate(date)

    /**
     * component1 and component2 let callers destructure this like any MutableState, and the
     * returned setter also goes through value and selectDate.
     */
    override fun component1(): LocalDate? = value

    override fun component2(): (LocalDate?) -> Unit = { value = it }
}

/**
 * Status matching is exact and case-sensitive, so any other status, including differently cased
 * text, gets the outline colour.
 */
@Composable
fun BookingCard(booking: Booking) {
    // Colours as for a library's status label.
    val statusColor = when (booking.status) {
        "confirmed" -> MaterialTheme.colorScheme.tertiary
        "cancelled" -> MaterialTheme.colorScheme.error
        "pending" -> MaterialTheme.colorScheme.secondary
        else -> MaterialTheme.colorScheme.outline
    }
    Card(modifier = Modifier.fillMaxWidth()) { BookingCardContent(booking, statusColor).invoke(this, currentComposer, 0) }
}
