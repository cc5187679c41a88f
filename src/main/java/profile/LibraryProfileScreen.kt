package profile

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.library.ui.PartnerSections
import app.library.ui.PostViewModel

/** The public library page (route library/{libraryId}/profile); a null view model takes Hilt's. */
@Composable
fun LibraryProfileScreen(libraryId: Int, onBack: () -> Unit, onEdit: () -> Unit, viewModel: PostViewModel?) {
    PartnerSections.ManageLibraryScreen(libraryId, onBack, onEdit, viewModel ?: hiltViewModel())
}
