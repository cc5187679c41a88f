/*
 * Fetches the current user and stores the body in owner.profile only on a successful response.
 * Errors and thrown failures leave the previous profile untouched.
 */
package app.account

import kotlinx.coroutines.CoroutineScope

class RefreshProfileEffect(val owner: AccountViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = owner.api.getMe()
            if (response.isSuccessful) {
                owner.profile.value = response.body()
            }
        } catch (exception: Exception) {
            // Refresh failures are ignored
        }
    }
}
