package routing

import androidx.navigation.NavOptionsBuilder

/**
 * Back-stack options of the sign-in and sign-out moves: 20 after email login and 21 after OTP
 * login drop the login screens (otp_login lies above login); 22, on log out, drops everything up
 * to the dashboard, which lies at the bottom of a signed-in stack.
 */
class NavOptionsAction(private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        when (kind) {
            20, 21 -> options.popUpTo("login") { inclusive = true }
            else -> options.popUpTo("dashboard") { inclusive = true }
        }
    }
}
