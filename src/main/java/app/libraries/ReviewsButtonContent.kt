/*
 * Composable row content for a reviews button: a star icon, an 8.dp gap, then a text label, drawn
 * inside the caller's RowScope.
 */
package app.libraries

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.ReviewsButtonContent() {
    // The content description is null because the Text beside it already names the button.
    Icon(Icons.Default.Star, null)
    Spacer(Modifier.padding(4.dp))
    Text("Reviews")
}
