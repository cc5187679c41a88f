/*
 * Chooses a top-level screen body by kind: 0 shows the library stats dashboard, 1 the libraries
 * list, and anything else the profile content. Each screen gets the caller's modifier. Its
 * navigation callbacks go through NavEffectLambda or NavCallbackAction, bound to the shared
 * controller.
 */
package app.nav2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account.ProfileScreens
import app.dashboard.LibraryStatsUi
import app.libraries.LibrariesScreen
import androidx.navigation.NavController

class ScreenContent(
    private val kind: Int,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        when (kind) {
            0 -> LibraryStatsUi.LibraryStatsScreen(
                modifier = modifier,
                onOpenLibraries = { NavEffectLambda(navController, 2)(it) },
            )

            1 -> LibrariesScreen(
                modifier = modifier,
                onLibraryClick = { NavEffectLambda(navController, 4)(it) },
                onAddClick = NavCallbackAction(navController, 12),
            )

            else -> ProfileScreens.ProfileContent(navAction = NavCallbackAction(navController, 13), modifier = modifier, viewModel = null)
        }
    }
}
