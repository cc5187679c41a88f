/*
 * Draws the signed-in dashboard. LibraryStatsScreen collects DashboardViewModel's state, titles
 * the bar from the owner's name, and hosts DashboardContent in a pull-to-refresh box. The box's
 * spinner follows isLoading and a pull calls load(), so a refresh only has to flip isLoading in
 * the view model. StatCard and LibraryStatCard are the card pieces, and formatRupees gives
 * LibraryStatCard its whole-rupee amounts.
 */
package app.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.teltara.partnerapp.core.network.model.LibraryStat

/** The dashboard (start destination when signed in): owner stats, greeting, per-library cards. */
object LibraryStatsUi {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun LibraryStatsScreen(
        modifier: Modifier,
        onOpenLibraries: (Int) -> Unit,
        viewModel: DashboardViewModel = hiltViewModel(),
    ) {
        // The State object, not its value, is handed on to DashboardContent, so that content reads
        // the latest value whenever it recomposes.
        val state = viewModel.state.collectAsState()
        // A null name titles the bar "Dashboard"; otherwise only the first space-separated word is
        // used, so a name "A B" gives "Welcome, A".
        val name = state.value.ownerName
        // Scaffold's inner padding goes on the refresh box, which keeps the content below the top
        // bar.
        Scaffold(
            modifier = modifier,
            topBar = {
                TopAppBar(title = {
                    Text(if (name != null) "Welcome, ${name.split(" ").firstOrNull() ?: ""}" else "Dashboard")
                })
            },
        ) { padding ->
            PullToRefreshBox(
                isRefreshing = state.value.isLoading,
                onRefresh = { viewModel.load() },
                modifier = Modifier.padding(padding).fillMaxSize(),
            ) {
                // DashboardContent is rebuilt from state and onOpenLibraries at each recomposition
                // and run inside the refresh box's content.
                with(DashboardContent(state, onOpenLibraries)) { invoke() }
            }
        }
    }

    @Composable
    fun StatCard(modifier: Modifier, icon: ImageVector, title: String, value: String) {
        // Icon, title and value are stacked in one padded column; the value takes the larger
        // titleLarge style so the number stands out over its label.
        Card(modifier = modifier) {
            Column(modifier = Modifier.padding(12.dp)) {
                // The icon has no content description; the title text next to it carries the
                // meaning.
                Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.height(4.dp))
                Text(title, style = MaterialTheme.typography.labelMedium)
                Text(value, style = MaterialTheme.typography.titleLarge)
            }
        }
    }

    /** Whole rupees, as the booking cards show prices. */
    fun formatRupees(amount: Double): String = "₹%.0f".format(amount)
}

/** One owned library on the dashboard: name, city, today's bookings and month earnings; "View" opens it. */
@Composable
fun LibraryStatCard(stat: LibraryStat, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the text column all the width left after the spacer and button, which
            // pushes the button to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(stat.name, style = MaterialTheme.typography.titleMedium)
                Text(stat.city, style = MaterialTheme.typography.bodySmall)
                // For example, todayBookings 12 and monthEarnings 4599.6 read "12 today · ₹4600
                // this month", since formatRupees rounds to no decimals.
                Text(
                    "${stat.todayBookings} today · ${LibraryStatsUi.formatRupees(stat.monthEarnings)} this month",
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Spacer(Modifier.width(8.dp))
            OutlinedButton(onClick = onClick) { with(LabelLambda.viewButton) { invoke() } }
        }
    }
}
