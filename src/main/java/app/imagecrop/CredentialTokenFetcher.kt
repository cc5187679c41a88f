/*
 * Fetches a Google ID token through CredentialManager and turns every outcome into a SignInResult,
 * so callers match on the result instead of catching errors. Success yields GoogleIdToken, user
 * cancellation yields InitialState, and anything else yields a new FailedState.
 */
package app.imagecrop

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.teltara.partnerapp.R
import java.util.concurrent.CancellationException

internal sealed interface SignInResult
internal class FailedState : SignInResult
internal object InitialState : SignInResult
/**
 * Holds no state, so one shared object serves all callers.
 */
internal object CredentialTokenFetcher {

    suspend fun fetchToken(context: Context): SignInResult = try {
        // Both options use the same server client id: the first offers only accounts already
        // authorized for the app, the second offers any Google account, and both allow
        // auto-select.
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(
                GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(true)
                    .setServerClientId(context.getString(R.string.google_server_client_id))
                    .setAutoSelectEnabled(true)
                    .build()
            )
            .addCredentialOption(
                GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(false)
                    .setServerClientId(context.getString(R.string.google_server_client_id))
                    .setAutoSelectEnabled(true)
                    .build()
            )
            .build()
        // Suspends while the system sign-in UI is shown and throws on cancel or failure, which the
        // catch blocks below map to results.
        val result = CredentialManager.create(context).getCredential(context, request)
        val credential = result.credential

        // Sirf Google ID token wala custom credential hi kaam ka hai, baaki sab fail maana jayega.
        if (credential is CustomCredential && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
            GoogleIdToken(GoogleIdTokenCredential.createFrom(credential.data).idToken)
        } else {
            FailedState()
        }
    } catch (e: GetCredentialCancellationException) {
        InitialState // user ne khud dialog band kiya
    } catch (exception: Exception) {
        // CancellationException ko niglna nahi chahiye, warna coroutine ka cancel hona ruk jayega.
        if (exception is CancellationException) throw exception
        FailedState()
    }

}
