package app.config

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.config.RecomposeScopeImplKt.updateChangedFlags
import androidx.compose.ui.Modifier
import app.nav2.NavGraph

/**
 * Recomposition restart lambda for composables that only take a [Modifier]; [kind] picks the target.
 */
class ModifierComposableLambda(
    val modifier: Modifier,
    val changed: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Kind 0 restarts UpdatePrompt, 1 restarts NavGraph, and any other value restarts
     * NavHostContent. The incoming flags are ignored and the captured changed bits are reused.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, flags: Int) {
        val content: @Composable () -> Unit = {
        // The low bit forces the restarted call to recompose.
        when (kind) {
            0 -> UpdatePrompt(modifier)
            1 -> NavGraph.AppNavHost(modifier)
            else -> NavGraph.SelectLibraryPlaceholder(modifier)
        }
        }
        (content as (Composer, Int) -> Unit)(composer, updateChangedFlags(changed or 1))
    }
}
