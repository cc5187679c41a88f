/*
 * Sends an OTP request for one phone and writes each outcome into the view model's uiState.
 * Loading is set first. A successful response leads to FirebaseApproved when the provider is
 * "firebase", otherwise to CodeEntry. HTTP error bodies and thrown exceptions both become
 * ErrorState through their mappers.
 */
package app.auth

import app.util.ErrorMessageMapper
import com.teltara.partnerapp.core.network.model.OtpSendRequest

class SendOtpAction(
    private val viewModel: LoginViewModel,
    private val phone: String,
) {
    suspend operator fun invoke() {
        viewModel.uiState.value = OtpState.Loading
        runCatching {
            viewModel.api.sendOtp(OtpSendRequest(phone = phone))
        }.onSuccess { resp ->
            if (resp.isSuccessful) {
                val body = resp.body()!!
                viewModel.uiState.value = if (body.provider == "firebase")
                    FirebaseApproved(phone)
                else
                    CodeEntry(phone, devCode = body.devCode, verificationId = "", isFirebase = false)
            } else viewModel.uiState.value = ErrorState(LoginViewModel.mapAuthError(resp.errorBody()?.string().orEmpty()))
        }.onFailure { viewModel.uiState.value = ErrorState(ErrorMessageMapper.map(it)) }
    }
}
