/*
 * Holds a bitmap, its pan offsets, crop settings and crop-rect callback, and when invoked as a
 * composable forwards them unchanged to CropPreview.
 */
package app.imagecrop

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.compose.runtime.Composable

internal class ImageCanvasContent(private val bitmap: Bitmap,
                                          private val offsetX: Float,
                                          private val offsetY: Float,
                                          private val cropSpec: CropSpec,
                                          private val onCropRectReady: (Rect) -> Unit) {

    @Composable
    operator fun invoke() {
        CropPreview(
            bitmap,
            offsetX,
            offsetY,
            cropSpec,
            onCropRectReady,
        )
    }
}
