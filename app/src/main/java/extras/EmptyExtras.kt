package extras

/** The default [CreationExtras] implementation with no mappings. */
class EmptyExtras private constructor() : CreationExtras() {
    /**
     * Holds no mappings, so every key reads as absent.
     */
    override fun <T> get(key: CreationExtras.Key<T>): T? = null

    companion object {
        /** An instance of [EmptyExtras]. */
        val EMPTY: EmptyExtras = EmptyExtras()
    }
}
