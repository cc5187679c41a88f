/*
 * Shows a one-line rating summary: a star, the average rating in large bold type, and a column of
 * counts beside them. The caller passes in all three numbers already worked out, so this code only
 * formats and lays them out.
 */
package app.reviews.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.material3.MaterialTheme.typography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun ReviewSummaryContent(rating: Double, reviewCount: Int, unansweredCount: Int) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The padding sits at the icon's end, so the star stays close to the number while the
        // larger 16.dp spacer separates the number from the counts.
        Icon(
            Icons.Default.Star,
            null,
            modifier = Modifier.padding(end = 4.dp),
            tint = colorScheme.secondary
        )
        // "%.1f" rounds to one decimal place, so 4.66 shows as 4.7 and a whole 4.0 still shows its
        // decimal. The separator follows the default locale.
        Text(
            "%.1f".format(rating),
            style = typography.headlineMedium,
            fontWeight = FontWeight.Bold
        )

        Spacer(Modifier.width(16.dp))

        Column(verticalArrangement = Arrangement.Top) {
            // The total always shows, even when reviewCount is zero.
            Text("$reviewCount reviews total", style = typography.bodyMedium)

            // The unanswered line, in the error colour, appears only when the count is positive. A
            // zero or negative count omits it, and the column holds just the total.
            if (unansweredCount > 0) {
                Text(
                    "$unansweredCount unanswered",
                    style = typography.bodySmall,
                    color = colorScheme.error
                )
            }
        }
    }
}
