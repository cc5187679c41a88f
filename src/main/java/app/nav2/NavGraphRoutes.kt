package app.nav2

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

// Registers every route of the navigation graph.
class NavGraphRoutes(
    @JvmField val navController: NavController,
    @JvmField val showOtpLogin: Boolean,
    @JvmField val showLibraryReviews: Boolean,
) : (NavGraphBuilder) -> Unit {

    /**
     * Routes here must match the strings navigated to elsewhere. For example, libraryId 7 with
     * "library/$libraryId/edit" gives "library/7/edit", which fills "library/{libraryId}/edit".
     */
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("login") { NavComposableContent(navController, 4)(this, it) }

        // The OTP screen's flag is checked inside NavRouteContent, so the route is registered even
        // when showOtpLogin is false.
        builder.composable("otp_login") { with(NavRouteContent(1, showOtpLogin, navController)) { invoke(it) } }

        builder.composable("dashboard") { NavComposableContent(navController, 5)(this, it) }

        builder.composable("libraries") { NavComposableContent(navController, 6)(this, it) }

        builder.composable("students") { NavComposableContent(navController, 7)(this, it) }

        builder.composable("settings") { NavComposableContent(navController, 8)(this, it) }

        // Kind 9 opens the edit screen with a null id and reads no arguments.
        builder.composable("library/create") { NavComposableContent(navController, 9)(this, it) }

        // Each library route gets one Int argument.
        // Each route uses a fresh builder, so no argument list is shared between routes.
        // The argument name must stay "libraryId", because NavComposableContent reads it with
        // getInt("libraryId").
        builder.composable("library/{libraryId}", libraryIdArgument()) { NavComposableContent(navController, 10)(this, it) }

        builder.composable("library/{libraryId}/profile", libraryIdArgument()) { NavComposableContent(navController, 0)(this, it) }

        builder.composable("library/{libraryId}/edit", libraryIdArgument()) { NavComposableContent(navController, 1)(this, it) }

        builder.composable("library/{libraryId}/seats", libraryIdArgument()) { NavComposableContent(navController, 2)(this, it) }

        builder.composable("library/{libraryId}/bookings", libraryIdArgument()) { NavComposableContent(navController, 3)(this, it) }

        val reviewArguments = libraryIdArgument()
        // Reviews stays registered when showLibraryReviews is false. The flag is applied inside
        // NavRouteContent.
        builder.composable("library/{libraryId}/reviews", reviewArguments) {
            with(NavRouteContent(0, showLibraryReviews, navController)) { invoke(it) }
        }

        builder.composable("library/{libraryId}/students", libraryIdArgument()) { with(LibraryRouteContent) { invoke(it) } }
    }

    private fun libraryIdArgument() = listOf(navArgument("libraryId") { type = NavType.IntType })
}
