package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController

/** Ends the nav graph's DisposableEffect (kind 2): removes the destination listener it added. */
class NavDisposable(
    private val kind: Int,
    private val navController: NavController,
    private val listener: NavController.OnDestinationChangedListener,
) : DisposableEffectResult {
    override fun dispose() {
        navController.removeOnDestinationChangedListener(listener)
    }
}
