/*
 * A two-argument callback with two uses, picked by kind. Kind 0 hands the launcher, both states
 * and its arguments (a PickFor and a result callback) to PartnerSections.launchImagePicker. Kind 1
 * reads its arguments as two nullable strings and runs DeleteAccountEffect on the
 * AccountViewModel, in that view model's coroutine scope.
 */
package app.library.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.account.AccountViewModel
import app.account.DeleteAccountEffect
import app.config.StateActionLambda
import app.nav2.NavCallbackAction
import kotlinx.coroutines.launch

class PickerCallback : (Any?, Any?) -> Unit {
    private val kind: Int
    /**
     * Holds the launcher for kind 0 and the AccountViewModel for kind 1, as onCropped holds a
     * state or a NavCallbackAction; invoke casts both by kind.
     */
    private val picker: Any
    private val pickFor: MutableState<Any?>
    private val onCropped: Any

    constructor(picker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>, pickFor: MutableState<Any?>, onCropped: MutableState<Any?>) {
        this.kind = 0
        this.picker = picker
        this.pickFor = pickFor
        this.onCropped = onCropped
    }

    constructor(viewModel: AccountViewModel, callback: NavCallbackAction, state: MutableState<Any?>) {
        this.kind = 1
        this.picker = viewModel
        this.onCropped = callback
        this.pickFor = state
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> PartnerSections.launchImagePicker(((picker) as ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>), pickFor, (onCropped) as MutableState<Any?>, (p1) as PickFor, (p2) as (Any?) -> Any?)
            else -> {
                // For kind 1 the arguments are the password and the code; the one not in use is null.
                val firstText = p1 as String?
                val secondText = p2 as String?
                val callback = onCropped as NavCallbackAction
                val onDone = StateActionLambda(8, callback, pickFor)
                val viewModel = picker as AccountViewModel
                // Launched in viewModelScope, so the delete is cancelled if the view model is
                // cleared first.
                viewModel.viewModelScope.launch {
                    DeleteAccountEffect(viewModel, firstText, secondText, onDone).invoke(this)
                }
            }
        }
    }
}
