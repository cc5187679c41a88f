/*
 * Shows one library's hub. LibraryDetail collects the LibrariesViewModel detail state and, keyed
 * on libraryId, launches SetLibraryIdEffect, which leads to LoadLibraryContinuation loading that
 * library into the same state. Until a library is set, the bar reads "Library", and any error text
 * sits above the buttons. The buttons and the two bar icons only call the navigation callbacks
 * passed in, so the caller decides where each one goes.
 */
package app.libraries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.CoroutineScope

/** The library hub: its name, Edit, and the buttons to its profile, seats, bookings, students, reviews. */
object LibraryDetailScreens {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun LibraryDetail(
        libraryId: Int,
        onBack: () -> Unit,
        onSeats: () -> Unit,
        onBookings: () -> Unit,
        onStudents: () -> Unit,
        onReviews: () -> Unit,
        onEdit: () -> Unit,
        onProfile: () -> Unit,
        viewModel: LibrariesViewModel = hiltViewModel(),
    ) {
        // Delegated with by, so each read gets the current detail state and each new state
        // recomposes the screen.
        val state by viewModel.detail.collectAsState()
        // Keyed on libraryId: the effect runs once on entry and is cancelled and relaunched only
        // when the id changes, not on every recomposition. The cast gives LaunchedEffect the
        // suspend block type it takes.
        LaunchedEffect(libraryId, block = SetLibraryIdEffect(libraryId, viewModel, null) as suspend CoroutineScope.() -> Unit)
        Scaffold(topBar = {
            TopAppBar(
                title = { Text(state.library?.name ?: "Library") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                },
                actions = {
                    IconButton(onClick = onEdit) {
                        // Tinted by hand because the colors below set the title and navigation
                        // icon to onPrimary but leave the action icon colour at its default.
                        Icon(Icons.Default.Edit, contentDescription = "Edit", tint = MaterialTheme.colorScheme.onPrimary)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    titleContentColor = MaterialTheme.colorScheme.onPrimary,
                    navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                ),
            )
        }) { padding ->
            Column(
                modifier = Modifier.padding(padding).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The buttons still show when loading failed; only the message is added above
                // them.
                state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                // Each label comes from the ButtonContent composable of the same name, and the
                // buttons appear on screen in this order.
                OutlinedButton(onClick = onProfile, modifier = Modifier.fillMaxWidth()) { ProfileButtonContent() }
                OutlinedButton(onClick = onSeats, modifier = Modifier.fillMaxWidth()) { ManageSeatsButtonContent() }
                OutlinedButton(onClick = onBookings, modifier = Modifier.fillMaxWidth()) { ViewBookingsButtonContent() }
                OutlinedButton(onClick = onStudents, modifier = Modifier.fillMaxWidth()) { StudentsButtonContent() }
                OutlinedButton(onClick = onReviews, modifier = Modifier.fillMaxWidth()) { ReviewsButtonContent() }
            }
        }
    }
}
