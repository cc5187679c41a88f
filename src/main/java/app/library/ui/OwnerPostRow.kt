/*
 * Renders one owner post as stacked texts inside the caller's layout: a badge when the post's
 * status is anything but "visible", the post text, and a meta line with the date and report count.
 */
package app.library.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.AppTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.teltara.partnerapp.core.network.model.OwnerPost

/** Content of one owner post: hidden badge, text, date and report count. */
class OwnerPostRow(
    private val post: OwnerPost
) {

    @Composable
    operator fun invoke() {
        // The check is an exact string match, so any other status value, including a differently
        // cased "visible", shows the badge.
        if (post.status != "visible") {
            // A reason is added in parentheses only when it is non-null, e.g. reason "spam" gives
            // "Chhupi hui (spam)".
            val sfx = if (post.hiddenReason != null) " (${post.hiddenReason})" else ""
            Text(
                "Chhupi hui$sfx",
                modifier = Modifier
                    .background(AppTheme.alertBackground, RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp),
                color = AppTheme.alertText,
                style = MaterialTheme.typography.labelSmall
            )
        }
        // Text past the fourth line is cut and ends in an ellipsis.
        Text(post.text, maxLines = 4, overflow = TextOverflow.Ellipsis)
        // take(10) keeps at most the first ten characters of createdAt, and a shorter string
        // passes whole. The report suffix appears only for a count above zero, e.g. 3 gives " · 3
        // report".
        Text(
            post.createdAt.take(10) + (if (post.reportCount > 0) " · ${post.reportCount} report" else ""),
            color = AppTheme.mutedText,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
