/*
 * Builds the middle area of the crop screen from its box constraints. It fits a frame with the
 * spec's aspect ratio into the available space, then shows either a failure message, a spinner or
 * the crop preview, based on shared load state. The three MutableState fields are read during
 * composition, so writes made elsewhere recompose this content.
 */
package app.imagecrop

import android.graphics.Bitmap
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import android.graphics.Rect
import app.theme.AppColors

class BoxContentLambda(
    val `$config`: CropSpec,
    val `$offset`: MutableState<Rect?>,
    val `$bitmap`: MutableState<Bitmap?>,
    val `$loadFailed`: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val density = LocalDensity.current
        val maxWidth = scope.maxWidth
        val maxHeight = scope.maxHeight
        val aspect = `$config`.aspect
        // Largest frame with the spec's aspect ratio that fits the available space, converted to pixels.
        val min = Math.min(maxWidth.value, maxHeight.value * aspect)
        val px = with(density) { min.dp.toPx() }
        val px2 = with(density) { (min / aspect).dp.toPx() }
        val value = `$bitmap`.value
        // The failure flag is checked first, so the message wins even when a bitmap is present.
        if (`$loadFailed`.value) {
            val text = "Ye photo khul nahi saki. Doosri chunein."
            val color = Color.White
            Text(text, color = color)
        } else {
            if (value == null) {
                CircularProgressIndicator(color = AppColors.Accent)
            } else {
                // Keyed on the offset state object, so one OffsetUpdateLambda instance survives
                // recompositions until a different state object is passed.
                val onTransform = remember(`$offset`) { OffsetUpdateLambda(0, `$offset`) }
                CropPreview(value, px, px2, this.`$config`, onTransform)
            }
        }
    }
}
