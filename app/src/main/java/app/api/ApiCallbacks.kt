package app.api

import androidx.lifecycle.ViewModel

/**
 * The app-wide reload registry: each view model registers how it reloads; [reloadAll] runs them
 * all. A callback is dropped when its view model is cleared.
 */
object ApiCallbacks {
    private val callbacks = LinkedHashMap<ViewModel, () -> Unit>()

    fun register(owner: ViewModel, callback: () -> Unit) {
        synchronized(callbacks) { callbacks[owner] = callback }
        owner.addCloseable { synchronized(callbacks) { callbacks.remove(owner) } }
    }

    fun reloadAll() {
        synchronized(callbacks) { callbacks.values.toList() }.forEach { it() }
    }
}
