package app.nav2

import androidx.compose.runtime.internal.composableLambdaInstance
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
        composable(builder, "login", null,
            composableLambdaInstance(-150899792, true, NavComposableContent(navController, 4)), 126)

        // The OTP screen's flag is checked inside NavRouteContent, so the route is registered even
        // when showOtpLogin is false.
        builder.composable("otp_login") { with(NavRouteContent(1, showOtpLogin, navController)) { invoke(it) } }

        composable(builder, "dashboard", null,
            composableLambdaInstance(-1658042008, true, NavComposableContent(navController, 5)), 126)

        composable(builder, "libraries", null,
            composableLambdaInstance(1934329449, true, NavComposableContent(navController, 6)), 126)

        composable(builder, "students", null,
            composableLambdaInstance(1231733610, true, NavComposableContent(navController, 7)), 126)

        composable(builder, "settings", null,
            composableLambdaInstance(529137771, true, NavComposableContent(navController, 8)), 126)

        // Kind 9 opens the edit screen with a null id and reads no arguments.
        composable(builder, "library/create", null,
            composableLambdaInstance(-173458068, true, NavComposableContent(navController, 9)), 126)

        // Each library route gets one Int argument.
        // Each route uses a fresh builder, so no argument list is shared between routes.
        // The argument name must stay "libraryId", because NavComposableContent reads it with
        // getInt("libraryId").
        composable(builder, "library/{libraryId}", libraryIdArgument(),
            composableLambdaInstance(-876053907, true, NavComposableContent(navController, 10)), 124)

        composable(builder, "library/{libraryId}/profile", libraryIdArgument(),
            composableLambdaInstance(-1578649746, true, NavComposableContent(navController, 0)), 124)

        composable(builder, "library/{libraryId}/edit", libraryIdArgument(),
            composableLambdaInstance(2013721711, true, NavComposableContent(navController, 1)), 124)

        composable(builder, "library/{libraryId}/seats", libraryIdArgument(),
            composableLambdaInstance(1978250685, true, NavComposableContent(navController, 2)), 124)

        composable(builder, "library/{libraryId}/bookings", libraryIdArgument(),
            composableLambdaInstance(1275654846, true, NavComposableContent(navController, 3)), 124)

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
