/*
 * Composable row content for a seat-management button: a seat icon, a gap, then a text label,
 * drawn inside the caller's RowScope.
 */
package app.libraries

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable row content for a library profile button: a storefront icon, an 8.dp gap, then a text
 * label. It is an extension on RowScope, so it can only be placed inside a Row-based container
 * such as a button's content.
 */
@Composable
internal fun RowScope.ProfileButtonContent() {
    Icon(Icons.Default.Storefront, null)
    Spacer(Modifier.padding(4.dp))
    Text("Library profile (page)")
}
