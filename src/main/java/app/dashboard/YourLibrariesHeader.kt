/*
 * Draws the "Your Libraries" title that DashboardContent places just before the library cards.
 */
package app.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object YourLibrariesHeader {
  @Composable
  operator fun LazyItemScope.invoke() {
    // The 8 dp top padding adds to the list's 16 dp item spacing, which sets this header further
    // apart from the stat rows above it.
    Text(
      text =
        "Your Libraries",
      modifier = Modifier.padding(top = 8.dp),
      style = MaterialTheme.typography.titleMedium,
    )
  }
}
