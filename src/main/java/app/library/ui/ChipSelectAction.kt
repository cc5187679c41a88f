/*
 * Writes a chip tap into shared Compose state: kind 1 treats the value as a string set and toggles
 * the key, while kind 0 or any other kind replaces the value with the key.
 */
package app.library.ui

import androidx.compose.runtime.MutableState

class ChipSelectAction(
    private val key: String,
    state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    /**
     * The star-projected state is cast once so both String and Set values can be assigned.
     */
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> state.value = key
            // Toggle the key in the selected set
            1 -> state.value = if ((state.value as Set<String>).contains(key)) {
                (state.value as Set<String>) - key
            } else {
                (state.value as Set<String>) + key
            }
            else -> state.value = key
        }
    }
}
