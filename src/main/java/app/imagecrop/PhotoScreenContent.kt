/*
 * Lays out the full-screen crop step as a column: a heading and hint, a weighted area that hosts
 * BoxContentLambda, and a row with retake and confirm buttons. Every piece of state is a
 * MutableState or callback passed in by the caller. This class only reads those values and
 * forwards the same instances to BoxContentLambda and ConfirmCropAction, so both share one bitmap,
 * offset and confirmation flag. Because bitmap and confirmed are read here during composition,
 * changes to them recompose the screen and update whether confirm can be pressed.
 */
package app.imagecrop

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import android.graphics.Rect
import app.theme.AppColors
import java.io.File

class PhotoScreenContent(
    val `$config`: CropSpec,
    val `$offset`: MutableState<Rect?>,
    val `$bitmap`: MutableState<Bitmap?>,
    val `$loadFailed`: MutableState<Boolean>,
    val `$onRetake`: () -> Unit,
    val `$confirmed`: MutableState<Boolean>,
    val `$onConfirm`: (File) -> Unit,
    val `$context`: Context,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The heading depends only on the spec's round flag.
            val title = if (`$config`.round) "Photo ko gol frame me set karein" else "Photo ko frame me set karein"
            Text(title, color = Color.White, style = MaterialTheme.typography.titleMedium)
            Text(
                "Do ungliyon se zoom, ek se khiskaayein",
                color = Color.White.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.height(16.dp))
            // weight(1f) gives this box all the vertical space left after the header, spacers and
            // buttons. Those leftover constraints are what BoxContentLambda uses to size the crop
            // frame.
            BoxWithConstraints(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // A new BoxContentLambda is built on each recomposition and called at once with
                // this box's constraint scope.
                BoxContentLambda(`$config`, `$offset`, `$bitmap`, `$loadFailed`)(this)
            }
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Both buttons take weight(1f), so they split the row's width evenly after the 12
                // dp gap.
                OutlinedButton(
                    onClick = `$onRetake`,
                    modifier = Modifier.weight(1f),
                    content = PhotoScreenButtonContent.retakeLabel,
                )
                // Confirm is available once the photo has loaded and it has not been confirmed yet.
                val enabled = `$bitmap`.value != null && !`$confirmed`.value
                // With a loaded bitmap and confirmed false the button is enabled. Once confirmed
                // turns true it stays disabled whatever the bitmap holds. The click handler gets
                // the row scope and the same shared states and callbacks used above.
                Button(
                    onClick = ConfirmCropAction(
                        this,
                        `$onConfirm`,
                        `$bitmap`,
                        `$offset`,
                        `$confirmed`,
                        `$context`,
                        `$config`,
                        `$loadFailed`,
                    ),
                    modifier = Modifier.weight(1f),
                    enabled = enabled,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppColors.Accent,
                        contentColor = AppColors.OnAccent,
                    ),
                    content = PhotoScreenButtonContent.confirmLabel,
                )
            }
        }
    }
}
