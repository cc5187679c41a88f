/*
 * Header callback run during decoding that shrinks large images so their longest side fits the
 * pixel cap, then applies shared decoder settings to every image.
 */
package app.imagecrop

import android.graphics.ImageDecoder
import app.graphics.DecoderSettings
import kotlin.math.max
import kotlin.math.roundToInt

private const val MAX_DIMENSION_PX = 2400

internal class ImageHeaderListener : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        val longest = max(info.size.width, info.size.height)
        // Badi image ko decode karte waqt hi lambi side MAX_DIMENSION_PX tak chhota kar do
        if (longest > MAX_DIMENSION_PX) {
            // Both sides use one factor, which keeps the aspect ratio: 4800×3200 gives 0.5 and a
            // 2400×1600 target, while an image whose longest side is exactly 2400 is left alone.
            val scale = MAX_DIMENSION_PX.toFloat() / longest
            decoder.setTargetSize(
                (info.size.width  * scale).roundToInt(),
                (info.size.height * scale).roundToInt(),
            )
        }
        DecoderSettings.configure(decoder)
    }
}
