package app.graphics

import android.graphics.ImageDecoder

/** Decoder options for the crop: pixels in CPU memory, for the crop, scale and compress steps. */
object DecoderSettings {
    fun configure(decoder: ImageDecoder) {
        decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
    }
}
