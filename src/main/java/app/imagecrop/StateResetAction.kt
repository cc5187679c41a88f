/*
 * Writes one fixed value into a single Compose state when called as a no-argument callback: false,
 * true, null or the negation of the current Boolean, picked by caseId.
 */
package app.imagecrop

import androidx.compose.runtime.MutableState
import app.library.ui.PartnerSections

/**
 * Click/dismiss action that sets, clears or toggles a single [state], chosen by [caseId].
 */
internal class StateResetAction(private val caseId: Int, state: MutableState<*>) : Function0<Any?> {
    /**
     * Erasure means the real type parameter is not checked on assignment, so a wrongly typed value
     * only fails where the state is read.
     */
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    override fun invoke(): Any? {
        when (caseId) {
            0 -> { state.value = false }
            1 -> { state.value = false }
            // The state must already hold a non-null Boolean or the cast throws; true becomes
            // false and back, as in case 23.
            2 -> { val previous = state.value as Boolean; state.value = !previous }
            3 -> { state.value = false }
            4 -> { state.value = true }
            5 -> { state.value = true }
            6 -> { state.value = false }
            7 -> { state.value = null }
            8 -> { state.value = null }
            9 -> { state.value = null }
            10 -> { state.value = null }
            11 -> { state.value = null }
            12 -> { PartnerSections.facilityOptions; state.value = true }
            13 -> { PartnerSections.facilityOptions; state.value = null }
            14 -> { PartnerSections.facilityOptions; state.value = true }
            15 -> { PartnerSections.facilityOptions; state.value = true }
            16 -> { state.value = null }
            17 -> { state.value = null }
            18 -> { state.value = false }
            19 -> { state.value = true }
            20 -> { state.value = false }
            21 -> { state.value = false }
            22 -> { state.value = true }
            23 -> { val previous = state.value as Boolean; state.value = !previous }
            24 -> { state.value = null }
            else -> { state.value = null }
        }
        // Always returns Unit, so callers of Function0<Any?> get no result.
        return Unit
    }
}
