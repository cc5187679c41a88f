/*
 * Draws the attendance screen for a back stack entry, using the entry's integer libraryId
 * argument; an entry without arguments draws nothing.
 */
package app.nav2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import attendance.AttendanceScreen

object LibraryRouteContent {
    @Composable
    operator fun AnimatedContentScope.invoke(back: NavBackStackEntry) {
        val bundle = back.arguments ?: return@invoke
        // Bundle.getInt returns 0 when the libraryId key is absent.
        val id = bundle.getInt("libraryId")
        AttendanceScreen(libraryId = id, viewModel = null, onBack = null)
    }
}
