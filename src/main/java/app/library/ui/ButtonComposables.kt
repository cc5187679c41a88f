/*
 * Holds fixed text labels as composable lambdas, each created once, so callers pass the same
 * instance to buttons and text fields on every recomposition.
 */
package app.library.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button labels and the offer form's field labels. */
object ButtonComposables {
    @JvmField val shiftSaveButtonContent: @Composable RowScope.() -> Unit = { Text("Save karein") }
    @JvmField val teamSaveButtonContent: @Composable RowScope.() -> Unit = { Text("Save karein") }
    @JvmField val saveLabel: @Composable RowScope.() -> Unit = { Text("Save karein") }
    val FirstFieldLabel: @Composable () -> Unit = { Text("Title") }
    val SecondFieldLabel: @Composable () -> Unit = { Text("Details") }
    val ThirdFieldLabel: @Composable () -> Unit = { Text("Code") }
    val LeftFieldLabel: @Composable () -> Unit = { Text("Kab se") }
    /**
     * Both date fields share this YYYY-MM-DD hint, which is ten characters long.
     */
    val LeftFieldPlaceholder: @Composable () -> Unit = { Text("YYYY-MM-DD") }
    val RightFieldLabel: @Composable () -> Unit = { Text("Kab tak") }
    val RightFieldPlaceholder: @Composable () -> Unit = { Text("YYYY-MM-DD") }
}
