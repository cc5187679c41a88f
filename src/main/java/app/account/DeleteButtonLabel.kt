/*
 * Delete-button label drawn in the theme's error color, showing a progress text while inProgress
 * is true and the permanent-delete text otherwise.
 */
package app.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class DeleteButtonLabel(val inProgress: Boolean) {
    @Composable
    fun invoke(scope: RowScope) {
        Text(
            if (inProgress) {
                "Ho raha hai…"
            } else {
                "Hamesha ke liye delete"
            },
            color = MaterialTheme.colorScheme.error,
        )
    }
}
