/*
 * Supplies button label content for a RowScope slot, picking a fixed text by index; the companion
 * holds one shared instance for each index from 0 to 6.
 */
package app.imagecrop

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class ButtonLabelContent(private val index: Int) {

    @Composable
    operator fun RowScope.invoke() {
        // Indexes 2 and 4 and every other unlisted index show the same text, so fallbackButton (6)
        // renders through the else branch.
        when (index) {
            0 -> Text("Photo use karein")
            1 -> Text("Aage badhein")
            2 -> Text("Abhi nahi")
            3 -> Text("Settings kholein")
            4 -> Text("Abhi nahi")
            5 -> Text("Chalu karein")
            else -> Text("Abhi nahi")
        }
    }

    companion object {
        val photoButton = ButtonLabelContent(0)
        val nextButton = ButtonLabelContent(1)
        val notNowButton: ButtonLabelContent = ButtonLabelContent(2)
        val settingsButton = ButtonLabelContent(3)
        val laterButton: ButtonLabelContent = ButtonLabelContent(4)
        val resumeButton = ButtonLabelContent(5)
        val fallbackButton = ButtonLabelContent(6)
    }
}
