/*
 * Stand-in for the Google account provider behind androidx.credentials (the real one needs Play
 * services). The app's manifest names it as the credential provider, which androidx.credentials
 * uses where the system has no credential service of its own (below Android 14, or a device
 * without it). It answers a Google ID option with the device's first Google account
 * (AccountManager, type "com.google"): an ID token with Google's claims (iss, aud = the option's
 * server client id, sub, email, email_verified, iat, exp) and no signature, since only Google can
 * sign one; the stub server checks its claims at auth/google.
 */
package stubs.credentials

import android.accounts.AccountManager
import android.content.Context
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor
import org.json.JSONObject

class GoogleAccountProvider(private val context: Context) : CredentialProvider {
    override fun isAvailableOnDevice() = true

    override fun onGetCredential(
        context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val account = AccountManager.get(context).getAccountsByType("com.google").firstOrNull()
        val option = request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
        executor.execute {
            if (account == null || option == null) {
                callback.onError(NoCredentialException("No Google account on this device"))
            } else {
                val idToken = idToken(account.name, option.serverClientId)
                val credential = GoogleIdTokenCredential.Builder().setId(account.name).setIdToken(idToken).build()
                callback.onResult(GetCredentialResponse(credential))
            }
        }
    }

    /** header.payload. of a JWT, base64url without padding; the signature part stays empty. */
    private fun idToken(email: String, audience: String): String {
        val now = System.currentTimeMillis() / 1000
        val claims = JSONObject().put("iss", "https://accounts.google.com").put("aud", audience)
            .put("sub", email).put("email", email).put("email_verified", true)
            .put("iat", now).put("exp", now + 3600)
        fun part(json: JSONObject) = Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return part(JSONObject().put("alg", "none").put("typ", "JWT")) + "." + part(claims) + "."
    }

    override fun onCreateCredential(
        context: Context, request: CreateCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) = executor.execute { callback.onError(CreateCredentialUnsupportedException()) }

    override fun onClearCredential(
        request: ClearCredentialStateRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) = executor.execute { callback.onResult(null) }
}
