/*
 * Builds the inside of the reply button as a row: an icon, a gap, and a label that depends on the
 * review.
 */
package app.reviews.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.teltara.partnerapp.core.network.model.Review

@Composable
fun RowScope.ReplyButtonContent(review: Review) {
    // The auto-mirrored reply icon flips in right-to-left layouts. The null description leaves the
    // label to speak for it.
    Icon(Icons.AutoMirrored.Filled.Reply, null, modifier = Modifier.height(16.dp))
    Spacer(Modifier.width(4.dp))
    // Only a null ownerReply counts as no reply yet. Any non-null value, even an empty string,
    // switches the label to Edit Reply.
    Text(if (review.ownerReply == null) "Reply" else "Edit Reply")
}
