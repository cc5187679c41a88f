/*
 * Starts the image picker for a given result callback: kind 0 calls
 * PartnerSections.launchImagePicker with PickFor.TEAM and any other kind with PickFor.POST,
 * passing the launcher and both states unchanged.
 */
package app.library.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.runtime.MutableState

class PickerLauncher : ((Any?) -> Any?) -> Unit {
    private val kind: Int
    private val picker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
    private val pickFor: MutableState<Any?>
    private val onCropped: MutableState<Any?>

    /**
     * kind is fixed at construction, so one instance always picks for the same target.
     */
    constructor(picker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>, pickFor: MutableState<Any?>, onCropped: MutableState<Any?>, kind: Int) {
        this.kind = kind
        this.picker = picker
        this.pickFor = pickFor
        this.onCropped = onCropped
    }

    /**
     * p1 is passed on as the callback that receives the picked image.
     */
    override fun invoke(p1: (Any?) -> Any?) {
        when (kind) {
            0 -> PartnerSections.launchImagePicker(picker, pickFor, onCropped, PickFor.TEAM, p1)
            else -> PartnerSections.launchImagePicker(picker, pickFor, onCropped, PickFor.POST, p1)
        }
    }

    // Picks for the post composer: the cropped file goes into [photo]
    fun pick(photo: MutableState<java.io.File?>) = invoke(app.imagecrop.StateSetter(19, photo))
}
