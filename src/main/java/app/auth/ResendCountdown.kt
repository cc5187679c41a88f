/*
 * Waits one second, then decrements once; at zero or below it returns immediately.
 */
package app.auth

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resendCountdown(secondsLeft: MutableState<Int>) {
        if (secondsLeft.value > 0) {
            delay(1000)
            secondsLeft.value -= 1
        }
}
