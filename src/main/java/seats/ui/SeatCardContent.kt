/*
 * Renders one seat as a full-width row with its number and a summary line on the left and a remove
 * button on the right. The caller supplies the seat data and the remove callback, and this
 * composable holds no state of its own.
 */
package seats.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.ItemActionHandler

@Composable
fun SeatCardContent(
    onRemove: ItemActionHandler,
    seat: com.teltara.partnerapp.core.network.model.Seat
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The two text lines stack vertically, while SpaceBetween pushes the button to the far end
        // of the row.
        Column {
            Text(
                text = "Seat ${seat.seatNumber}",
                style = MaterialTheme.typography.titleSmall
            )
            // Only the first character is upper-cased, so a seat type "window" shows as "Window"
            // and the rest of the string is left untouched.
            Text(
                text = "${seat.seatType.replaceFirstChar { it.uppercase() }} \u00B7 \u20B9${seat.pricePerHour}/hr",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // The handler is called with no arguments, so the button passes no seat data to it.
        IconButton(onClick = { onRemove() }) {
            Text("\u00D7")
        }
    }
}
