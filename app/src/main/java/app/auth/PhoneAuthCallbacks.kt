package app.auth

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PhoneAuthCallbacks(private val viewModel: LoginViewModel, private val phone: String) : q2.u_2() {
    override fun onCodeSent(verificationId: String, token: q2.t_2) {
        // Keeps the phone and verificationId so the manually typed code can be checked later.
        viewModel._uiState.value = CodeEntry(phone, verificationId, null, true)
    }
    /**
     * Auto-verification skips code entry; sign-in runs in viewModelScope because this callback
     * cannot suspend.
     */
    override fun onVerificationCompleted(credential: q2.s) { viewModel.viewModelScope.launch { viewModel.signInWithCredential(credential) } }
    override fun onVerificationFailed(e: m2.h_2) {
        // A null message becomes empty and falls through to the generic text.
        val msg = e.message ?: ""
        // Firebase error text is matched case-sensitively to pick a user-facing message
        val friendly = when { msg.contains("quota") -> "Aaj ka OTP limit khatam ho gaya. Kal dobara try karein."; msg.contains("invalid") -> "Phone number sahi nahi hai."; msg.contains("network") -> "Network error. Internet check karein."; else -> "OTP bhejna fail hua. Dobara try karein." }
        viewModel._uiState.value = ErrorState(friendly)
    }
}
