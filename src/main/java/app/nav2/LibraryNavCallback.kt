/*
 * Builds a route from the stored libraryId and screenType and navigates to it on invoke; for
 * libraryId 7 and screenType 1 the route is library/7/seats, and unlisted types open the profile
 * route.
 */
package app.nav2

import androidx.navigation.NavController

// Navigates to one of the sub-screens of a library; screenType selects which.
class LibraryNavCallback(@JvmField val navController: NavController, @JvmField val libraryId: Int, @JvmField val screenType: Int) : () -> Unit {
    override fun invoke() {
        when (screenType) {
            // Types 0 and 5 share the edit route, so the profile and detail screens open the same
            // edit screen.
            0, 5 -> navController.navigate("library/$libraryId/edit")
            1 -> navController.navigate("library/$libraryId/seats")
            2 -> navController.navigate("library/$libraryId/bookings")
            3 -> navController.navigate("library/$libraryId/students")
            4 -> navController.navigate("library/$libraryId/reviews")
            else -> navController.navigate("library/$libraryId/profile")
        }
    }
}
