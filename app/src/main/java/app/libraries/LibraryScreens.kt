package app.libraries

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.LibraryClickHandler
import com.teltara.partnerapp.core.network.model.Library

/**
 * Pull-to-refresh reruns loadLibraries, which keeps the current list on screen while the request
 * runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibrariesScreen(
    modifier: Modifier,
    onLibraryClick: LibraryClickHandler,
    onAddClick: () -> Unit,
    viewModel: LibrariesViewModel = hiltViewModel(),
) {
    val state by viewModel.libraries.collectAsState()
    Scaffold(
        modifier = modifier,
        topBar = { TopAppBar(title = { Text("Libraries") }) },
        floatingActionButton = { ButtonVariantContent(onClick = onAddClick) },
    ) { paddingValues ->
        LibraryListPullRefresh(
            uiState = state,
            onRefresh = { viewModel.loadLibraries() },
            onLibraryClick = onLibraryClick,
            modifier = Modifier.padding(paddingValues),
        )
    }
}

@Composable
fun LibraryCard(library: Library, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
    ) {
        LibraryCardContent(library)
    }
}

@Composable
internal fun StatusLabel(status: String) {
    // Statuses are matched exactly and case-sensitively; any other value falls back to the outline
    // color.
    val color = when (status) {
        "active" -> MaterialTheme.colorScheme.tertiary
        "suspended" -> MaterialTheme.colorScheme.error
        "pending" -> MaterialTheme.colorScheme.secondary
        else -> MaterialTheme.colorScheme.outline
    }
    // Only the first character is capitalised for display, e.g. "pending" shows as "Pending"; the
    // rest is left as received.
    Text(
        text = status.replaceFirstChar { it.uppercase() },
        style = MaterialTheme.typography.labelSmall,
        color = color,
    )
}
