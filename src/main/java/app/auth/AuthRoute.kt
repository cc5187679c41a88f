package app.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The `otp_login` route: phone OTP login; [onBack] goes back. */
@Composable
fun AuthRoute(onLogin: () -> Unit, onBack: () -> Unit, modifier: Modifier? = null) {
    LoginScreen(onLoggedIn = onLogin, onBack = onBack)
}
