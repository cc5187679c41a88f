/*
 * Exchanges a Google ID token for a session through the API, then stores the session, sets the
 * analytics user id and registers the token. The view model's state moves from Loading to Error or
 * Success.
 */
package app.auth

import app.analytics.Analytics
import app.util.ErrorMessageMapper
import com.teltara.partnerapp.core.network.model.GoogleLoginRequest
import com.teltara.partnerapp.push.BmlMessagingService
import java.util.concurrent.CancellationException
import org.json.JSONObject

suspend fun googleSignInAction(viewModel: AuthViewModel, idToken: String) {
        // Every path below replaces Loading with either Error or Success.
        viewModel._uiState.value = AuthUiState.Loading
        try {
            val apiResult = viewModel.api.loginWithGoogle(GoogleLoginRequest(idToken))
            val response = apiResult.raw()
            val loginResponse = apiResult.body()
            // A null body counts as failure even when the status is successful, so the saves below
            // never see a missing response.
            if (!response.isSuccessful || loginResponse == null) {
                // Prefer the server's "message" field; fall back to the HTTP status.
                val developerMessage = runCatching {
                    val errBody = apiResult.errorBody()?.string().orEmpty()
                    // A body like {"message":"Account disabled"} yields that text. An empty,
                    // non-JSON or message-less body throws and falls back to text such as "Google
                    // sign-in failed (401)".
                    JSONObject(errBody).getString("message")
                }.getOrNull() ?: "Google sign-in failed (${apiResult.code()})"
                viewModel._uiState.value = AuthUiState.Error(developerMessage)
                return
            }
            viewModel.prefs.saveSession(loginResponse.token, loginResponse.user.name, loginResponse.user.email)
            Analytics.setUserId(loginResponse.user.id.toString())
            BmlMessagingService.registerToken(viewModel.context, loginResponse.token)
            viewModel._uiState.value = AuthUiState.Success
        } catch (e: Exception) {
            // Cancellation is rethrown, so a cancelled coroutine is not reported as an error.
            if (e is CancellationException) {
                throw e
            }
            viewModel._uiState.value = AuthUiState.Error(ErrorMessageMapper.toMessage(e))
        }
}
