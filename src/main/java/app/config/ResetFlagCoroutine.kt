package app.config

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Refreshes the remote config, then clears the checking flag. */
class ResetFlagCoroutine(val state: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If refresh throws, the flag stays true because the reset below is never reached.
        RemoteConfigRepository.refresh(true)
        state.value = false
    }
}
