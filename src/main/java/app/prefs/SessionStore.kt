/*
 * Keeps the signed-in session. The auth token lives in encrypted preferences and is mirrored in an
 * in-memory StateFlow. User name and email live in a DataStore exposed as a flow of pairs. The
 * constructor loads any saved token. saveSession and clearSession first clear the offline cache,
 * then update the secure store, the token flow and DataStore, in that order.
 */
package app.prefs

import android.content.Context

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import app.analytics.Analytics
import app.offline.CacheRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class SessionStore(context: Context) {
    private val appContext: Context = context
    private val userNameKey: Preferences.Key<String> = stringPreferencesKey("user_name")
    private val userEmailKey: Preferences.Key<String> = stringPreferencesKey("user_email")
    private val secureStore: SecurePrefsHolder = SecurePrefsHolder(context)
    private val tokenState: MutableStateFlow<String?> = MutableStateFlow(null)
    private val tokenFlow: StateFlow<String?> = this.tokenState.asStateFlow()
    /**
     * Emits a new (name, email) pair on each DataStore change; either part is null when its key is
     * absent.
     */
    private val dataStoreFlow: Flow<Pair<String?, String?>> = context.dataStore.data.map { prefs ->
        Pair(prefs[userNameKey], prefs[userEmailKey])
    }

    public fun getTokenFlow(): StateFlow<String?> {
        return tokenFlow
    }

    public fun getDataStoreFlow(): Flow<Pair<String?, String?>> {
        return dataStoreFlow
    }

    init {
        var token: String? = null
        try {
            val prefs = secureStore.getOrCreatePrefs()
            if (prefs != null) {
                token = prefs.getString("auth_token", null)
            }
        } catch (e: Exception) {
            synchronized(secureStore) {
                secureStore.resetPrefs(e)
            }
        }
        tokenState.value = token
    }

    public suspend fun clearSession() {
        Analytics.setUserId(null)
        CacheRepository.clear()
        secureStore.saveToken(null)
        tokenState.value = null
        // Removes every DataStore key, not only name and email.
        appContext.dataStore.edit { prefs ->
            prefs.clear()
        }
    }

    public suspend fun saveSession(token: String?, userName: String?, userEmail: String?) {
        CacheRepository.clear()
        secureStore.saveToken(token)
        tokenState.value = token
        appContext.dataStore.edit { prefs ->
            if (userName != null) {
                prefs[userNameKey] = userName
            }
            if (userEmail != null) {
                prefs[userEmailKey] = userEmail
            }
        }
    }
}
