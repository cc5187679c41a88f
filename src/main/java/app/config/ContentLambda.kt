package app.config

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.ContentFrame

/**
 * Wraps the stored content in a container chosen by kind when the composer calls it.
 */
class ContentLambda(
    private val content: ComposableLambda,
    private val flags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val updated = RecomposeScopeImplKt.updateChangedFlags(flags or 1)
        // Kind 0 uses LibraryContainer. Every other value, including negative ones, uses
        // ContentFrame.
        when (kind) {
            0 -> LibraryContainer(content, composer, updated)
            else -> ContentFrame(content, composer, updated)
        }
    }
}
