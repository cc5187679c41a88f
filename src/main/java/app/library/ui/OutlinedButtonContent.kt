/*
 * Fills a button row with an add icon, a 6 dp gap and the given label.
 */
package app.library.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.OutlinedButtonContent(text: String) {
    // The icon has no content description, so the label text beside it is what describes the
    // button.
    Icon(Icons.Default.Add, contentDescription = null)
    Spacer(Modifier.width(6.dp))
    Text(text)
}
