/*
 * Lazily opens an encrypted SharedPreferences file and caches it. When the file is unreadable, it
 * deletes the file and its keystore master key, then retries once. getOrCreatePrefs is
 * synchronized, so only one thread builds the instance. resetPrefs clears the cache and raises
 * resetState. saveToken writes or removes the auth token and, if that throws, resets and repeats
 * the write on a fresh file.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import kotlinx.coroutines.flow.MutableStateFlow

import java.security.KeyStore

class SecurePrefsHolder(context: Context) {
    private val appContext: Context = context.applicationContext
    /**
     * Null until the first successful creation and after each reset. A null left by a failed retry
     * means the next getOrCreatePrefs call tries again.
     */
    @Volatile
    private var cachedPrefs: SharedPreferences? = null
    /**
     * Set to true by each reset and never set back to false here; it tells observers that stored
     * data was discarded.
     */
    val resetState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun createEncryptedPrefs(): SharedPreferences {
        val masterKey = MasterKey.Builder(appContext)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        val encrypted = EncryptedSharedPreferences.create(
            appContext,
            "partner_secure",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        return encrypted
    }

    @Synchronized
    fun getOrCreatePrefs(): SharedPreferences? {
        val existing = this.cachedPrefs
        if (existing != null) {
            return existing
        }
        val prefs: SharedPreferences? = try {
            createEncryptedPrefs()
        } catch (e: Exception) {
            resetPrefs(e)
            // One retry after wiping; without it the token lives only in memory
            runCatching { createEncryptedPrefs() }.getOrElse {
                Log.w("SecurePrefs", "encrypted prefs still unusable after reset; session kept in memory only", it)
                null
            }
        }
        this.cachedPrefs = prefs
        return this.cachedPrefs
    }

    fun resetPrefs(e: Exception) {
        Log.w("SecurePrefs", "encrypted prefs 'partner_secure' unreadable (${e.javaClass.simpleName}); deleting and starting fresh")
        // Cleared first so a later getOrCreatePrefs builds a new instance instead of returning the
        // broken one.
        this.cachedPrefs = null

        // Drop the unreadable file and its master key so both are recreated on next access
        runCatching {
            appContext.deleteSharedPreferences("partner_secure")
        }

        runCatching {
            val keystore = KeyStore.getInstance("AndroidKeyStore")
            keystore.load(null)
            keystore.deleteEntry("_androidx_security_master_key_")
        }

        this.resetState.value = true
    }

    fun saveToken(token: String?) {
        try {
            val prefs = getOrCreatePrefs()
            if (prefs != null) {
                val editor = prefs.edit()
                if (editor != null) {
                    if (token == null) {
                        editor.remove("auth_token")
                    } else {
                        editor.putString("auth_token", token)
                    }
                    editor.apply()
                }
            }
        } catch (e: Exception) {
            // Locks the same monitor as getOrCreatePrefs, so the reset cannot interleave with
            // another thread creating the prefs.
            synchronized(this) {
                resetPrefs(e)
            }
            runCatching {
                val prefs = getOrCreatePrefs()
                if (prefs != null) {
                    val editor = prefs.edit()
                    if (editor != null) {
                        // After a reset the fresh file holds no token, so a null token has nothing
                        // to remove.
                        if (token != null) {
                            editor.putString("auth_token", token)
                        }
                        editor.apply()
                    }
                }
            }
        }
    }

}
