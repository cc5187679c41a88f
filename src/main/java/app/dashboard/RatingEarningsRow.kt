/*
 * Draws the dashboard row that pairs the average rating with total earnings as two equal-width
 * stat cards 12 dp apart.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.teltara.partnerapp.core.network.model.OwnerStats

class RatingEarningsRow(private val stats: OwnerStats) {
  @Composable
  operator fun LazyItemScope.invoke() {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      // String.format uses the default locale, so the decimal separator can vary. For avgRating
      // 4.26 and totalReviews 12 this shows "4.3 (12)". DashboardContent adds this row only when
      // avgRating is non-null, which keeps "null" out of the text.
      LibraryStatsUi.StatCard(
        modifier = Modifier.weight(1f),
        icon = Icons.Default.Star,
        title =
          "Avg Rating",
        value =
          String.format("%.1f (%d)", stats.avgRating, stats.totalReviews),
      )
      LibraryStatsUi.StatCard(
        modifier = Modifier.weight(1f),
        icon = Icons.Default.AttachMoney,
        title =
          "Total Earnings",
        value = LibraryStatsUi.formatRupees(stats.totalEarnings),
      )
    }
  }
}
