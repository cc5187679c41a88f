/*
 * Holds fixed button-row content: the first two show the localized "update.button" text, and the
 * third shows a literal label.
 */
package app.config

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private object UpdateButtonContent {
    /**
     * The second argument is the text used when no override exists.
     */
    val textButton: @Composable RowScope.() -> Unit = { Text(localizedString("update.button", "Update karein")) }
    val button: @Composable RowScope.() -> Unit = { Text(localizedString("update.button", "Update karein")) }
    val outlinedButton: @Composable RowScope.() -> Unit = { Text("Wapas jaayein") }
}
