package app.api

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Reload-on-signal registry: each view model registers the load it re-runs when the app-wide
 * signal ([SharedStates.online]) turns true again. The action lives as long as its owner: it is
 * collected in the owner's scope and dropped from [SharedStates.observers] when the owner is
 * cleared.
 */
object ApiCallbacks {
    @Suppress("UNCHECKED_CAST")
    fun register(owner: ViewModel, action: () -> Unit) {
        val observers = SharedStates.observers as MutableSet<Any>
        observers.add(owner)
        owner.addCloseable { observers.remove(owner) }
        owner.viewModelScope.launch {
            // The current value is skipped: the owner has just run its first load itself.
            SharedStates.onlineState.drop(1).filter { it }.collect(CollectorAdapter(action, 0))
        }
    }

    fun attach(owner: ViewModel, action: () -> Unit) = register(owner, action)

    fun registerReload(owner: ViewModel, action: () -> Unit) = register(owner, action)
}

fun registerCallback(owner: ViewModel, action: () -> Unit) = ApiCallbacks.register(owner, action)
