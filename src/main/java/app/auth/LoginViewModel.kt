package app.auth

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.api.LibraryApi
import app.prefs.SessionStore
import app.util.ErrorMessageMapper
import com.teltara.partnerapp.core.network.model.OtpVerifyRequest
import com.teltara.partnerapp.push.BmlMessagingService
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@HiltViewModel
class LoginViewModel @Inject constructor(val api: LibraryApi, private val prefs: SessionStore, @ApplicationContext private val context: Context) : ViewModel() {

    /**
     * All three properties share one flow: uiState is the same MutableStateFlow instance, and
     * state is a read-only view of it, so writes from the helpers appear in every one.
     */
    val _uiState: MutableStateFlow<OtpState> = MutableStateFlow(IdleOtpState)
    val uiState: MutableStateFlow<OtpState> = _uiState
    val state: StateFlow<OtpState> = _uiState.asStateFlow()
    /**
     * Only sendOtp assigns this, after its length check; signInWithCredential sends it to the
     * backend as the identifier.
     */
    private var phone: String = ""

    // Signs in to Firebase, then exchanges the Firebase ID token with the backend
    internal suspend fun signInWithCredential(credential: PhoneAuthCredential) {
        try {
            val result = FirebaseAuth.getInstance().signInWithCredential(credential).await()
            // A missing user and a missing token raise the same exception, which the catch below
            // maps to an ErrorState.
            val user = result.user ?: throw Exception("Firebase token nahi mila")
            // Passing false returns the cached ID token instead of forcing a refresh.
            val tokenResult = user.getIdToken(false).await()
            val idToken = tokenResult?.token ?: throw Exception("Firebase token nahi mila")
            // The code is empty on this path because the backend receives the Firebase ID token
            // instead; verifyOtp sets the final state.
            verifyOtp(phone, "", idToken)
        } catch (e: Exception) { _uiState.value = ErrorState(mapAuthError(e.message ?: "")) }
    }

    companion object {
    /**
     * Branches are tried in order on case-sensitive substrings, so "Too many requests, limit hit"
     * gets the tries message and "quota limit" gets the daily-limit one; unmatched non-blank text
     * is shown as is.
     */
    fun mapAuthError(msg: String): String = when {
        msg.contains("needs_name") -> "Is number par koi account nahi hai."
        msg.contains("Wrong code") || msg.contains("invalid") -> "Galat OTP. Dobara check karein."
        msg.contains("expired") -> "OTP expire ho gaya. Naya OTP maangein."
        msg.contains("Too many") || msg.contains("blocked") -> "Bahut zyada tries. Kuch der baad try karein."
        msg.contains("quota") -> "Aaj ka OTP limit khatam. Kal dobara try karein."
        msg.contains("limit") -> "Bahut zyada OTP requests. Kuch der baad try karein."
        msg.isBlank() -> "Kuch gadbad ho gayi. Dobara try karein."
        else -> msg
    }
    }

    internal suspend fun verifyOtp(identifier: String, code: String, idToken: String?) {
        // Thrown failures such as network errors go through ErrorMessageMapper, and the return
        // stops before any response is read.
        val response = runCatching { api.verifyOtp(OtpVerifyRequest(identifier, code, idToken)) }.getOrElse { _uiState.value = ErrorState(ErrorMessageMapper.toUserMessage(it)); return }
        // Non-success error bodies are matched by mapAuthError, so a body containing needs_name
        // shows the no-account message.
        if (!response.isSuccessful) { _uiState.value = ErrorState(mapAuthError(response.errorBody()?.string() ?: "")); return }
        val login = response.body()!!
        prefs.saveSession(login.token, login.user.name, login.user.email)
        Analytics.setUserId(login.user.id.toString())
        FirebaseAuth.getInstance().signOut()
        // Only the owner role keeps the session saved above; any other role has it cleared again
        // and sees an error.
        if (login.user.role == "owner") {
            BmlMessagingService.registerPushToken(context, login.token)
            _uiState.value = OtpState.LoggedIn
        } else { prefs.clearSession(); _uiState.value = ErrorState("Yeh account partner portal ke liye nahi hai. Partner email se login karein.") }
    }

    fun sendOtp(phone: String) {
        // Only the length is checked, so any ten characters pass.
        if (phone.length != 10) { _uiState.value = ErrorState("10-digit mobile number chahiye"); return }
        this.phone = phone
        viewModelScope.launch { SendOtpAction(this@LoginViewModel, phone)() }
    }

    /** Resend: the countdown starts again at 60 s. */
    fun resendOtp(entry: CodeEntry, counter: MutableState<Int>) {
        counter.value = 60
        sendOtp(entry.phone)
    }

    /** Firebase sends the code for the approved phone; its callbacks move the state on. */
    fun startFirebaseVerification(activity: Activity, phone: String) =
        sendFirebaseOtp(this, activity, mutableStateOf(FirebaseApproved(phone)))

    fun verifyOtp(entry: CodeEntry, code: String) {
        // The entry's isFirebase flag picks the path in submitOtp: either a Firebase credential
        // built from the verification ID, or the backend code check.
        viewModelScope.launch { submitOtp(this@LoginViewModel, entry.isFirebase, entry.verificationId, code, entry.phone) }
    }
}
