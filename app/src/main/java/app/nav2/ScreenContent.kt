package app.nav2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account.ProfileScreens
import app.dashboard.LibraryStatsUi
import app.libraries.LibraryScreens
import app.nav.NavController

/**
 * Kind 0 shows library stats, 1 the libraries list, and any other value the profile. Every branch
 * receives the caller's modifier unchanged.
 */
class ScreenContent(
    private val kind: Int,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        when (kind) {
            0 -> LibraryStatsUi.LibraryStatsScreen(
                modifier = modifier,
                onOpenLibraries = ErrorMessageHolder(navController, 2),
                locale = null,
            )

            1 -> LibraryScreens.LibrariesScreen(
                modifier = modifier,
                onOpenStudents = ErrorMessageHolder(navController, 4),
                onState = AttendanceState(navController, 12),
                libraryService = null,
            )

            else -> ProfileScreens.ProfileContent(ui = AttendanceState(navController, 13), modifier = modifier, onLogout = null)
        }
    }
}
