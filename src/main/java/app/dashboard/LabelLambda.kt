/*
 * Draws fixed labels through two invoke overloads, and the caller's receiver scope picks the
 * overload: inside a lazy item it draws the "Today" title, and inside a Row it draws "View".
 */
package app.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class LabelLambda private constructor(private val kind: Int) {
  @Composable
  operator fun LazyItemScope.invoke() {
    Text("Today", style = MaterialTheme.typography.titleMedium)
  }

  @Composable
  operator fun RowScope.invoke() {
    Text("View")
  }

  companion object {
    val todayItem = LabelLambda(0)

    val viewButton = LabelLambda(1)
  }
}
