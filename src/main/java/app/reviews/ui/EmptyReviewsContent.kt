/*
 * Shows a centred placeholder message in place of a review list that has no entries.
 */
package app.reviews.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun EmptyReviewsContent() {
    // The fixed 100.dp height keeps the placeholder from shrinking to the height of its text.
    // contentAlignment then centres the message both across and down.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp),
        contentAlignment = Alignment.Center
    ) {
        Text("No reviews yet", style = MaterialTheme.typography.bodyMedium)
    }
}
