/*
 * Keeps the date picker's OK and Cancel labels as single shared RowScope content functions. Each
 * ButtonLabel ignores its RowScope, wraps its text in a composable lambda and calls it with the
 * given composer and change flags.
 */
package app.bookings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Labels of the date picker dialog's buttons, as the plain blocks that ComposableCache wraps. */
object TextButtonLambda {
    @JvmField
    val OkButton: (RowScope, Composer, Int) -> Unit = ButtonLabel("OK")

    @JvmField
    val CancelButton: (RowScope, Composer, Int) -> Unit = ButtonLabel("Cancel")
}

private class ButtonLabel(private val text: String) : (RowScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Text(text) }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
