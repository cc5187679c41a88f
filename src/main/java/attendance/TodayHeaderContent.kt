/*
 * Renders a bold, title-medium heading reading Today's Attendance, declared on LazyItemScope so it
 * is called inside a lazy list item.
 */
package attendance

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun LazyItemScope.TodayHeaderContent() {
    Text("Today's Attendance", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
}
