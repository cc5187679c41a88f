/*
 * Compose screens for the library list. LibrariesScreen collects the view model's list state and
 * lays out a top bar, an add button and the pull-to-refresh list. Pulling calls loadLibraries
 * again, and the isLoading value that call publishes drives the refresh indicator. Each row is a
 * clickable card that passes the library id upward and shows the name, location and a colored
 * status label.
 */
package app.libraries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.teltara.partnerapp.core.network.model.Library

/**
 * TopAppBar is experimental in Material 3, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibrariesScreen(
    modifier: Modifier,
    onLibraryClick: (Int) -> Unit,
    onAddClick: () -> Unit,
    viewModel: LibrariesViewModel = hiltViewModel(),
) {
    // Each load replaces the whole LibrariesUiState, and collectAsState recomposes the screen with
    // the new value.
    val state by viewModel.libraries.collectAsState()
    // The content padding from Scaffold is handed to the list so that rows are not drawn under the
    // top bar.
    Scaffold(
        modifier = modifier,
        topBar = { TopAppBar(title = { Text("My Libraries") }) },
        floatingActionButton = {
            FloatingActionButton(
                onClick = onAddClick,
                containerColor = MaterialTheme.colorScheme.secondary,
                contentColor = MaterialTheme.colorScheme.onSecondary,
            ) { Icon(Icons.Default.Add, contentDescription = "Add Library") }
        },
    ) { paddingValues ->
        LibraryListPullRefresh(
            uiState = state,
            onRefresh = { viewModel.loadLibraries() },
            onLibraryClick = onLibraryClick,
            modifier = Modifier.padding(paddingValues),
        )
    }
}

/** Pull to refresh over the list; the error text stands above the rows it kept, if any. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibraryListPullRefresh(
    uiState: LibrariesUiState,
    onRefresh: () -> Unit,
    onLibraryClick: (Int) -> Unit,
    modifier: Modifier,
) {
    // The spinner shows while isLoading is true, which covers the first load started in the view
    // model's init as well as pulls, and cached rows stay visible under it.
    PullToRefreshBox(isRefreshing = uiState.isLoading, onRefresh = onRefresh, modifier = modifier.fillMaxSize()) {
        // Always a list, so the pull gesture works even with no rows.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val error = uiState.error
            if (error != null) {
                item { Text(error, color = MaterialTheme.colorScheme.error) }
            }
            // Keys must be unique ids, as LazyColumn rejects a repeated key; they let rows keep
            // their identity when a refresh reorders the list.
            items(uiState.libraries, key = { it.id }) { library ->
                LibraryCard(library, onClick = { onLibraryClick(library.id) })
            }
        }
    }
}

@Composable
fun LibraryCard(library: Library, onClick: () -> Unit) {
    // Card's onClick overload makes the whole card the tap target.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
    ) {
        LibraryCardContent(library)
    }
}

@Composable
internal fun StatusLabel(status: String) {
    // Matching is exact, so Active in capitals or an unknown status falls back to the outline
    // color.
    val color = when (status) {
        "active" -> MaterialTheme.colorScheme.tertiary
        "suspended" -> MaterialTheme.colorScheme.error
        "pending" -> MaterialTheme.colorScheme.secondary
        else -> MaterialTheme.colorScheme.outline
    }
    // Only the first character is uppercased: pending becomes Pending, and an empty status stays
    // empty.
    Text(
        text = status.replaceFirstChar { it.uppercase() },
        style = MaterialTheme.typography.labelSmall,
        color = color,
    )
}

@Composable
internal fun LibraryCardContent(library: Library) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(library.name, style = MaterialTheme.typography.titleMedium)
        // The two fields are joined with a middle dot and not checked, so an empty city leaves the
        // line starting with the dot.
        Text("${library.city} · ${library.address}", style = MaterialTheme.typography.bodySmall)
        StatusLabel(library.status)
    }
}
