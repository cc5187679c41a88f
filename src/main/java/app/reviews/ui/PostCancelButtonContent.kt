/*
 * Supplies text-only contents for the post and cancel buttons, to go inside a button's row.
 */
package app.reviews.ui

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.PostButtonContent() {
    Text("Post")
}

@Composable
fun RowScope.CancelButtonContent() {
    Text("Cancel")
}
