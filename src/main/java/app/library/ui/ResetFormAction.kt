package app.library.ui

import androidx.compose.runtime.MutableState

/**
 * The casts below are unchecked, so the state types must suit the kind; nothing checks them when
 * invoked.
 */
class ResetFormAction(
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kinds 0, 1 and 2 reset the same way; any kind above 2 clears a draft.
        when (kind) {
            // Kinds 0-2 close an add/edit dialog: first is the "adding" flag, second the item being edited.
            0 -> {
                (first as MutableState<Boolean>).value = false
                (second as MutableState<Any?>).value = null
            }
            1 -> {
                (first as MutableState<Boolean>).value = false
                (second as MutableState<Any?>).value = null
            }
            2 -> {
                (first as MutableState<Boolean>).value = false
                (second as MutableState<Any?>).value = null
            }
            // Clears a post draft: first is its text, second its photo.
            else -> {
                (first as MutableState<String>).value = ""
                (second as MutableState<Any?>).value = null
            }
        }
    }
}
