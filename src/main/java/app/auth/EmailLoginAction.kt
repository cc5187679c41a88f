/*
 * Runs an email/password login against the API and reports the outcome through the view model's
 * state flow. The session is saved and the token registered only after a successful response.
 */
package app.auth

import app.analytics.Analytics
import app.util.ErrorMessageMapper
import com.teltara.partnerapp.core.network.model.LoginRequest
import com.teltara.partnerapp.push.BmlMessagingService

suspend fun emailLoginAction(viewModel: AuthViewModel, email: String, password: String) {
        viewModel._uiState.value = AuthUiState.Loading
        try {
            // The email is trimmed, but the password is sent exactly as typed.
            val apiResult = viewModel.api.login(
                LoginRequest(email.trim(), password, "partner"),
            )
            val response = apiResult.raw()
            if (!response.isSuccessful) {
                // Maps the HTTP status to a message; for example, 400 gives "Invalid email or
                // password" and 500 gives "Login failed (500)".
                val msg = when (apiResult.code()) {
                    400 -> "Invalid email or password"
                    403 -> "This account cannot access the partner portal"
                    else -> "Login failed (${apiResult.code()})"
                }
                viewModel._uiState.value = AuthUiState.Error(msg)
                return
            }
            // A successful response with no body throws here, and the catch block then reports it
            // as a mapped error.
            val loginResponse = apiResult.body()!!
            viewModel.prefs.saveSession(loginResponse.token, loginResponse.user.name, loginResponse.user.email)
            Analytics.setUserId(loginResponse.user.id.toString())
            BmlMessagingService.registerToken(viewModel.context, loginResponse.token)
            viewModel._uiState.value = AuthUiState.Success
        } catch (e: Exception) {
            viewModel._uiState.value = AuthUiState.Error(ErrorMessageMapper.toMessage(e))
        }
}
