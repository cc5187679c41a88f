package extras

/**
 * Typesafe map for extra state used to create objects.
 *
 * @constructor Create a [MutableExtras] with a set of initial values.
 * @param initialExtras The initial values.
 */
class MutableExtras(initialExtras: CreationExtras =
                        EmptyExtras.EMPTY
) : CreationExtras() {

    init {
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: CreationExtras.Key<T>): T? {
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
        map[key] = value
    }
}
