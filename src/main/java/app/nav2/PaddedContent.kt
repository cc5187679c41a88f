/*
 * Adapts a screen that takes a Modifier to a Scaffold content slot by turning the slot's
 * PaddingValues into a padding modifier.
 */
package app.nav2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PaddedContent(
    private val content: @Composable (Modifier) -> Unit,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        content(Modifier.padding(padding))
    }
}
