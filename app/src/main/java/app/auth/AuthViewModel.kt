package app.auth

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LibraryApi
import app.prefs.SessionStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AuthViewModel(
    val api: LibraryApi,
    val prefs: SessionStore,
    val context: Context,
) : ViewModel() {

    /**
     * Typed Any so the same flow can hold BookingUiState, ReplyState, ErrorState2 and
     * BookingViewModel.
     */
    val _uiState = MutableStateFlow<Any>(BookingUiState)
    val uiStateFlow: StateFlow<Any> = _uiState.asStateFlow()

    /** Email/password login; both fields must be non-blank. */
    fun login(email: String, password: String) {
        // Blank input never reaches the network. Surrounding spaces on the password are not
        // stripped.
        if (email.isBlank() || password.isBlank()) {
            _uiState.value = ErrorState2("Email and password are required")
            return
        }
        // Runs in viewModelScope, so the call is cancelled when this ViewModel is cleared.
        viewModelScope.launch { emailLoginAction(this@AuthViewModel, email, password) }
    }

}
