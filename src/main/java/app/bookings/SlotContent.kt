package app.bookings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.libraries.AppBarIconComposables
import app.reviews.ui.RatingSummaryCard
import app.reviews.ui.SuccessState
import com.teltara.partnerapp.core.network.model.PostQuota

// Body of the date picker dialog
@OptIn(ExperimentalMaterial3Api::class)
internal fun datePickerDialogContent(datePickerState: DatePickerState): @Composable ColumnScope.() -> Unit = {
    DatePicker(state = datePickerState)
}

// Action icon of the top app bar
internal fun topAppBarActions(onClick: () -> Unit): @Composable RowScope.() -> Unit = {
    IconButton(onClick = onClick) { AppBarIconComposables.editIconLambda.invoke(currentComposer, 0) }
}

// Label switches between "set" and "change" depending on whether a value exists
internal fun setOrChangeButtonLabel(currentValue: String?): @Composable RowScope.() -> Unit = {
    Text(if (currentValue == null) "Lagayein" else "Badlein")
}

// Label of the post button, reflecting the remaining daily quota
internal fun postButtonLabel(quota: PostQuota): @Composable RowScope.() -> Unit = {
    Text(if (quota.remaining > 0) "Post karein" else "Aaj ki limit poori \u2014 kal likhein")
}

/**
 * This builds the content for a lazy-list item rather than drawing it directly, so a caller can
 * pass it to item. It forwards the average, the total and the per-rating counts from the success
 * state in that order.
 */
internal fun ratingSummaryItem(state: SuccessState): @Composable LazyItemScope.() -> Unit = {
    RatingSummaryCard(state.avgRating, state.total, state.unanswered)
}
