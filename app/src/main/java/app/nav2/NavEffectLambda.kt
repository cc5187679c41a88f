package app.nav2

import androidx.compose.runtime.DisposableEffectScope
import app.nav.D_2
import app.nav.k_2
import effects.NavDisposable
import events.PendingEventBus

// Kind 0 attaches the destination listener inside a DisposableEffect; the other kinds navigate to a route.
class NavEffectLambda(@JvmField val navController: D_2, @JvmField val kind: Int) : (Any) -> Any {
    override fun invoke(p01: Any): Any {
        when (kind) {
            0 -> {
                // Kind 0 only works as a DisposableEffect body. Any other argument makes this cast
                // throw.
                val scope = p01 as DisposableEffectScope
                val navListener = NavListener()
                // The same listener instance is handed to the returned NavDisposable.
                navController.q.add(navListener)
                val backStack = navController.g
                // On an empty back stack a pending event is left in place for a later attach.
                if (!backStack.isEmpty()) {
                    val entry = backStack.last() as k_2
                    entry.a()
                    // Hands a pending event over to the flow once, then clears it.
                    val pending = PendingEventBus.pending
                    if (pending != null) {
                        PendingEventBus.flow.k(null, pending)
                        PendingEventBus.pending = null
                    }
                }
                return NavDisposable(2, navController, navListener)
            }
            // Kinds 2 and 4 expect an Int library id. All other kinds expect a String route, or
            // the cast throws.
            2, 4 -> D_2.j(navController, "library/${p01 as Int}", null, 6)
            else -> D_2.j(navController, p01 as String, null, 6)
        }
        return Unit
    }
}
