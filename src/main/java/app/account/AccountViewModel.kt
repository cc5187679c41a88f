package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LibraryApi
import app.prefs.SessionStore
import app.util.ErrorMessageMapper
import com.teltara.partnerapp.core.network.model.OtpSendRequest
import com.teltara.partnerapp.core.network.model.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The account screen's state and jobs. profile and loading are the writable flows the effects
 * set; user and isLoading are the same flows as the screen reads them.
 */
@HiltViewModel
class AccountViewModel @Inject constructor(
    val api: LibraryApi,
    val session: SessionStore,
) : ViewModel() {
    val profile = MutableStateFlow<User?>(null)
    val user: StateFlow<User?> = profile
    val message = MutableStateFlow<String?>(null)
    val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loading

    init {
        viewModelScope.launch { RefreshProfileEffect(this@AccountViewModel).invoke(this) }
    }

    fun clearMessage() {
        message.value = null
    }

    fun save(name: String, businessName: String) {
        viewModelScope.launch { ProfileUpdateEffect(this@AccountViewModel, name, businessName).invoke(this) }
    }

    fun changePassword(currentPassword: String, newPassword: String) {
        viewModelScope.launch { ChangePasswordEffect(this@AccountViewModel, currentPassword, newPassword).invoke(this) }
    }

    /** Runs the log-out job; onDone (leaving the screen) runs once the session is cleared. */
    fun logout(onDone: () -> Unit = {}) {
        viewModelScope.launch(block = LogOutJob(this, onDone))
    }

    /** Sends the account-deletion code to the user's phone. */
    fun sendCode() {
        val phone = profile.value?.phone ?: return
        viewModelScope.launch {
            loading.value = true
            try {
                val response = api.sendOtp(OtpSendRequest(phone))
                message.value = if (response.isSuccessful) "Code sent to $phone" else buildErrorMessage(response.errorBody()?.string())
            } catch (exception: Exception) {
                message.value = ErrorMessageMapper.toMessage(exception)
            } finally {
                loading.value = false
            }
        }
    }

    fun deleteAccount(password: String?, code: String?, onDone: () -> Unit) {
        viewModelScope.launch { DeleteAccountEffect(this@AccountViewModel, password, code, onDone).invoke(this) }
    }

    /** The server's JSON "message", else a generic failure text. */
    fun buildErrorMessage(errorBody: String?): String =
        runCatching { JSONObject(errorBody.orEmpty()).getString("message") }.getOrNull() ?: "Kuch galat ho gaya. Dobara try karein."
}
