package app.auth

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The `otp_login` route: phone OTP login; [onOtp] goes back. */
@Composable
fun AuthRoute(onLogin: () -> Unit, onOtp: () -> Unit, modifier: Modifier? = null) {
    LoginScreen(onLoggedIn = onLogin, onBack = onOtp)
}
