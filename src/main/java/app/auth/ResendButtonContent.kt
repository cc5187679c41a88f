/*
 * Builds the resend button's label and color from the countdown. At 12 it shows "Resend karein
 * (12s)" in onSurfaceVariant; at 0 or below it shows the plain label in primary.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// TextButton content: shows the remaining seconds while the resend countdown runs.
fun resendButtonContent(resendSeconds: Int): @Composable RowScope.() -> Unit = {
    val text = if (resendSeconds > 0) "Resend karein (${resendSeconds}s)" else "Resend karein"
    val color = if (resendSeconds > 0) {
        MaterialTheme.colorScheme.onSurfaceVariant
    } else {
        MaterialTheme.colorScheme.primary
    }
    Text(text, color = color)
}
