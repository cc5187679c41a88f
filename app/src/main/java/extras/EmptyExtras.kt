package extras

/** The default [CreationExtras] implementation with no mappings. */
class EmptyExtras private constructor() {
    /**
     * Holds no mappings, so every key reads as absent.
     */
    operator fun <T> get(key: androidx.lifecycle.viewmodel.CreationExtras.Key<T>): T? = null

    companion object {
        /** An instance of [EmptyExtras]. */
        val EMPTY: EmptyExtras = EmptyExtras()
    }
}
