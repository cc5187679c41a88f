/*
 * Renders one booking as a card body: a padded column with seat and status on one row, then the
 * date and time range, an optional user name and the price. The content is built as a lambda and
 * run against the scope, composer and flags handed to invoke, so an instance can be passed
 * wherever a scope-composer-flags function is expected.
 */
package app.bookings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.teltara.partnerapp.core.network.model.Booking

/**
 * statusColor is applied only to the status label; every text comes from the booking.
 */
class BookingCardContent(private val booking: Booking, private val statusColor: Color) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, ch: Int) {
        val content: @Composable ColumnScope.() -> Unit = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Falls back to seatId when seatNumber is null, so a null seatNumber with
                    // seatId 12 shows "Seat 12".
                    Text("Seat ${booking.seatNumber ?: booking.seatId}", style = MaterialTheme.typography.titleSmall)
                    // Only the first character is upper-cased, so "confirmed" shows as
                    // "Confirmed"; an empty status stays empty.
                    Text(
                        booking.status.replaceFirstChar { it.uppercase() },
                        color = statusColor,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                Text(
                    "${booking.bookingDate}  ${booking.startTime} – ${booking.endTime}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                // The user-name line is left out entirely when userName is null.
                booking.userName?.let {
                    Text(it, style = MaterialTheme.typography.bodySmall)
                }
                // %.0f prints no decimals and rounds, so 249.6 shows as ₹250.
                Text(
                    "₹%.0f".format(booking.totalPrice),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
        // A composable lambda compiles to a function that also takes the composer and change flags.
        // Invoked through ComposableLambda: a Kotlin cast to a 3-argument function type fails on it.
        (content as ComposableLambda).invoke(scope, composer, ch)
    }
}
