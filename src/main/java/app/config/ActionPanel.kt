/*
 * Stacks a title, a message and a smaller note in a padded column, 8 dp apart, with the caller's
 * content beneath them. The content is a ComposableLambda called directly with the current
 * composer and change flags 0, so it composes inside this column as its last child.
 */
package app.config

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A panel of a title, a message and a note over its action content (ComposeLambda kind 0 restarts it). */
@Composable
fun ActionPanel(title: String, message: String, note: String, content: ComposableLambda) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(message, style = MaterialTheme.typography.bodyMedium)
        Text(note, style = MaterialTheme.typography.bodySmall)
        content.invoke(currentComposer, 0)
    }
}
