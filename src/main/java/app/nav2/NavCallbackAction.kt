package app.nav2

import androidx.navigation.NavController
import routing.NavOptionsAction

// Zero-argument navigation callbacks; kind selects the target.
class NavCallbackAction(@JvmField val navController: NavController, @JvmField val kind: Int) : () -> Unit {
    /**
     * Only kinds 0, 1, 10, 12 and 13 have targets. Every other kind, such as 2 to 6 and 14 to 16,
     * falls through to navController.popBackStack().
     */
    override fun invoke() {
        when (kind) {
            0 -> navController.navigate("dashboard", NavOptionsAction(20))
            1 -> navController.navigate("otp_login")
            10 -> navController.navigate("dashboard", NavOptionsAction(21))
            12 -> navController.navigate("library/create")
            13 -> navController.navigate("login", NavOptionsAction(22))
            else -> navController.popBackStack()
        }
    }
}
