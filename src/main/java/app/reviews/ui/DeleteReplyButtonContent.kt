/*
 * Builds the inside of a delete-reply button as a row: an icon, a small gap, then the label. The
 * caller supplies the button itself and handles the click.
 */
package app.reviews.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.DeleteReplyButtonContent() {
    // The null content description leaves the icon unlabelled for accessibility, so the text that
    // follows carries the meaning.
    Icon(Icons.Default.Delete, null, modifier = Modifier.height(16.dp))
    Spacer(Modifier.width(4.dp))
    Text("Delete Reply")
}
