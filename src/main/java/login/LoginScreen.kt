package login

import androidx.compose.runtime.Composable
import app.work.Utils

/** The `login` route: email and password, with the phone and Google ways in (Utils.MainScreen). */
@Composable
fun LoginScreen(onLoggedIn: () -> Unit, onOtpLogin: () -> Unit) = Utils.MainScreen(onLoggedIn, onOtpLogin)
