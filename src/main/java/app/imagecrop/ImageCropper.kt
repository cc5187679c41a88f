package app.imagecrop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.AppTheme
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Shared in-app image cropper (drag to pan, pinch to zoom, a circle or square crop
 * frame). The crop is resized to the [CropSpec] output size.
 */
@Composable
fun CropDialog(
    uri: Uri,
    spec: CropSpec,
    onDone: (File) -> Unit,
    onCancel: () -> Unit,
) {
    // Keyed on uri so a new image clears the old bitmap, crop rect and error flag; saving is not
    // keyed and carries over.
    val ctx = LocalContext.current
    val source = remember(uri) { mutableStateOf<Bitmap?>(null) }
    val loadError = remember(uri) { mutableStateOf(false) }
    val saving = remember { mutableStateOf(false) }
    val cropRect = remember(uri) { mutableStateOf<Rect?>(null) }
    // Reruns the decode (on the IO dispatcher) whenever uri changes. A thrown exception or a null
    // result sets loadError.
    LaunchedEffect(uri) {
        try {
            LoadBitmapAction(ctx, uri, source, loadError)(this)
        } catch (e: Exception) {
            loadError.value = true
        }
    }

    // Turning off the platform default width lets the dialog content size itself instead of using
    // the standard dialog width.
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) { PhotoScreenContent(spec, cropRect, source, loadError, onCancel, saving, onDone, ctx)() }
}

@Throws(IOException::class)
fun decodeSampledBitmap(ctx: Context, uri: Uri): Bitmap? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // A software allocation keeps the pixels in CPU memory for the later crop, scale and
        // compress steps; the longest side is brought down to 2400 px while decoding.
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(ctx.contentResolver, uri), ImageHeaderListener())
    } else {
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        ctx.contentResolver.openInputStream(uri)
            ?.use { BitmapFactory.decodeStream(it, null, opts) }
        // Doubles sample until the longest side fits 2400. For a 5000 px side, 5000/2 = 2500 is
        // still too big and 5000/4 = 1250 fits, so sample is 4. If the bounds are unknown, largest
        // is negative and sample stays 1.
        val maxSide = 2400
        var sample = 1
        val largest = max(opts.outWidth, opts.outHeight)
        while (largest / sample > maxSide) sample *= 2
        // The first stream was consumed by the bounds pass, so a fresh one is opened.
        ctx.contentResolver.openInputStream(uri)
            ?.use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
    }

/** Big circle/square crop frame with drag-to-pan and pinch-to-zoom gestures. */
@Composable
fun CropPreview(
    source: Bitmap,
    cropW: Float,
    cropH: Float,
    spec: CropSpec,
    onCropRect: (Rect) -> Unit,
) {
    val img = remember(source) { source.asImageBitmap() }
    // The larger ratio makes the image cover the frame on both axes. A 1000x1000 frame with a
    // 2000x1000 source gives max(0.5, 1.0) = 1.0, so the image overflows sideways.
    val base = max(cropW / source.width, cropH / source.height)   // scale that fills the frame
    val scale = remember(source) { mutableFloatStateOf(1f) }      // zoom factor over the fill scale
    val offX = remember(source) { mutableFloatStateOf(0f) }       // pan, px (preview units)
    val offY = remember(source) { mutableFloatStateOf(0f) }

    val drawScale = base * scale.floatValue
    // Centers the scaled image and then adds the pan. In the example above, left = (1000 - 2000) /
    // 2 = -500 with no pan, so the frame maps to source x 500..1500.
    val left = 0f + offX.floatValue + (cropW - source.width * drawScale) / 2f
    val top = 0f + offY.floatValue + (cropH - source.height * drawScale) / 2f

    // Source-pixel crop rect, fed back to the parent for saving.
    val cropRect = Rect(
        ((0f - left) / drawScale).roundToInt().coerceIn(0, source.width - 1),
        ((0f - top) / drawScale).roundToInt().coerceIn(0, source.height - 1),
        ((cropW - left) / drawScale).roundToInt().coerceIn(1, source.width),
        ((cropH - top) / drawScale).roundToInt().coerceIn(1, source.height),
    )
    // Rect has value equality, so the parent is called again only when the mapped rect actually
    // changes.
    LaunchedEffect(cropRect) { onCropRect(cropRect) }

    val density = LocalDensity.current
    val shape = if (spec.round) CircleShape else RoundedCornerShape(8.dp)
    Box(
        modifier = Modifier
            .size(with(density) { cropW.toDp() }, with(density) { cropH.toDp() })
            .clip(shape)
            .border(2.dp, AppTheme.accent, shape)
            .pointerInput(source) {
                // pinch to zoom, drag to pan.
                detectTransformGestures(onGesture = ZoomPanGestureLambda(scale, offX, offY, base, source, cropW, cropH))
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Offsets and sizes are truncated to whole pixels, so the drawing can differ from the
            // rounded crop rect by under a pixel.
            drawImage(image = img, dstOffset = IntOffset(left.toInt(), top.toInt()),
                dstSize = IntSize((source.width * drawScale).toInt(), (source.height * drawScale).toInt()))
        }
    }
}

/**
 * Crops [source] to [crop], scales it to the [CropSpec] output size, saves it to the
 * cache as a JPEG and returns the file.
 */
@Throws(FileNotFoundException::class)
fun saveCroppedImage(ctx: Context, source: Bitmap, crop: Rect, spec: CropSpec): File {
    // A zero width or height would throw, so each is raised to at least 1.
    val cropped = Bitmap.createBitmap(
        source, crop.left, crop.top,
        crop.width().coerceAtLeast(1), crop.height().coerceAtLeast(1),
    )
    // Scales straight to the spec size, so a crop whose aspect differs from outWidth:outHeight is
    // stretched.
    val sized = Bitmap.createScaledBitmap(cropped, spec.outWidth, spec.outHeight, true)
    val dir = File(ctx.cacheDir, "crops").apply { mkdirs() }
    // The millisecond timestamp gives each save its own file name.
    val out = File(dir, "crop_${System.currentTimeMillis()}.jpg")
    FileOutputStream(out).use { sized.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    // Both create calls may return their input unchanged. The identity checks never recycle the
    // caller's source or a bitmap that is still the compressed result.
    if (sized !== cropped) sized.recycle()
    if (cropped !== source) cropped.recycle()
    return out
}
