/*
 * Composables and shared slot lambdas for the reviews screen. ReviewsContent turns a ReviewsState
 * into a lazy list. A review's Reply writes the existing reply into the caller's replyInput and
 * the review into replyVisible. Delete goes through an ItemActionHandler that holds the review and
 * the view model. StatusSnackbarEffect hands a status to a snackbar and clears it on the view
 * model.
 */
package app.reviews.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.ItemActionHandler
import com.teltara.partnerapp.core.network.model.Review
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Slot contents of the reviews screen: its back icon and the reply dialog's Post and Cancel labels. */
object CloseHolder {
    @JvmField
    val closeIconLambda: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }

    @JvmField
    val submitButtonContent: @Composable RowScope.() -> Unit = { PostButtonContent() }

    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { CancelButtonContent() }
}

object ReviewTextStyles {
    @JvmField
    val topBarTitle: @Composable () -> Unit = { Text("Reviews") }
}

/** The summary, then the reviews or "No reviews yet"; Reply opens the dialog with the current reply. */
@Composable
fun ReviewsContent(uiState: ReviewsState, replyInput: MutableState<String>, replyVisible: MutableState<Review?>, onReviewAction: ReviewsViewModel) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        when (uiState) {
            is SuccessState -> {
                // The summary card is always the first item of a loaded list, even when there are
                // zero reviews.
                item { RatingSummaryCard(uiState.avgRating, uiState.total, uiState.unanswered) }
                if (uiState.reviews.isEmpty()) item { EmptyReviewsContent() }
                // Keying by id keeps each card's remembered delete handler attached to its own
                // review when the list changes order.
                items(uiState.reviews, key = { it.id }) { review ->
                    ReviewCard(
                        review,
                        onReplyClick = {
                            replyInput.value = review.ownerReply.orEmpty()
                            replyVisible.value = review
                        },
                        onDeleteClick = remember(review) { ItemActionHandler(1, review, onReviewAction) },
                    )
                }
            }
            is ErrorState -> item { Text(uiState.message, color = MaterialTheme.colorScheme.error) }
            // Loading adds no items, so the list stays blank until data or an error arrives.
            LoadingState -> Unit
        }
    }
}

@Composable
fun ReviewCardContent(review: Review, onReplyClick: () -> Unit, onDeleteClick: ItemActionHandler) {
    Column(modifier = Modifier.padding(12.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(review.userName, style = MaterialTheme.typography.titleSmall)
            // One star per rating point, so a rating of 4 gives ★★★★; String.repeat throws on a
            // negative count.
            Text("★".repeat(review.rating), color = MaterialTheme.colorScheme.secondary)
        }
        review.comment?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        Text(review.createdAt, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        if (review.ownerReply != null) OwnerReplyContent(review)
        Row {
            TextButton(onClick = onReplyClick) { ReplyButtonContent(review) }
            // Delete is offered only when there is a reply to remove, while Reply is always shown.
            if (review.ownerReply != null) TextButton(onClick = onDeleteClick) { DeleteReplyButtonContent() }
        }
    }
}

@Composable
fun ReplyInputField(value: String, onValueChange: (String) -> Unit) {
    // The field is stateless: the caller holds the text and must feed each change back through
    // onValueChange.
    OutlinedTextField(value = value, onValueChange = onValueChange, label = { Text("Your reply") }, modifier = Modifier.fillMaxWidth())
}

/** Shows a reply or delete outcome once, in the screen's scope, and clears it. */
fun StatusSnackbarEffect(status: String?, scope: CoroutineScope, viewModel: ReviewsViewModel, snackbarHostState: SnackbarHostState) {
    if (status == null) return
    // showSnackbar suspends until the snackbar goes away, so it runs in a new coroutine.
    // clearStatus runs at once, not after the snackbar hides, so the same status is not shown
    // again on the next call.
    scope.launch { snackbarHostState.showSnackbar(status) }
    viewModel.clearStatus()
}
