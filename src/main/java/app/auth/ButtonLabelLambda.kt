package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Each label is a composable lambda with a RowScope receiver, so it fits a Material3 button's
 * content parameter directly.
 */
object ButtonLabelLambda {
    val phoneLoginLabel: @Composable RowScope.() -> Unit = { Text("Phone se login karein") }
    val sendOtpLabel: @Composable RowScope.() -> Unit = { Text("OTP Bhejein") }
    val verifyLabel: @Composable RowScope.() -> Unit = { Text("Verify Karein") }
}
