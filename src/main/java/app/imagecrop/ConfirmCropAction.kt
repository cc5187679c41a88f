/*
 * Builds a no-argument action that either saves a cropped bitmap or submits a shift form,
 * depending on which constructor made it. Both constructors pack their inputs into the same
 * generic fields, so each field means something different per kind and is cast back inside invoke.
 * The image path reports either a file or a failure flag, and the form path hands one ShiftRequest
 * to the handler.
 */
package app.imagecrop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableState
import app.library.ui.PartnerSections
import app.library.ui.SaveActionHandler
import com.teltara.partnerapp.core.network.model.Shift
import com.teltara.partnerapp.core.network.model.ShiftRequest
import java.io.File

// Kind 0 saves the cropped image; kind 1 submits the shift form.
class ConfirmCropAction private constructor(
  private val kind: Int,
  private val owner: Any?,
  private val callback: Any?,
  private val bitmapState: MutableState<Any?>,
  private val cropRectState: MutableState<Any?>,
  private val savingState: MutableState<Any?>,
  private val failedState: MutableState<Any?>,
  private val contextOrSeats: Any?,
  private val sourceOrActive: Any?
) : () -> Unit {

  /**
   * Kind 0: the context and crop spec fill the two trailing slots, which are later read back as
   * Context and CropSpec.
   */
  constructor(
    owner: RowScope,
    callback: (File) -> Unit,
    bitmapState: MutableState<*>,
    cropRectState: MutableState<*>,
    savingState: MutableState<*>,
    context: Context,
    cropSpec: CropSpec,
    failedState: MutableState<*>
  ) : this(0, owner, callback, bitmapState as MutableState<Any?>, cropRectState as MutableState<Any?>, savingState as MutableState<Any?>, failedState as MutableState<Any?>, context, cropSpec)

  /**
   * Kind 1: the shift is kept in the callback slot and only tested for null, and the seats and
   * active states fill the trailing slots.
   */
  constructor(
    owner: SaveActionHandler,
    shift: Shift?,
    name: MutableState<*>,
    start: MutableState<*>,
    end: MutableState<*>,
    fee: MutableState<*>,
    seats: MutableState<*>,
    active: MutableState<*>
  ) : this(1, owner, shift, name as MutableState<Any?>, start as MutableState<Any?>, end as MutableState<Any?>, fee as MutableState<Any?>, seats, active)

  override fun invoke() {
    when (kind) {
      0 -> {
        val context = contextOrSeats as Context
        val cropSpec = sourceOrActive as CropSpec
        // If the bitmap or crop rect is not set yet, the action returns without touching the
        // saving or failed flags.
        val bitmap = bitmapState.value as Bitmap? ?: return
        val cropRect = cropRectState.value as Rect? ?: return

        savingState.value = true
        // The save runs inside this call, and any exception becomes null, so it is reported
        // through failedState rather than thrown.
        val file = runCatching {
          saveCroppedImage(
            ctx = context,
            source = bitmap,
            crop = cropRect,
            spec = cropSpec
          )
        }.getOrNull()
        savingState.value = false

        if (file != null) {
          (callback as (File) -> Unit).invoke(file)
        } else {
          failedState.value = true
        }
      }

      else -> {
        val handler = owner as SaveActionHandler
        val seatsState = contextOrSeats as MutableState<*>
        val activeState = sourceOrActive as MutableState<*>
        PartnerSections.facilityOptions
        val name = (bitmapState.value as String).trim().toString()
        val start = (cropRectState.value as String).trim().toString()
        val end = (savingState.value as String).trim().toString()
        // A blank or non-numeric fee becomes 0.0; for example, "abc" gives 0.0.
        val fee = (failedState.value as String).toDoubleOrNull() ?: 0.0
        // Blank or non-numeric seats give null rather than 0.
        val seats = (seatsState.value as String?)?.toIntOrNull()
        // The active flag is sent only when a shift was supplied, otherwise null.
        val active = if (callback != null) activeState.value as Boolean else null
        handler.invoke(ShiftRequest(null, name, start, end, fee, seats, active))
      }
    }
  }
}
