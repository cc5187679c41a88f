package app.nav2

import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavController
import effects.NavDisposable

// Kind 0 attaches the destination listener inside a DisposableEffect; the other kinds navigate to a route.
class NavEffectLambda(@JvmField val navController: NavController, @JvmField val kind: Int) : (Any) -> Any {
    override fun invoke(p01: Any): Any {
        when (kind) {
            0 -> {
                // Kind 0 only works as a DisposableEffect body. Any other argument makes this cast
                // throw.
                val scope = p01 as DisposableEffectScope
                val navListener = NavListener()
                // The same listener instance is handed to the returned NavDisposable. Adding it
                // runs it at once for the current destination; on an empty back stack a pending
                // event is left in place for a later destination.
                navController.addOnDestinationChangedListener(navListener)
                return NavDisposable(2, navController, navListener)
            }
            // Kinds 2 and 4 expect an Int library id. All other kinds expect a String route, or
            // the cast throws.
            2, 4 -> navController.navigate("library/${p01 as Int}")
            else -> navController.navigate(p01 as String)
        }
        return Unit
    }
}
