/*
 * Draw callback that paints the image onto a DrawScope at a given top-left position, scaled by a
 * base factor.
 */
package app.imagecrop

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

internal class ImageDrawLambda(private val imageBitmap: ImageBitmap,
                                        private val left: Float,
                                        private val top: Float,
                                        private val bitmap: Bitmap,
                                        private val baseScale: Float) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
       // The size comes from the bitmap's pixel dimensions times baseScale, rounded, so a 1000×800
       // bitmap at 0.5 draws as 500×400.
       drawScope.drawImage(
            imageBitmap,
            dstOffset = IntOffset(left.roundToInt(), top.roundToInt()),
            dstSize   = IntSize(
                (bitmap.width  * baseScale).roundToInt(),
                (bitmap.height * baseScale).roundToInt(),
            ),
        )
    }
}
