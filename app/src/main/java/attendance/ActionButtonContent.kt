package attendance

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The RowScope receiver matches a Material3 button's content slot.
 */
@Composable
private fun RowScope.ConfirmButtonContent() = Text("Confirm")

@Composable
private fun RowScope.CancelButtonContent() = Text("Cancel")

/**
 * Uses the small label style, unlike Confirm and Cancel.
 */
@Composable
private fun RowScope.PayButtonContent() = Text("Pay", style = MaterialTheme.typography.labelSmall)
