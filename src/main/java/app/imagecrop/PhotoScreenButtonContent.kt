package app.imagecrop

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** The crop screen's two button labels: retake shows "Cancel", confirm "Photo use karein". */
internal object PhotoScreenButtonContent {
    val retakeLabel: @Composable RowScope.() -> Unit = CancelButtonContent
    val confirmLabel: @Composable RowScope.() -> Unit = { with(ButtonLabelContent.photoButton) { invoke() } }
}
