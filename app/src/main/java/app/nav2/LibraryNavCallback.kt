package app.nav2

import app.nav.D_2

// Navigates to one of the sub-screens of a library; screenType selects which.
class LibraryNavCallback(@JvmField val navController: D_2, @JvmField val libraryId: Int, @JvmField val screenType: Int) : () -> Unit {
    override fun invoke() {
        // Kinds 0 and 5 both open edit, and 6 or any unknown value opens the profile. For example,
        // libraryId 7 with screenType 1 gives "library/7/seats".
        when (screenType) {
            0, 5 -> D_2.j(navController, "library/$libraryId/edit", null, 6)
            1 -> D_2.j(navController, "library/$libraryId/seats", null, 6)
            2 -> D_2.j(navController, "library/$libraryId/bookings", null, 6)
            3 -> D_2.j(navController, "library/$libraryId/students", null, 6)
            4 -> D_2.j(navController, "library/$libraryId/reviews", null, 6)
            else -> D_2.j(navController, "library/$libraryId/profile", null, 6)
        }
    }
}
