package app.auth

import androidx.lifecycle.viewModelScope
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.coroutines.launch

/**
 * Turns Firebase phone-verification events into states on the view model's flow.
 */
class PhoneAuthCallbacks(private val viewModel: LoginViewModel, private val phone: String) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
        // isFirebase is true, so a later verifyOtp builds a Firebase credential from this
        // verification ID; the resend token is not kept.
        viewModel._uiState.value = CodeEntry(phone, verificationId, true, null)
    }
    /**
     * Instant or auto-retrieved verification skips code entry; the launch is needed because
     * signInWithCredential suspends.
     */
    override fun onVerificationCompleted(credential: PhoneAuthCredential) { viewModel.viewModelScope.launch { viewModel.signInWithCredential(credential) } }
    override fun onVerificationFailed(e: FirebaseException) {
        // A null message becomes empty, matching no branch and giving the generic send-failure
        // text.
        val msg = e.message ?: ""
        // Firebase error text is matched case-sensitively to pick a user-facing message
        val friendly = when { msg.contains("quota") -> "Aaj ka OTP limit khatam ho gaya. Kal dobara try karein."; msg.contains("invalid") -> "Phone number sahi nahi hai."; msg.contains("network") -> "Network error. Internet check karein."; else -> "OTP bhejna fail hua. Dobara try karein." }
        viewModel._uiState.value = ErrorState(friendly)
    }
}
