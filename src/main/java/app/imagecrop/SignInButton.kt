package app.imagecrop

import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.common.ItemLambda
import kotlinx.coroutines.launch

/**
 * Full-width outlined button that runs fetchToken and hands a token to onIdTokenReady; a cancel
 * shows nothing, a failure shows a toast.
 */
@Composable
internal fun SignInButton(
    enabled: Boolean,
    onIdTokenReady: ItemLambda,
) {
    val ctx = LocalContext.current
    // Tied to the composition, so leaving it cancels a running fetch.
    val scope = rememberCoroutineScope()
    var busy by remember { mutableStateOf(false) }
    // Button tabhi chalega jab parent enable kare aur sign-in pehle se chal na raha ho.
    val ctl = enabled && !busy

    OutlinedButton(
        onClick  = {
            busy = true
            scope.launch {
                // CredentialTokenFetcher.fetchToken fail hone par exception nahi phenkta --
                // sealed SignInResult hi return karta hai.
                when (val result = CredentialTokenFetcher.fetchToken(ctx)) {
                    is GoogleIdToken -> onIdTokenReady(result.idToken)
                    InitialState -> Unit        // user ne khud cancel kiya -- koi message nahi, chupchap
                    is FailedState    -> Toast.makeText(ctx, "Google sign-in nahi ho paya. Dobara koshish karein.", Toast.LENGTH_SHORT).show()
                }
                // Reset after every result, cancel included, so another attempt is possible.
                busy = false
            }
        },
        modifier = Modifier.fillMaxWidth(),
        enabled  = ctl,
        content  =   { GoogleButtonContent(this) })
}
