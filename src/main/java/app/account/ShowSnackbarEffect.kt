/*
 * Shows message in the given host. showSnackbar suspends until the snackbar is dismissed or its
 * action is taken.
 */
package app.account

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class ShowSnackbarEffect(val snackbarHostState: SnackbarHostState, val message: String) {
    suspend fun invoke(scope: CoroutineScope) {
        this.snackbarHostState.showSnackbar(this.message)
    }
}
