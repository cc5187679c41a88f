package extras

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The default [CreationExtras] implementation with no mappings. CreationExtras can only be
 * subclassed inside lifecycle (internal constructor), so this copy stands beside it.
 */
class EmptyExtras private constructor() {
    /**
     * Holds no mappings, so every key reads as absent.
     */
    operator fun <T> get(key: CreationExtras.Key<T>): T? = null

    companion object {
        /** An instance of [EmptyExtras]. */
        val EMPTY: EmptyExtras = EmptyExtras()
    }
}
