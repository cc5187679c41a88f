/*
 * Holds the account screen's fixed text slots as composable lambdas, created once in an object so
 * every use passes the same instance. The title and label slots render a Text directly. The three
 * button contents pass their RowScope on to the matching ActionButtonLabels entry.
 */
package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The account screen's fixed title, field labels and button contents, built once. */
object ComposableSingletons {
    val topBarTitle: @Composable () -> Unit = { Text("Settings") }
    val dialogTitle: @Composable () -> Unit = { Text("Account delete karein") }
    val nameLabel: @Composable () -> Unit = { Text("Name") }
    val businessNameLabel: @Composable () -> Unit = { Text("Business Name") }
    val currentPasswordLabel: @Composable () -> Unit = { Text("Current Password") }
    val newPasswordLabel: @Composable () -> Unit = { Text("New Password") }
    val confirmPasswordLabel: @Composable () -> Unit = { Text("Confirm New Password") }
    val changePasswordButtonContent: @Composable RowScope.() -> Unit = { ActionButtonLabels.CHANGE_PASSWORD.invoke(this) }
    val logOutButtonContent: @Composable RowScope.() -> Unit = { ActionButtonLabels.LOG_OUT.invoke(this) }
    val deleteAccountButtonContent: @Composable RowScope.() -> Unit = { ActionButtonLabels.DELETE_ACCOUNT.invoke(this) }
}
