/*
 * Composable row content for a students and attendance button: a groups icon, an 8.dp gap, then a
 * text label, drawn inside the caller's RowScope.
 */
package app.libraries

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.StudentsButtonContent() {
    // The null content description marks the icon as decorative; the label text carries the
    // meaning.
    Icon(Icons.Default.Groups, null)
    Spacer(Modifier.padding(4.dp))
    Text("Students & Attendance")
}
