/*
 * Supplies button labels as composable lambdas with a RowScope receiver, the receiver a Material
 * button's content slot uses. buttonLambda shows Confirm, buttonContent shows Cancel, and
 * PayButtonContent draws a small Pay label.
 */
package attendance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.ConfirmButtonContent() = Text("Confirm")

@Composable
private fun RowScope.CancelButtonContent() = Text("Cancel")

@Composable
internal fun RowScope.PayButtonContent() = Text("Pay", style = MaterialTheme.typography.labelSmall)

/** The payment dialog's Confirm and Cancel labels. */
object ActionButtonLambda {
    @JvmField
    val buttonLambda: @Composable RowScope.() -> Unit = { ConfirmButtonContent() }

    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { CancelButtonContent() }
}
