/*
 * Runs a ComposableLambda inside AppTheme.Theme, exposed as a plain (Composer, Int) -> Unit
 * function.
 */
package app.config

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.theme.AppTheme

class ContentLambda(
    private val content: ComposableLambda,
    private val flags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 1 is forced on in the stored flags before updateChangedFlags.
        val updated = RecomposeScopeImplKt.updateChangedFlags(flags or 1)
        val wrapped: @Composable () -> Unit = {
        when (kind) {
            // Both kinds produce the same themed call, and the inner content is always invoked
            // with change value 0.
            0 -> AppTheme.Theme { content.invoke(currentComposer, 0) }
            else -> AppTheme.Theme { content.invoke(currentComposer, 0) }
        }
        }
        // A composable lambda compiles to a function that also takes the composer and change flags.
        (wrapped as (Composer, Int) -> Unit)(composer, updated)
    }
}
