package app.bookings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the date picker dialog's buttons. */
object TextButtonLambda {
    @JvmField
    val OkButton: @Composable RowScope.() -> Unit = { Text("OK") }

    @JvmField
    val CancelButton: @Composable RowScope.() -> Unit = { Text("Cancel") }
}
