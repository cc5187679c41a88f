package app.auth

suspend fun submitOtp(viewModel: LoginViewModel, usePhoneCredential: Boolean, phone: String, verificationCode: String, email: String) {
    // Set before signing in; any failure below replaces it with ErrorState.
    viewModel._uiState.value = ErrorOtpState
    try {
        if (usePhoneCredential) viewModel.signInWithCredential(q2.s(phone, verificationCode, null, null, true))
        else viewModel.verifyOtp(email, verificationCode, null)
    } catch (e: Exception) { viewModel._uiState.value = ErrorState(viewModel.mapAuthError(e.message ?: "")) }
}
