/*
 * Wraps one of two NavGraph composables in a callable object. Kind 0 draws the app nav host, and
 * any other kind draws the select-library placeholder. The companion holds one instance of each.
 */
package app.nav2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class NavComposables(
    private val kind: Int,
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        when (kind) {
            0 -> NavGraph.AppNavHost(modifier = modifier)
            else -> NavGraph.SelectLibraryPlaceholder(modifier = modifier)
        }
    }

    companion object {
        val host = NavComposables(
            kind = 0,
        )
        val placeholder = NavComposables(
            kind = 1,
        )
    }
}
