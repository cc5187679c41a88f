/*
 * Picks the screen for a destination from a kind code and a flag. Kind 0 reads libraryId and shows
 * either a generic container or the reviews screen for that library. Any other kind shows either a
 * container or the auth route. Each callback is a NavCallbackAction over the shared controller,
 * with its own number.
 */
package app.nav2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.auth.AuthRoute
import app.config.ScreenComponents
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.reviews.ui.ReviewsScreen

class NavRouteContent(
    private val kind: Int,
    private val useAlternate: Boolean,
    private val navController: NavController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(back: NavBackStackEntry) {
        when (kind) {
            0 -> {
                // With no arguments nothing is drawn. The id is used only by the reviews branch.
                val bundle = back.arguments ?: return@invoke
                val id = bundle.getInt("libraryId")
                if (!useAlternate) {
                    ScreenComponents.ScreenContainer(NavCallbackAction(navController, 7))
                } else {
                    ReviewsScreen(id, NavCallbackAction(navController, 8))
                }
            }

            else -> if (!useAlternate) {
                ScreenComponents.ScreenContainer(NavCallbackAction(navController, 9))
            } else {
                // Login and back each get a separate callback, so each can navigate differently.
                AuthRoute(
                    onLogin = NavCallbackAction(navController, 10),
                    onBack = NavCallbackAction(navController, 11),
                    modifier = null,
                )
            }
        }
    }
}
