package app.nav2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import app.bookings.BookingsScreenKt
import app.nav.D_2
import app.nav.k_2
import app.libraries.LibraryDetailScreens
import app.libraries.LibraryEditScreen
import login.LoginScreenKt
import profile.LibraryProfileScreenKt
import seats.ui.SeatsKt

// Screen content of the routes; screens that need a libraryId show only when the entry has arguments.
class NavComposableContent(
    @JvmField val navController: D_2,
    @JvmField val kind: Int,
) : (AnimatedContentScope, k_2, Composer, Int) -> Any {

    /**
     * Kinds 0 to 3 and every kind from 10 up need the libraryId argument. A null bundle renders
     * nothing instead of throwing.
     */
    override fun invoke(scope: AnimatedContentScope, entry: k_2, composer: Composer, changed: Int): Any {
        when (kind) {
            0 -> {
                val bundle = entry.a()
                if (bundle != null) {
                    // Bundle.getInt returns 0 when the key is absent, so a bundle without
                    // "libraryId" shows library 0.
                    val id = bundle.getInt("libraryId")
                    // The second callback uses screenType 0, which opens the edit route.
                    LibraryProfileScreenKt.LibraryProfileScreen(id, NavCallbackAction(navController, 2),
                        LibraryNavCallback(navController, id, 0), null, composer, 0)
                }
            }
            1 -> {
                val bundle = entry.a()
                if (bundle != null) {
                    LibraryEditScreen.Content(bundle.getInt("libraryId"), NavCallbackAction(navController, 3),
                        NavCallbackAction(navController, 4), null, null, null, null, composer, 0)
                }
            }
            2 -> {
                val bundle = entry.a()
                if (bundle != null) {
                    SeatsKt.SeatsScreen(bundle.getInt("libraryId"), NavCallbackAction(navController, 5), null, composer, 0)
                }
            }
            3 -> {
                val bundle = entry.a()
                if (bundle != null) {
                    BookingsScreenKt.BookingsScreen(bundle.getInt("libraryId"), NavCallbackAction(navController, 6), null,
                        composer, 0)
                }
            }
            4 -> LoginScreenKt.LoginScreen(NavCallbackAction(navController, 0), NavCallbackAction(navController, 1), null,
                composer, 0)
            // Kinds 5 to 8 wrap a tab in MainScaffold with its own route name. NavEffectLambda
            // kinds 1, 3, 5 and 6 all navigate by String route.
            5 -> MainScaffoldKt.MainScaffold("dashboard", NavEffectLambda(navController, 1),
                rememberComposableLambda(1812869167, true, ScaffoldContent(navController, 0), composer, 54),
                composer, 384)
            6 -> MainScaffoldKt.MainScaffold("libraries", NavEffectLambda(navController, 3),
                rememberComposableLambda(1110273328, true, ScaffoldContent(navController, 1), composer, 54),
                composer, 384)
            // Students uses shared singleton content instead of a remembered lambda, so no
            // navController reaches it.
            7 -> MainScaffoldKt.MainScaffold("students", NavEffectLambda(navController, 5),
                NavComposableSingletons.studentsContent, composer, 384)
            8 -> MainScaffoldKt.MainScaffold("settings", NavEffectLambda(navController, 6),
                rememberComposableLambda(-294918350, true, ScaffoldContent(navController, 2), composer, 54),
                composer, 384)
            // Kind 9 passes a null id and never reads the entry's arguments.
            9 -> LibraryEditScreen.Content(null, NavCallbackAction(navController, 14), NavCallbackAction(navController, 15),
                null, null, null, null, composer, 6)
            else -> {
                val bundle = entry.a()
                if (bundle != null) {
                    val id = bundle.getInt("libraryId")
                    // Callbacks with screenType 1 to 5 open seats, bookings, students, reviews and
                    // edit, and screenType 6 opens the profile.
                    LibraryDetailScreens.LibraryDetail(id, NavCallbackAction(navController, 16),
                        LibraryNavCallback(navController, id, 1), LibraryNavCallback(navController, id, 2),
                        LibraryNavCallback(navController, id, 3), LibraryNavCallback(navController, id, 4),
                        LibraryNavCallback(navController, id, 5), LibraryNavCallback(navController, id, 6),
                        null, composer, 0)
                }
            }
        }
        return Unit
    }
}
