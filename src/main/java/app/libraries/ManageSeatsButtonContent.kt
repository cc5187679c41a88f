package app.libraries

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EventSeat
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.ManageSeatsButtonContent() {
    Icon(Icons.Default.EventSeat, null)
    // An empty Spacer padded 4.dp on every side takes 8.dp of width, separating the icon from the
    // label.
    Spacer(Modifier.padding(4.dp))
    Text("Manage Seats")
}
