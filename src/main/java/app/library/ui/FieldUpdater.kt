/*
 * Shapes edited form input by kind before storing it in a Compose MutableState: some kinds
 * truncate strings, some keep only digits, and others store the value as given. Because an
 * instance is itself a one-argument function, it can be passed directly as a change callback.
 */
package app.library.ui

import androidx.compose.runtime.MutableState
import java.io.File

/**
 * Writes edited form input into [state]; [kind] selects how the input is
 * trimmed or filtered to digits before it is stored.
 */
class FieldUpdater<T>(
    private val kind: Int,
    private val state: MutableState<T>,
) : (Any?) -> Unit {
    /**
     * A value of the wrong runtime type throws ClassCastException; the cast to T is unchecked.
     */
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            0 -> state.value = (value as String).take(5) as T
            // Filtering happens before truncation, so "12a34567" becomes "123456".
            1 -> state.value = (value as String).filter(Char::isDigit).take(6) as T
            2 -> state.value = (value as String).filter(Char::isDigit).take(4) as T
            3 -> state.value = value as Boolean as T
            4 -> state.value = value as File as T
            5 -> state.value = (value as String).take(80) as T
            6 -> state.value = value as String as T
            7 -> state.value = value as String as T
            8 -> state.value = value as Boolean as T
            9 -> state.value = value as String as T
            10 -> state.value = value as String as T
            11 -> state.value = value as String as T
            12 -> state.value = value as String as T
            13 -> state.value = value as String as T
            14 -> state.value = value as String as T
            15 -> state.value = value as String as T
            16 -> state.value = (value as String).filter(Char::isDigit).take(6) as T
            else -> state.value = value as String as T
        }
    }
}
