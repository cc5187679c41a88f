/*
 * Draws the icon of a password field's visibility toggle, written as a plain (Composer, Int)
 * function. Each invoke builds a composable lambda that picks the crossed or open eye, and the
 * Hide or Show description, from the shared state, then calls it with the given composer and
 * change flags.
 */
package app.account

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** The password-visibility icon of an IconButton: the state says whether the text is shown. */
class AccountActionLambda(private val state: MutableState<Boolean>) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The cast works because a composable lambda takes a Composer and change flags at runtime.
        // The suppressed warning is about this cast.
        val content: @Composable () -> Unit = {
            Icon(
                if (state.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                contentDescription = if (state.value) "Hide" else "Show",
            )
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
