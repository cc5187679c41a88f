/*
 * A no-argument click handler whose kind picks the action: kind 0 sets a PostViewModel's
 * libraryId, kind 1 writes value into an Int state, and any other kind makes a ReviewsViewModel
 * load page value.
 */
package app.library.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import app.reviews.ui.ReviewsViewModel

class ClickAction : () -> Unit {
    private val kind: Int
    private val value: Int
    /**
     * Must be of the type that invoke casts to for this kind, or the click throws
     * ClassCastException.
     */
    private val target: Any

    constructor(value: Int, state: MutableState<Int>) {
        kind = 1
        this.value = value
        target = state
    }

    constructor(target: ViewModel, value: Int, kind: Int) {
        this.kind = kind
        this.value = value
        this.target = target
    }

    override fun invoke() {
        when (kind) {
            0 -> ((target as PostViewModel)).libraryId = value
            1 -> {
                val facilityOptions = PartnerSections.facilityOptions
                ((target as MutableState<Int>)).value = value
            }
            else -> ((target as ReviewsViewModel)).loadPage(value)
        }
    }
}
