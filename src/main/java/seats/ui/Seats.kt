/*
 * Draws a library's seat list and its add dialog from the view model's uiState. On entry, and
 * whenever libraryId changes, the screen stores the id on the view model and runs the load action.
 * The FAB and the dialog buttons call SeatActionHandler and NumericFieldHandler, which work
 * through the view model's state rather than changing the UI directly. Snackbars follow the
 * state's error and success message. The dialog is shown only while showAddDialog is true, so its
 * input fields exist only while it is open.
 */
package seats.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.dashboard.ItemActionHandler
import com.teltara.partnerapp.core.network.model.Seat

/** Seat types offered by the add dialog; the first is the models' default. */
private val seatTypes = listOf("individual", "cabin")

/** A library's seats: list, add through the dialog, remove with the card's "×". */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeatsScreen(libraryId: Int, onBack: () -> Unit, viewModel: SeatViewModel? = null) {
    // A view model passed in is used as is; otherwise hiltViewModel supplies the one scoped to the
    // current ViewModelStoreOwner.
    val vm = viewModel ?: hiltViewModel<SeatViewModel>()
    val uiState = vm.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on libraryId, so the block runs again only when the id changes, cancelling any earlier
    // run, and not on every recomposition.
    LaunchedEffect(libraryId) {
        // The reload handler loads the library held in libraryId.
        vm.libraryId = libraryId
        SeatActionHandler(vm, SeatActionHandler.GENERATE_SEATS).invoke()
    }
    // Restarts when either error or successMessage changes; setting the same message twice in a
    // row leaves the keys unchanged, so no new run happens unless the value changed in between.
    LaunchedEffect(uiState.value.error, uiState.value.successMessage) { SnackbarEffect(vm, uiState, snackbarHostState) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Manage Seats") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = SeatActionHandler(vm, SeatActionHandler.SHOW_ADD_DIALOG), content = ButtonLambdas.iconLambda)
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The spinner shows only while the list is empty, so a reload over seats already
            // loaded keeps them on screen.
            if (uiState.value.isLoading && uiState.value.seats.isEmpty()) item { CircularProgressIndicator() }
            // Keying rows by id ties each row's remembered handler to its seat when items move;
            // two seats with the same id would make the lazy list throw.
            items(uiState.value.seats, key = { it.id }) { seat ->
                SeatCard(seat, remember(seat) { ItemActionHandler(0, seat, vm) })
            }
        }
    }
    // When the flag drops, the dialog leaves composition and its remembered fields are discarded,
    // so each opening starts with empty fields and the default type.
    if (uiState.value.showAddDialog) {
        AddSeatDialog(SeatActionHandler(vm, SeatActionHandler.DISMISS_DIALOG), NumericFieldHandler(vm, libraryId))
    }
}

@Composable
fun SeatCard(seat: Seat, onRemove: ItemActionHandler) {
    Card(modifier = Modifier.fillMaxWidth()) { SeatCardContent(onRemove, seat) }
}

/** Add is enabled once the seat number is filled and the price parses; a price of 0 or less is not sent. */
@Composable
fun AddSeatDialog(onDismiss: SeatActionHandler, onAdd: NumericFieldHandler) {
    // Add is enabled once the price parses, but the click also needs a value above 0. For example,
    // "abc" disables the button, while "0" or "-5" leave it enabled and a tap sends nothing.
    val seatNumber = remember { mutableStateOf("") }
    val expanded = remember { mutableStateOf(false) }
    // Starts as "individual", the first entry of seatTypes.
    val type = remember { mutableStateOf(seatTypes.first()) }
    val price = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { SeatFormContent(seatNumber, expanded, type, seatTypes, price) },
        confirmButton = {
            TextButton(
                onClick = {
                    val perHour = price.value.toDoubleOrNull()
                    if (seatNumber.value.isNotBlank() && perHour != null && perHour > 0.0) onAdd(seatNumber.value, type.value, perHour)
                },
                enabled = seatNumber.value.isNotBlank() && price.value.toDoubleOrNull() != null,
                content = ButtonLambdas.confirmButtonContent,
            )
        },
        dismissButton = { TextButton(onClick = onDismiss, content = ButtonLambdas.textLambda) },
    )
}
