/*
 * Shows an owner's reply to a review as a padded column. A small muted label comes first, then the
 * reply text beneath it.
 */
package app.reviews.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.material3.MaterialTheme.typography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.teltara.partnerapp.core.network.model.Review

@Composable
fun OwnerReplyContent(review: Review) {
    Column(modifier = Modifier.padding(10.dp)) {
        Text(
            "Your reply",
            fontWeight = FontWeight.Medium,
            style = typography.labelSmall,
            color = colorScheme.onSurfaceVariant,
        )

        Spacer(Modifier.height(4.dp))

        // orEmpty turns a null ownerReply into an empty string. A review with no reply still
        // renders the label, with an empty body underneath.
        Text(
            text = review.ownerReply.orEmpty(),
            style = typography.bodySmall,
        )
    }
}
