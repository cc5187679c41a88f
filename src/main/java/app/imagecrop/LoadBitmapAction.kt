/*
 * Decodes an image from a Uri off the main thread and publishes the result and a failure flag to
 * Compose state.
 */
package app.imagecrop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBitmapAction(private val appContext: Context, private val imageUri: Uri, private val bitmapState: MutableState<Bitmap?>, private val failedState: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val loaded = withContext(Dispatchers.IO) { decodeSampledBitmap(appContext, imageUri) }
    bitmapState.value = loaded
    // A successful load clears the flag, so a later retry resets an earlier failure.
    failedState.value = loaded == null
  }
}
