/*
 * Composable row content for a bookings button: a book icon, an 8.dp gap, then a text label, drawn
 * inside the caller's RowScope.
 */
package app.libraries

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Book
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.ViewBookingsButtonContent() {
    Icon(Icons.Default.Book, null)
    // Padding 4.dp on both sides of a zero-size Spacer gives 8.dp between icon and text.
    Spacer(Modifier.padding(4.dp))
    Text("View Bookings")
}
