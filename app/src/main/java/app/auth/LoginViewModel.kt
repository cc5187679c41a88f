package app.auth

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LibraryApi
import app.prefs.SessionStore
import com.teltara.partnerapp.core.network.model.OtpVerifyRequest
import com.teltara.partnerapp.push.BmlMessagingService
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class LoginViewModel(private val api: LibraryApi, private val prefs: SessionStore, private val context: Context) : ViewModel() {

    val _uiState: MutableStateFlow<OtpState> = MutableStateFlow(IdleOtpState)
    val uiState: StateFlow<OtpState> = _uiState.asStateFlow()
    private var phone: String = ""

    // Signs in to Firebase, then exchanges the Firebase ID token with the backend
    internal suspend fun signInWithCredential(credential: q2.s) {
        try {
            // Any exception here, including a missing user or token, ends as a mapped ErrorState.
            val result = FirebaseAuth.getInstance().signInWithCredential(credential).await() as r2.C_2
            val user = result.a ?: throw Exception("Firebase token nahi mila")
            val tokenResult = FirebaseAuth.getInstance(m2.f_2.e(user.c)).c(user, false)?.await() as q2.n_2?
            val idToken = tokenResult?.a ?: throw Exception("Firebase token nahi mila")
            // Uses the phone stored by sendOtp. The code is empty because the ID token is sent
            // instead.
            verifyOtp(phone, "", idToken)
        } catch (e: Exception) { _uiState.value = ErrorState(mapAuthError(e.message ?: "")) }
    }

    /**
     * The first match wins, so order matters: text with both "invalid" and "expired" reads as a
     * wrong OTP. Unmatched non-blank text is shown unchanged.
     */
    internal fun mapAuthError(msg: String): String = when {
        msg.contains("needs_name") -> "Is number par koi account nahi hai."
        msg.contains("Wrong code") || msg.contains("invalid") -> "Galat OTP. Dobara check karein."
        msg.contains("expired") -> "OTP expire ho gaya. Naya OTP maangein."
        msg.contains("Too many") || msg.contains("blocked") -> "Bahut zyada tries. Kuch der baad try karein."
        msg.contains("quota") -> "Aaj ka OTP limit khatam. Kal dobara try karein."
        msg.contains("limit") -> "Bahut zyada OTP requests. Kuch der baad try karein."
        msg.isBlank() -> "Kuch gadbad ho gayi. Dobara try karein."
        else -> msg
    }

    internal suspend fun verifyOtp(identifier: String, code: String, idToken: String?) {
        // Network or call failures go through ErrorMessageMapper. Non-success responses are mapped
        // from their error body below.
        val response = runCatching { api.verifyOtp(OtpVerifyRequest(identifier, code, idToken)) }.getOrElse { _uiState.value = ErrorState(ErrorMessageMapper.toUserMessage(it)); return }
        if (!response.a.isSuccessful) { _uiState.value = ErrorState(mapAuthError(response.c?.string() ?: "")); return }
        // Relies on a successful response having a body.
        val login = response.b!!
        // Saved before the role check; a non-owner has the session cleared again.
        prefs.saveSession(login.token, login.user.name, login.user.email)
        D3.a_2.s(login.user.id.toString())
        FirebaseAuth.getInstance().b()
        if (login.user.role == "owner") {
            BmlMessagingService.registerPushToken(context, login.token)
            _uiState.value = OfferActionCallback
        } else { prefs.clearSession(); _uiState.value = ErrorState("Yeh account partner portal ke liye nahi hai. Partner email se login karein.") }
    }

    fun sendOtp(phone: String) {
        // Only the length is checked, not whether every character is a digit.
        if (phone.length != 10) { _uiState.value = ErrorState("10-digit mobile number chahiye"); return }
        this.phone = phone
        viewModelScope.launch { SendOtpAction(this@LoginViewModel, phone) }
    }
}
