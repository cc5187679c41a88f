/*
 * Supplies the composable body of each graph route, with kind choosing the screen. The
 * four-argument invoke adapts the graph's raw composer call into the @Composable two-argument
 * invoke, which branches on kind. Screens receive callbacks built from NavCallbackAction,
 * LibraryNavCallback or NavEffectLambda around this same navController, so their navigation goes
 * back through it.
 */
package app.nav2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.bookings.BookingsScreen
import app.libraries.LibraryDetailScreens
import app.libraries.LibraryEditScreen
import login.LoginScreen
import profile.LibraryProfileScreen
import seats.ui.SeatsScreen

// Screen content of the routes; screens that need a libraryId show only when the entry has arguments.
class NavComposableContent(
    @JvmField val navController: NavController,
    @JvmField val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Any {

    /** The route's content as the graph's composable lambda runs it, with the composer passed in. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int): Any {
        // Wraps the @Composable invoke in a composable lambda and casts it to its (Composer, Int)
        // form, so it can run with the composer and changed flags handed in by the caller.
        val content: @Composable () -> Unit = { this(scope, entry) }
        (content as (Composer, Int) -> Unit)(composer, changed)
        // Returning Unit satisfies the Any return type of the function interface.
        return Unit
    }

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                // When the entry has no arguments this branch emits nothing, leaving the route
                // blank.
                val bundle = entry.arguments
                if (bundle != null) {
                    // Bundle.getInt returns 0 when the key is absent.
                    val id = bundle.getInt("libraryId")
                    // NavCallbackAction kind 2 pops the back stack; LibraryNavCallback type 0
                    // leads to the library/{id}/edit route.
                    LibraryProfileScreen(id, NavCallbackAction(navController, 2),
                        LibraryNavCallback(navController, id, 0), null)
                }
            }
            1 -> {
                val bundle = entry.arguments
                if (bundle != null) {
                    // NavCallbackAction kinds 3 and 4 both pop the back stack, so either callback
                    // returns to the previous screen.
                    LibraryEditScreen.Content(bundle.getInt("libraryId"), NavCallbackAction(navController, 3),
                        NavCallbackAction(navController, 4))
                }
            }
            2 -> {
                val bundle = entry.arguments
                if (bundle != null) {
                    // NavCallbackAction kind 5 pops the back stack.
                    SeatsScreen(bundle.getInt("libraryId"), NavCallbackAction(navController, 5))
                }
            }
            3 -> {
                val bundle = entry.arguments
                if (bundle != null) {
                    // NavCallbackAction kind 6 pops the back stack.
                    BookingsScreen(bundle.getInt("libraryId"), NavCallbackAction(navController, 6))
                }
            }
            // Kind 0 navigates to dashboard with NavOptionsAction(20); kind 1 navigates to
            // otp_login.
            4 -> LoginScreen(NavCallbackAction(navController, 0), NavCallbackAction(navController, 1))
            // Kinds 5 to 8 wrap a tab in AppScaffold with its own route name. NavEffectLambda
            // kinds 1, 3, 5 and 6 all navigate by String route.
            5 -> NavGraph.AppScaffold("dashboard", { NavEffectLambda(navController, 1)(it) },
                { ScreenContent(0, navController)(it) })
            6 -> NavGraph.AppScaffold("libraries", { NavEffectLambda(navController, 3)(it) },
                { ScreenContent(1, navController)(it) })
            7 -> NavGraph.AppScaffold("students", { NavEffectLambda(navController, 5)(it) },
                { NavComposables.placeholder(it) })
            8 -> NavGraph.AppScaffold("settings", { NavEffectLambda(navController, 6)(it) },
                { ScreenContent(2, navController)(it) })
            // Passes null as the libraryId, since the library/create route carries no argument;
            // kinds 14 and 15 both pop the back stack.
            9 -> LibraryEditScreen.Content(null, NavCallbackAction(navController, 14), NavCallbackAction(navController, 15))
            else -> {
                // Kind 10 and any kind without its own branch show the library detail screen.
                val bundle = entry.arguments
                if (bundle != null) {
                    val id = bundle.getInt("libraryId")
                    // Its six callbacks use LibraryNavCallback types 1 to 6, so for id 7 they lead
                    // to library/7/seats, bookings, students, reviews, edit and profile, in that
                    // order.
                    LibraryDetailScreens.LibraryDetail(id, NavCallbackAction(navController, 16),
                        LibraryNavCallback(navController, id, 1), LibraryNavCallback(navController, id, 2),
                        LibraryNavCallback(navController, id, 3), LibraryNavCallback(navController, id, 4),
                        LibraryNavCallback(navController, id, 5), LibraryNavCallback(navController, id, 6))
                }
            }
        }
    }
}
