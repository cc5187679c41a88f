package app.config

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.nav2.NavGraph
import app.nav2.NavHostContent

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
    override operator fun invoke(composer: Composer, flags: Int) {
        // The low bit forces the restarted call to recompose.
        when (kind) {
            0 -> UpdatePrompt(modifier, composer, updateChangedFlags(changed or 1))
            1 -> NavGraph(modifier, composer, updateChangedFlags(changed or 1))
            else -> NavHostContent(modifier, composer, updateChangedFlags(changed or 1))
        }
    }
}
