package app.auth

import com.google.firebase.auth.PhoneAuthProvider

suspend fun submitOtp(viewModel: LoginViewModel, usePhoneCredential: Boolean, verificationId: String, verificationCode: String, phone: String) {
    // Loading is shown before either path; both paths set their own final state, and this catch
    // covers what they let through, such as a failing getCredential call.
    viewModel._uiState.value = OtpState.Loading
    try {
        if (usePhoneCredential) viewModel.signInWithCredential(PhoneAuthProvider.getCredential(verificationId, verificationCode))
        else viewModel.verifyOtp(phone, verificationCode, null)
    } catch (e: Exception) { viewModel._uiState.value = ErrorState(LoginViewModel.mapAuthError(e.message ?: "")) }
}
