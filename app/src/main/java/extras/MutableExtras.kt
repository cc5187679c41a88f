package extras

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

/**
 * Typesafe map for extra state used to create objects.
 *
 * @constructor Create a [MutableExtras] with a set of initial values.
 * @param initialExtras The initial values.
 */
class MutableExtras(initialExtras: CreationExtras =
                        CreationExtras.Empty
) {

    // CreationExtras's constructor and map are internal to lifecycle; the public MutableCreationExtras
    // holds the mappings.
    private val map = MutableCreationExtras(initialExtras)

    operator fun <T> get(key: CreationExtras.Key<T>): T? {
        // The unchecked cast holds because set only stores values matching the key's type.
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    /**
     * Relates the given [key] to the given [value].
     *
     * @param key The key.
     * @param value The value.
     */
    fun <T> set(key: CreationExtras.Key<T>, value: T?) {
        // A null value is stored as a mapping, not removed.
        @Suppress("UNCHECKED_CAST")
        map[key] = value as T
    }
}
