/*
 * Draws the dashboard row of seat occupancy and this month's earnings as two stat cards that share
 * the width equally through weight(1f).
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material.icons.filled.EventSeat
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.teltara.partnerapp.core.network.model.OwnerStats

class SeatsEarningsRow(private val stats: OwnerStats) {
  @Composable
  operator fun LazyItemScope.invoke() {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      // Shows raw counts rather than a ratio, so a zero totalSeats needs no guard; 18 occupied of
      // 40 reads "18/40".
      LibraryStatsUi.StatCard(
        modifier = Modifier.weight(1f),
        icon = Icons.Default.EventSeat,
        title =
          "Seats Occupied",
        value = "${stats.occupiedSeats}/${stats.totalSeats}",
      )
      // Uses the same rupee formatter as the other earnings cards, so all amounts look alike.
      LibraryStatsUi.StatCard(
        modifier = Modifier.weight(1f),
        icon = Icons.Default.AttachMoney,
        title =
          "Month Earnings",
        value = LibraryStatsUi.formatRupees(stats.monthEarnings),
      )
    }
  }
}
