package app.nav2

import app.nav.D_2
import routing.NavOptionsAction

// Zero-argument navigation callbacks; kind selects the target.
class NavCallbackAction(@JvmField val navController: D_2, @JvmField val kind: Int) : () -> Unit {
    /**
     * Only kinds 0, 1, 10, 12 and 13 have targets. Every other kind, such as 2 to 6 and 14 to 16,
     * falls through to navController.k().
     */
    override fun invoke() {
        when (kind) {
            0 -> navController.i("dashboard", NavOptionsAction(20))
            1 -> D_2.j(navController, "otp_login", null, 6)
            10 -> navController.i("dashboard", NavOptionsAction(21))
            12 -> D_2.j(navController, "library/create", null, 6)
            13 -> navController.i("login", NavOptionsAction(22))
            else -> navController.k()
        }
    }
}
