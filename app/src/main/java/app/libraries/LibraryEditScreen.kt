package app.libraries

import androidx.compose.foundation.clickable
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
import androidx.compose.material3.Button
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
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch

/**
 * Edit mode when libraryId is non-null, add mode otherwise; city carries the value returned from
 * the city picker.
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
    viewModel: LibraryViewModel = viewModel()
) {
    val uiState by viewModel.state.collectAsState()
    val result by viewModel.result.collectAsState()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    val isEdit = libraryId != null
    var name by remember { mutableStateOf("") }
    var libraryCity by remember { mutableStateOf("") }
    var address by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    var openingTime by remember { mutableStateOf("") }
    var closingTime by remember { mutableStateOf("") }

    LaunchedEffect(libraryId) {
        viewModel.loadLibrary(libraryId)
    }

    // A null or blank city leaves the current value, so coming back from the picker without a
    // choice keeps the old city.
    LaunchedEffect(city) {
        if (city != null && city.isNotBlank()) {
            libraryCity = city
        }
    }

    // Each new result overwrites the five fields it covers, including a city picked before the
    // result arrived.
    LaunchedEffect(result) {
        val lib = result
        if (lib != null) {
            name = lib.name
            libraryCity = lib.city ?: ""
            address = lib.address ?: ""
            phone = lib.phone ?: ""
            description = lib.description ?: ""
        }
    }

    // Reacts once per distinct uiState.
    LaunchedEffect(uiState) {
        when (val state = uiState) {
            is SuccessState -> {
                if (isEdit) {
                    // showSnackbar suspends until the snackbar is dismissed or times out, so in
                    // edit mode onSaved runs only after the message has shown.
                    snackbarHostState.showSnackbar("Changes submitted for admin review")
                }
                onSaved()
                // Clearing the SuccessState after onSaved keeps a screen that reuses this view
                // model from repeating the save handling.
                viewModel.resetState()
            }
            is ErrorState -> {
                // Launched in the remembered scope rather than this effect, so the message is not
                // cut off when uiState changes and this effect is cancelled.
                scope.launch {
                    snackbarHostState.showSnackbar(state.message)
                }
            }
            else -> {}
        }
    }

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

        // Weight gives the form the remaining height and scrolls it, which keeps the SnackbarHost
        // below visible.
        Column(modifier = Modifier.weight(1f).verticalScroll(state = rememberScrollState()).padding(all = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
            if (isEdit) {
                Text(
                    text = "Note: Changes to name, description and photos go through admin review.",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            OutlinedTextField(value = name, onValueChange = { name = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Library Name") }, singleLine = true)

            // Read-only; the city is picked through onCitySelect
            OutlinedTextField(value = libraryCity, onValueChange = {}, modifier = Modifier.fillMaxWidth().clickable(onClick = onCitySelect), readOnly = true, label = { Text(text = "City") }, placeholder = { Text(text = "Tap to choose city") }, trailingIcon = { Icon(Icons.Default.LocationOn, contentDescription = null) }, singleLine = true)

            OutlinedTextField(value = address, onValueChange = { address = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Address") }, minLines = 2)

            OutlinedTextField(value = phone, onValueChange = { phone = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Phone") }, singleLine = true)

            OutlinedTextField(value = description, onValueChange = { description = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Description") }, minLines = 3)

            OutlinedTextField(value = openingTime, onValueChange = { openingTime = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Opening Time (e.g., 9:00 AM)") }, singleLine = true)

            OutlinedTextField(value = closingTime, onValueChange = { closingTime = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Closing Time (e.g., 6:00 PM)") }, singleLine = true)

            Spacer(modifier = Modifier.height(8.dp))

            // Saving needs a non-blank name, city and address and no save in flight; phone,
            // description and times may stay empty.
            Button(onClick = {
                viewModel.saveLibrary(isEdit, libraryId, name, libraryCity, address, phone, description, openingTime, closingTime)
            }, modifier = Modifier.fillMaxWidth().height(50.dp), enabled = uiState !is LoadingState && !name.isBlank() && !libraryCity.isBlank() && !address.isBlank()) {
                Text(text = if (uiState is LoadingState) "Saving..." else if (isEdit) "Save Changes" else "Add Library")
            }
        }
        // Placed after the weighted column, so snackbars appear under the form.
        SnackbarHost(hostState = snackbarHostState)
    }
}
