/*
 * Renders the owner dashboard from a Compose State of DashboardUiState and picks one of three
 * layouts: a centered spinner, a centered error message, or a scrolling list of stat rows and
 * library cards. The list is built from small row objects. Each one is created with the current
 * stats and drawn through its LazyItemScope invoke operator using with(...). Tapping a library
 * card calls onOpenLibrary with that library's id, so navigation is left to the caller.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.items

class DashboardContent(private val state: State<DashboardUiState>,
    private val onOpenLibrary: (Int) -> Unit
) {
  @Composable
  operator fun BoxScope.invoke() {
    // The branches are checked in order, so stats that are already present are always listed, even
    // while a reload runs or after an error. When loading and an error occur together with no
    // stats, the spinner is shown.
    when {
      state.value.isLoading && state.value.stats == null ->
          {
        Box(modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center) {
          CircularProgressIndicator()
        }
      }

      state.value.error != null && state.value.stats == null ->
          {
        val error = state.value.error!!
        Box(modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center) {
          Text(text = error,
              color = MaterialTheme.colorScheme.error)
        }
      }

      else -> {
        // Stats can still be null here when nothing is loading and there is no error; a null stats
        // adds no items. (These are the items of OwnerLazyContent kind 1.)
        val stats = state.value.stats
        LazyColumn(contentPadding =
            PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)) {
          if (stats != null) {
            item { with(LabelLambda.todayItem) { invoke() } }
            item { with(TodayStatsRow(stats)) { invoke() } }
            item { with(SeatsEarningsRow(stats)) { invoke() } }
            // This row is added only for a non-null average, because RatingEarningsRow formats it
            // with a %.1f pattern.
            if (stats.avgRating != null) {
              item { with(RatingEarningsRow(stats)) { invoke() } }
            }
            // The header is added only together with at least one library card.
            if (stats.libraries.isNotEmpty()) {
              item { with(YourLibrariesHeader) { invoke() } }
              items(stats.libraries) { library -> LibraryStatCard(library) { onOpenLibrary(library.id) } }
            }
          }
        }
      }
    }
  }
}
