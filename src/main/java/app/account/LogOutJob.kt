package app.account

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

/** Logs out: unregisters this device's push token, deletes it, clears the session, then onDone. */
class LogOutJob(val viewModel: AccountViewModel, val onDone: () -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The device is unregistered while the session's token still authorises the call; failures
        // here do not stop the log-out.
        val authToken = viewModel.session.getTokenFlow().value
        runCatching {
            val messaging = FirebaseMessaging.getInstance()
            viewModel.api.unregisterDevice("Bearer $authToken", messaging.token.await())
            messaging.deleteToken().await()
        }
        viewModel.session.clearSession()
        onDone()
    }
}
