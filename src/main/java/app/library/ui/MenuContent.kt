package app.library.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.config.ActionRunnable

/**
 * A top bar's actions. Kind 0 is the library page's: the public page preview, ActionRunnable kind 6
 * over the page state (the live page in a browser, else a toast until the library is live). The
 * bottom bar's kind 1 is drawn by the nav scaffold itself.
 */
class MenuContent(private val kind: Int, private val first: Any?, private val second: Any?) {
    @Composable
    operator fun invoke(scope: RowScope) {
        if (kind == 0) {
            TextButton(onClick = ActionRunnable(first as Context, scope, second as State<*>)) {
                Text("Preview", color = MaterialTheme.colorScheme.onPrimary)
            }
        }
    }
}
