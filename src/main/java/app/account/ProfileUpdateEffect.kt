/*
 * Runs one profile save and writes straight into AccountViewModel's flows. loading is raised
 * around the request. A success replaces the shown profile with the server's reply and sets a
 * confirmation; a failed reply or a thrown exception sets message instead.
 */
package app.account

import app.util.ErrorMessageMapper
import com.teltara.partnerapp.core.network.model.UpdateProfileRequest
import kotlinx.coroutines.CoroutineScope

/** Saves name and business name (PUT auth/me); the reply becomes the shown profile. */
class ProfileUpdateEffect(
    val owner: AccountViewModel,
    val name: String,
    val businessName: String
) {
    suspend fun invoke(scope: CoroutineScope) {
        owner.loading.value = true
        try {
            val response = owner.api.updateMe(UpdateProfileRequest(name, businessName))
            if (response.isSuccessful) {
                owner.profile.value = response.body()
                owner.message.value = "Profile saved"
            } else {
                // buildErrorMessage uses the error body's JSON "message" and falls back to the
                // generic text when there is none.
                owner.message.value = owner.buildErrorMessage(response.errorBody()?.string())
            }
        } catch (exception: Exception) {
            owner.message.value = ErrorMessageMapper.toMessage(exception)
        } finally {
            // loading is cleared on every path, including a thrown exception.
            owner.loading.value = false
        }
    }
}
