/*
 * Draws the first stats row under the "Today" label: today's earnings and today's booking count as
 * two equal-width cards 12 dp apart.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material.icons.filled.BookOnline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.teltara.partnerapp.core.network.model.OwnerStats

class TodayStatsRow(private val stats: OwnerStats) {
  @Composable
  operator fun LazyItemScope.invoke() {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      // Earnings use the shared rupee formatter, which matches the month and total earnings cards
      // in the other rows.
      LibraryStatsUi.StatCard(
        modifier = Modifier.weight(1f),
        icon = Icons.Default.AttachMoney,
        title =
          "Today's Earnings",
        value = LibraryStatsUi.formatRupees(stats.todayEarnings),
      )
      // Bookings are a plain count turned into text with toString, so 7 bookings show as "7" with
      // no grouping or unit.
      LibraryStatsUi.StatCard(
        modifier = Modifier.weight(1f),
        icon = Icons.Default.BookOnline,
        title =
          "Today's Bookings",
        value = stats.todayBookings.toString(),
      )
    }
  }
}
