package app.offline

import O.u_2
import O.v_2
import android.graphics.Typeface
import java.nio.ByteBuffer

/** Index of emoji codepoints built from a metadata list. */
class EmojiMetadataIndex(val typeface: Typeface, val metadataList: P.b_2) {

    val rootNode: u_2 = u_2(1024)

    val emojiCharArray: CharArray

    init {
        // Length of the metadata vector, 0 when the list has none
        val listOffset = metadataList.b(6)
        // A zero offset means the vector field is absent.
        val listLength = if (listOffset != 0) {
            val position = listOffset + metadataList.a
            val vectorStart = (metadataList.d as ByteBuffer).getInt(position) + position
            (metadataList.d as ByteBuffer).getInt(vectorStart)
        } else {
            0
        }
        // Two chars per entry, since a codepoint above U+FFFF takes a surrogate pair.
        emojiCharArray = CharArray(listLength * 2)

        val countOffset = metadataList.b(6)
        val count = if (countOffset != 0) {
            val position = countOffset + metadataList.a
            val vectorStart = (metadataList.d as ByteBuffer).getInt(position) + position
            (metadataList.d as ByteBuffer).getInt(vectorStart)
        } else {
            0
        }
        // count is read the same way as listLength, so index*2 stays within emojiCharArray.
        for (index in 0 until count) {
            val rasterizer = v_2(this, index)
            val item = rasterizer.c()
            val codepointOffset = item.b(4)
            val codepoint =
                if (codepointOffset != 0) (item.d as ByteBuffer).getInt(codepointOffset + item.a) else 0
            // Writes at index*2; a codepoint in the BMP fills one char and leaves the next one
            // zero.
            Character.toChars(codepoint, emojiCharArray, index * 2)
            // Throws IllegalArgumentException for a length of zero or less, which would make b() -
            // 1 negative.
            require(rasterizer.b() > 0) { "invalid metadata codepoint length" }
            rootNode.a(rasterizer, 0, rasterizer.b() - 1)
        }
    }
}
