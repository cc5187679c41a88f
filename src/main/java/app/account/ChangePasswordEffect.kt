/*
 * Sends the change-password request through AccountViewModel's API, holding its loading flag up
 * for the whole call and reporting the outcome in its message state.
 */
package app.account

import com.teltara.partnerapp.core.network.model.ChangePasswordRequest
import app.util.ErrorMessageMapper
import kotlinx.coroutines.CoroutineScope

class ChangePasswordEffect(
    val owner: AccountViewModel,
    val currentPassword: String,
    val newPassword: String
) {
    /**
     * Every unsuccessful response gets the same failure text, and thrown errors go through
     * ErrorMessageMapper. The finally block clears loading on every path.
     */
    suspend fun invoke(scope: CoroutineScope) {
        val messages = owner.message
        val loading = owner.loading
        loading.value = true
        try {
            val response = owner.api.changePassword(ChangePasswordRequest(this.currentPassword, this.newPassword))
            if (response.isSuccessful) {
                messages.value = "Password changed"
            } else {
                messages.value = "Failed: check current password"
            }
        } catch (exception: Exception) {
            messages.value = ErrorMessageMapper.toMessage(exception)
        } finally {
            loading.value = false
        }
    }
}
