package app.config

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** Refreshes the remote config while [state] is true. */
class ConditionalDelayCoroutine(
    val state: State<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read once. When it is false, nothing is refreshed and the coroutine simply
        // ends.
        if (state.value) {
            RemoteConfigRepository.refresh(false)
        }
    }
}
