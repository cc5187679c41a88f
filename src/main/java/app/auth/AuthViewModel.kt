/*
 * Holds the authentication UI state and starts email or Google sign-in. The public functions
 * launch the top-level action functions in viewModelScope and pass this instance, so those actions
 * can read api, prefs and context and write _uiState. The UI observes only the read-only uiState.
 */
package app.auth

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.LibraryApi
import app.prefs.SessionStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(
    val api: LibraryApi,
    val prefs: SessionStore,
    @ApplicationContext val context: Context,
) : ViewModel() {

    /**
     * Left public so emailLoginAction and googleSignInAction can set Loading, Error and Success
     * from outside the class.
     */
    val _uiState = MutableStateFlow<AuthUiState>(AuthUiState.Idle)
    val uiState: StateFlow<AuthUiState> = _uiState.asStateFlow()

    /** Email/password login; both fields must be non-blank. */
    fun login(email: String, password: String) {
        if (email.isBlank() || password.isBlank()) {
            _uiState.value = AuthUiState.Error("Email and password are required")
            return
        }
        viewModelScope.launch { emailLoginAction(this@AuthViewModel, email, password) }
    }

    /** Google sign-in with the ID token from the account picker. */
    fun googleSignIn(idToken: String) {
        // No local check here, so an empty token goes straight into the request.
        viewModelScope.launch { googleSignInAction(this@AuthViewModel, idToken) }
    }

}
