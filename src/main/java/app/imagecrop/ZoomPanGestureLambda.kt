/*
 * Transform-gesture callback that updates zoom and pan state in place. It clamps zoom to 1–5 and
 * clamps pan so the scaled image can't be dragged past the viewport edges. Centroid and rotation
 * are ignored.
 */
package app.imagecrop

import android.graphics.Bitmap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset

private const val MIN_ZOOM = 1f
private const val MAX_ZOOM = 5f

internal class ZoomPanGestureLambda(private val zoomFactor: MutableFloatState,
                                private val offsetX: MutableFloatState,
                                private val offsetY: MutableFloatState,
                                private val baseScale: Float,
                                private val bitmap: Bitmap,
                                private val viewportW: Float,
                                private val viewportH: Float) : (Offset, Offset, Float, Float) -> Unit {

    override fun invoke(centroid: Offset, pan: Offset, gestureZoom: Float, rotation: Float) {
        // Zoom multiplies rather than adds: 4 × 1.5 = 6, which is clamped to 5.
        zoomFactor.floatValue = (zoomFactor.floatValue * gestureZoom)
            .coerceIn(MIN_ZOOM, MAX_ZOOM)
        offsetX.floatValue += pan.x
        offsetY.floatValue += pan.y
        val scale = baseScale * zoomFactor.floatValue

        // Pan utna hi rehne do jitna scaled image viewport se badi hai
        val maxPanX = ((bitmap.width  * scale - viewportW) / 2f).coerceAtLeast(0f)
        val maxPanY = ((bitmap.height * scale - viewportH) / 2f).coerceAtLeast(0f)
        offsetX.floatValue = offsetX.floatValue.coerceIn(-maxPanX, maxPanX)
        offsetY.floatValue = offsetY.floatValue.coerceIn(-maxPanY, maxPanY)
    }
}
