package app.imagecrop

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Content of the "Continue with Google" outlined button: a bold "G", a spacer and the label.
 */
internal object GoogleButtonContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = "G", fontWeight = FontWeight.ExtraBold)
        // Separates the "G" mark from the label text.
        Spacer(Modifier.width(10.dp))
        Text(text = "Continue with Google")
    }
}
