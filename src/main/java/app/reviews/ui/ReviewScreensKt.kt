/*
 * Builds the Compose UI for a library's reviews: two card wrappers that style summary and review
 * content, and a full screen that observes the view model's pages and status flows. The screen
 * loads reviews when the library id changes, shows pull-to-refresh while the state is
 * LoadingState, and hands each status change to a snackbar effect. A non-null dialog target opens
 * a reply dialog, and its Post button launches postReply in the view model's scope, so the request
 * is not tied to the dialog's composition.
 */
package app.reviews.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.lifecycle.viewModelScope
import app.dashboard.ItemActionHandler
import kotlinx.coroutines.launch
import com.teltara.partnerapp.core.network.model.Review

/**
 * Summary card on the primary container colour; all three numbers go unchanged to
 * ReviewSummaryContent.
 */
@Composable
fun RatingSummaryCard(rating: Double, reviewCount: Int, unansweredCount: Int) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
    ) { ReviewSummaryContent(rating, reviewCount, unansweredCount) }
}

/**
 * Card for one review on the surface colour with 1 dp elevation; the reply and delete callbacks go
 * unchanged to ReviewCardContent.
 */
@Composable
fun ReviewCard(review: Review, onReplyClick: () -> Unit, onDeleteClick: ItemActionHandler) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) { ReviewCardContent(review, onReplyClick, onDeleteClick) }
}

/**
 * When no view model is passed, one is obtained from Hilt, so a caller can supply its own instead.
 * The dialog title reads Add Reply when the target has no ownerReply and Edit Reply otherwise.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReviewsScreen(libraryId: Int, onBack: () -> Unit, modifier: Modifier = Modifier, viewModel: ReviewsViewModel? = null) {
    val viewModel = viewModel ?: hiltViewModel<ReviewsViewModel>()
    val pagesState by viewModel.pages.collectAsState()
    val statusState by viewModel.status.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // The review the reply dialog is open for; null means no dialog, and both dismiss paths and
    // Post set it back to null.
    val dialogTarget = remember { mutableStateOf<Review?>(null) }
    // Text of the reply field; Post copies its current value before launching, so the text that is
    // sent is fixed at the moment of the click.
    val replyInput = remember { mutableStateOf("") }
    // Keyed on libraryId, so the load runs on first composition and again only when the id
    // changes, not on every recomposition.
    LaunchedEffect(libraryId) { viewModel.loadPage(libraryId) }
    // Restarts each time the status value changes, and cancels any earlier run of the effect that
    // is still active.
    LaunchedEffect(statusState) { StatusSnackbarEffect(statusState, scope, viewModel, snackbarHostState) }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = ReviewTextStyles.topBarTitle,
            navigationIcon = { IconButton(onClick = onBack, content = CloseHolder.closeIconLambda) },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary,
                titleContentColor = MaterialTheme.colorScheme.onPrimary,
            ),
        )
        // The refresh indicator shows exactly while pagesState is LoadingState; a pull calls
        // loadPage with the same library id as the initial load.
        PullToRefreshBox(
            isRefreshing = pagesState is LoadingState,
            onRefresh = { viewModel.loadPage(libraryId) },
            modifier = Modifier.weight(1f),
        ) {
            // replyVisible receives the holder itself rather than its value, so ReviewsContent
            // works on the same state the dialog below reads; the view model also serves as the
            // review action handler.
            ReviewsContent(uiState = pagesState, replyInput = replyInput, replyVisible = dialogTarget, onReviewAction = viewModel)
        }
        // Placed below the refresh box, which takes all remaining height through its weight.
        SnackbarHost(hostState = snackbarHostState)
    }
    // Reply dialog for the selected review
    dialogTarget.value?.let { target ->
        AlertDialog(
            onDismissRequest = { dialogTarget.value = null },
            // Post is enabled once the reply has text; the dialog closes without waiting for the reply.
            confirmButton = {
                Button(
                    onClick = {
                        val text = replyInput.value
                        viewModel.viewModelScope.launch { postReply(viewModel, target.id, text) }
                        dialogTarget.value = null
                    },
                    enabled = replyInput.value.isNotBlank(),
                    content = CloseHolder.submitButtonContent,
                )
            },
            dismissButton = { TextButton(onClick = { dialogTarget.value = null }, content = CloseHolder.buttonContent) },
            title = { Text(if (target.ownerReply == null) "Add Reply" else "Edit Reply") },
            text = { ReplyInputField(value = replyInput.value, onValueChange = { replyInput.value = it }) },
        )
    }
}
