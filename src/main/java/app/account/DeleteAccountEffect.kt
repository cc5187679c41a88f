/*
 * Deletes the account through AccountViewModel's API, then drops the messaging token, clears the
 * session and calls onDeleted. Loading stays set for the whole attempt, and errors land in
 * owner.message.
 */
package app.account

import com.teltara.partnerapp.core.network.model.DeleteAccountRequest
import com.google.firebase.messaging.FirebaseMessaging
import app.util.ErrorMessageMapper
import kotlinx.coroutines.CoroutineScope
import java.io.IOException

class DeleteAccountEffect(
    val owner: AccountViewModel,
    val password: String?,
    val otp: String?,
    val onDeleted: () -> Unit
) {
    suspend fun invoke(scope: CoroutineScope) {
        val messages = owner.message
        val loading = owner.loading
        loading.value = true
        try {
            val response = owner.api.deleteAccount(DeleteAccountRequest(password = this.password, otp = this.otp))
            // An error response shows the parsed error body and returns before any local cleanup,
            // leaving the session intact. The finally block still resets loading.
            if (!response.isSuccessful) {
                messages.value = owner.buildErrorMessage(response.errorBody()?.string())
                return
            }
            // Failures here do not stop the deletion flow
            runCatching { FirebaseMessaging.getInstance().deleteToken() }
            // onDeleted runs only after the session is cleared. If either throws, the catch below
            // turns the exception into a message.
            owner.session.clearSession()
            this.onDeleted.invoke()
        } catch (exception: Exception) {
            // Network failures get a fixed connectivity text instead of the mapped message.
            messages.value = if (exception is IOException) "Internet chahiye — connection check karein." else ErrorMessageMapper.toMessage(exception)
        } finally {
            loading.value = false
        }
    }
}
