/*
 * An add-or-edit form for a library in Compose. LibraryEditContent keeps seven text fields in
 * local state, fills them from the view model's result flow, and hands them all to saveLibrary
 * when Save is tapped. The view model's state flow drives what follows: on SuccessState the form
 * shows a snackbar, resets the state and calls onSaved, and on ErrorState it shows a message
 * snackbar and resets. The City field is read-only. LibraryEditScreen.Content opens
 * CityPickerDialog when it is tapped and feeds the picked name back through the city parameter.
 * The dialog searches through the same view model and lists its cities flow.
 */
package app.libraries

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Whether the form adds or edits depends only on libraryId: null means add, and any id, 0
 * included, means edit. The same id is passed on to saveLibrary. The parent supplies the city, and
 * the form shows it in the read-only field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LibraryEditContent(
    libraryId: Int?,
    onBack: () -> Unit,
    onSaved: () -> Unit,
    onCitySelect: () -> Unit = {},
    city: String? = null,
    modifier: Modifier = Modifier,
    viewModel: LibraryViewModel = hiltViewModel()
) {
    val uiState by viewModel.state.collectAsState()
    val result by viewModel.result.collectAsState()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    // isEdit picks the title, shows the review note and is passed to saveLibrary and both snackbar
    // and button helpers.
    val isEdit = libraryId != null
    // The remember calls have no keys, so the fields survive recomposition but are not cleared
    // when libraryId changes. They only change through typing, the city parameter or a new result.
    var name by remember { mutableStateOf("") }
    var libraryCity by remember { mutableStateOf("") }
    var address by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    var openingTime by remember { mutableStateOf("") }
    var closingTime by remember { mutableStateOf("") }

    // The effect restarts whenever libraryId changes and runs the block from CityPickEffect inside
    // this effect's coroutine scope.
    LaunchedEffect(libraryId) {
        (CityPickEffect(libraryId, viewModel, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    // A null or blank city leaves the field as it is, so a picker that closes without a choice
    // keeps the loaded or earlier city. Because the effect is keyed on city, picking the same name
    // twice runs it only once.
    LaunchedEffect(city) {
        if (city != null && city.isNotBlank()) {
            libraryCity = city
        }
    }

    // Each new result overwrites the fields it covers; a city picked before the result arrived
    // is kept.
    LaunchedEffect(result) {
        val lib = result
        if (lib != null) {
            name = lib.name
            if (libraryCity.isBlank()) libraryCity = lib.city
            address = lib.address
            // Optional values that come back null show as empty text. For example, a null phone
            // appears as "" and is sent back as "" on save.
            phone = lib.phone ?: ""
            description = lib.description ?: ""
            openingTime = lib.openingTime ?: ""
            closingTime = lib.closingTime ?: ""
        }
    }

    // The effect is keyed on the state value. Each new state object restarts it, and states that
    // are neither success nor error (loading, idle) do nothing here.
    LaunchedEffect(uiState) {
        when (val state = uiState) {
            is SuccessState -> {
                // The snackbar runs in the remembered scope, so onSaved is called without waiting
                // for it to close.
                scope.launch { SubmissionSnackbarEffect(snackbarHostState, isEdit) }
                // Clearing the SuccessState keeps a screen that reuses this view model from
                // repeating the save handling.
                viewModel.resetState()
                // onSaved runs in the same pass as the reset, so navigation can start while the
                // snackbar is still up.
                onSaved()
            }
            is ErrorState -> {
                scope.launch {
                    MessageSnackbarEffect(snackbarHostState, state)
                }
                // Back to idle, so a second failure with the same message shows again.
                viewModel.resetState()
            }
            else -> {}
        }
    }

    // The top bar sits above, the weighted scrolling form fills the space left, and the snackbar
    // host sits at the bottom.
    Column(modifier = modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(text = if (isEdit) "Edit Library" else "Add Library", color = MaterialTheme.colorScheme.onPrimary) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = MaterialTheme.colorScheme.onPrimary)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary,
                titleContentColor = MaterialTheme.colorScheme.onPrimary
            )
        )

        // weight(1f) gives the form all height not taken by the bar and snackbar host, and
        // verticalScroll lets it grow past the screen.
        Column(modifier = Modifier.weight(1f).verticalScroll(state = rememberScrollState()).padding(all = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
            if (isEdit) {
                Text(
                    text = "Note: Changes to name, description and photos go through admin review.",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            OutlinedTextField(value = name, onValueChange = { name = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Library Name *") }, singleLine = true)

            // Read-only; the city is picked through onCitySelect. The field itself takes the tap,
            // so its press is what opens the picker.
            val cityPresses = remember { MutableInteractionSource() }
            // Keyed on the remembered source, the collector starts once and lives as long as the
            // field. Each press Release calls onCitySelect.
            LaunchedEffect(cityPresses) {
                cityPresses.interactions.collect { if (it is PressInteraction.Release) onCitySelect() }
            }
            // onValueChange ignores input and readOnly blocks the keyboard, so libraryCity changes
            // only from the city parameter or from result.
            OutlinedTextField(value = libraryCity, onValueChange = {}, modifier = Modifier.fillMaxWidth().clickable(onClick = onCitySelect), readOnly = true, interactionSource = cityPresses, label = { Text(text = "City *") }, placeholder = { Text(text = "Tap to choose city") }, trailingIcon = { Icon(Icons.Default.LocationOn, contentDescription = null) }, singleLine = true)

            OutlinedTextField(value = address, onValueChange = { address = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Address *") }, minLines = 2)

            OutlinedTextField(value = phone, onValueChange = { phone = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Phone") }, singleLine = true)

            OutlinedTextField(value = description, onValueChange = { description = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Description") }, minLines = 3)

            // The times are free text. Nothing here checks their format, and they go to
            // saveLibrary exactly as typed.
            OutlinedTextField(value = openingTime, onValueChange = { openingTime = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Opening Time (e.g. 06:00)") }, singleLine = true)

            OutlinedTextField(value = closingTime, onValueChange = { closingTime = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Closing Time (e.g. 22:00)") }, singleLine = true)

            Spacer(modifier = Modifier.height(8.dp))

            // The arguments are positional: isEdit, id, then name, city, address, phone,
            // description, opening and closing time, in the order the fields appear.
            Button(onClick = {
                viewModel.saveLibrary(isEdit, libraryId, name, libraryCity, address, phone, description, openingTime, closingTime)
            }, modifier = Modifier.fillMaxWidth().height(50.dp), enabled = uiState !is LoadingState && !name.isBlank() && !libraryCity.isBlank() && !address.isBlank()) {
                // The button gets the state as a State object, not the unwrapped uiState, so the
                // helper reads it on its own.
                SaveButtonContent(isEdit, viewModel.state.collectAsState())
            }
        }
        SnackbarHost(hostState = snackbarHostState)
    }
}

/** The form as the nav graph opens it, with the city picker behind its read-only City field. */
object LibraryEditScreen {
    @Composable
    fun Content(libraryId: Int?, onBack: () -> Unit, onSaved: () -> Unit, viewModel: LibraryViewModel = hiltViewModel()) {
        // picking controls whether the dialog shows. pickedCity flows into LibraryEditContent's
        // city, where its effect copies it into the field.
        var picking by remember { mutableStateOf(false) }
        var pickedCity by remember { mutableStateOf<String?>(null) }
        LibraryEditContent(libraryId, onBack, onSaved, onCitySelect = { picking = true }, city = pickedCity, viewModel = viewModel)
        if (picking) {
            // The dialog shares the form's view model, so its search results and the form state
            // come from one instance. Picking a city also closes the dialog.
            CityPickerDialog(viewModel, onPick = { pickedCity = it; picking = false }, onDismiss = { picking = false })
        }
    }

    /** The form with every argument given, as its restart lambda (LibraryFormLambda) calls it again. */
    @JvmStatic
    @Composable
    fun LibraryEditContent(libraryId: Int?, onBack: () -> Unit, onSaved: () -> Unit, onCitySelect: () -> Unit, city: String?,
                           modifier: Modifier, viewModel: LibraryViewModel) =
        app.libraries.LibraryEditContent(libraryId, onBack, onSaved, onCitySelect, city, modifier, viewModel)
}

/** The plainest city picker: type part of a name, tap one of the backend's matches. */
@Composable
internal fun CityPickerDialog(viewModel: LibraryViewModel, onPick: (String) -> Unit, onDismiss: () -> Unit) {
    var query by remember { mutableStateOf("") }
    val cities by viewModel.cities.collectAsState()
    // The effect restarts on every change of query and calls searchCities with the current text,
    // including the starting value when the dialog opens.
    LaunchedEffect(query) { viewModel.searchCities(query) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        title = { Text("Choose city") },
        text = {
            Column {
                OutlinedTextField(value = query, onValueChange = { query = it }, label = { Text("Search city") }, singleLine = true)
                LazyColumn {
                    items(cities) { result ->
                        Text(
                            text = "${result.name}, ${result.state}",
                            modifier = Modifier.fillMaxWidth().clickable { onPick(result.name) }.padding(vertical = 12.dp),
                        )
                    }
                }
            }
        },
    )
}
