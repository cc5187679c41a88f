package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class OtpStateContent(
    val uiState: State<OtpState>,
    val viewModel: LoginViewModel,
    val dialogState: MutableState<Int>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Padding comes before verticalScroll, so it stays outside the scrolling area. Content is
        // centred when it fits and scrolls when it is taller.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Reading uiState.value recomposes this block on every state change. An error returns
            // to phone entry with its message. CodeEntry hands verification to OwnerLazyContent
            // kind 0 and shows dialogState as the resend countdown. LoggedIn draws
            // nothing.
            when (val s = uiState.value) {
                is IdleOtpState, is ErrorState -> PhoneEntryScreen(
                    if (s is ErrorState) s.message else null,
                    { phone -> viewModel.sendOtp(phone) }
                )
                is OtpState.Loading, is FirebaseApproved -> Box(
                    modifier = Modifier.fillMaxWidth().height(200.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                        CircularProgressIndicator()
                        // Only FirebaseApproved adds the caption; Loading shows the
                        // spinner alone.
                        if (s is FirebaseApproved) {
                            Spacer(Modifier.height(12.dp))
                            Text(
                                "OTP bheja ja raha hai…",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
                is CodeEntry -> OtpCodeScreen(phone = s.phone, devCode = s.devCode, resendSeconds = dialogState.value, onVerify = { code -> OwnerLazyContent(0, viewModel, s).invoke(code) }, onResend = { viewModel.resendOtp(s, dialogState) })
                is OtpState.LoggedIn -> Unit
            }
        }
    }
}
