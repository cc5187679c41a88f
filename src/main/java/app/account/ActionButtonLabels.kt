/*
 * Renders one of five fixed button labels chosen by an integer kind, and the companion holds one
 * shared instance per kind.
 */
package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ActionButtonLabels(val kind: Int) {
    @Composable
    fun invoke(scope: RowScope) = when (kind) {
        0 -> Text("Cancel")
        1 -> Text("Code bhejein")
        2 -> Text("Change Password")
        3 -> Text("Log Out")
        else -> Text("Account delete karein", color = MaterialTheme.colorScheme.error)
    }

    companion object {
        @JvmField
        val CANCEL = ActionButtonLabels(0)

        @JvmField
        val SEND_CODE = ActionButtonLabels(1)

        @JvmField
        val CHANGE_PASSWORD = ActionButtonLabels(2)

        @JvmField
        val LOG_OUT = ActionButtonLabels(3)

        @JvmField
        val DELETE_ACCOUNT = ActionButtonLabels(4)
    }
}
