/*
 * Serves as the effect and navigation lambda given to the scaffolds: p01 is a
 * DisposableEffectScope for kind 0, an Int library id for kinds 2 and 4, and a route String for
 * other kinds, so an argument of another type fails the cast with a ClassCastException.
 */
package app.nav2

import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import effects.NavDisposable
import events.PendingEventBus

// Kind 0 attaches the destination listener inside a DisposableEffect; the other kinds navigate to a route.
class NavEffectLambda(@JvmField val navController: NavController, @JvmField val kind: Int) : (Any) -> Any {
    override fun invoke(p01: Any): Any {
        when (kind) {
            0 -> {
                val scope = p01 as DisposableEffectScope
                val navListener = NavListener()
                navController.addOnDestinationChangedListener(navListener)
                val backStack = navController.currentBackStack.value
                if (!backStack.isEmpty()) {
                    val entry = backStack.last() as NavBackStackEntry
                    entry.arguments
                    // Hands a pending event over to the flow once, then clears it.
                    val pending = PendingEventBus.pending
                    if (pending != null) {
                        // compareAndSet writes only while the flow holds null, but pending is
                        // cleared in both cases.
                        PendingEventBus.flow.compareAndSet(null, pending)
                        PendingEventBus.pending = null
                    }
                }
                return NavDisposable(2, navController, navListener)
            }
            // For id 7 this navigates to library/7.
            2, 4 -> navController.navigate("library/${p01 as Int}")
            else -> navController.navigate(p01 as String)
        }
        return Unit
    }
}
