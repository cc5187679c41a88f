/*
 * Compose screens for phone-number OTP login. LoginScreen collects the view model's state and
 * picks between the phone form and the code form. Effects keyed on that state restart a 60-second
 * resend countdown on each CodeEntry, call onLoggedIn on LoggedIn, and pass a FirebaseApproved
 * phone to startFirebaseVerification along with the current activity. Each form keeps its own text
 * in remembered state, strips non-digits, and enables its button only when the input is complete.
 * Entered values go back through callbacks to viewModel.sendOtp and viewModel.verifyOtp.
 */
package app.auth

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.delay

@Composable
fun OtpCodeScreen(
    phone: String,
    devCode: String?,
    resendSeconds: Int,
    onVerify: (String) -> Unit,
    onResend: () -> Unit,
) {
    // The code lives only while this composable stays in composition, so leaving the code step
    // clears it.
    var code by remember { mutableStateOf("") }
    // The input filter caps the code at six digits, so this is true only for a full code.
    val ok = code.length == 6
    Text("OTP Darj Karein", style = MaterialTheme.typography.titleLarge)
    Spacer(Modifier.height(4.dp))
    Text("+91 $phone par 6-digit code bheja gaya hai", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    Spacer(Modifier.height(20.dp))
    // The tinted dev-code hint appears only when the send response included a code.
    if (devCode != null) { Text("Dev mode – code: $devCode", style = MaterialTheme.typography.bodySmall, modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.shapes.small).padding(12.dp, 8.dp)); Spacer(Modifier.height(12.dp)) }
    // Non-digits are dropped and the rest is cut to six, e.g. pasting "12-34 567" gives "1234567"
    // and then "123456".
    OutlinedTextField(value = code, onValueChange = { code = it.filter(Char::isDigit).take(6) }, modifier = Modifier.fillMaxWidth(), label = { Text("Verification Code") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword), singleLine = true)
    Spacer(Modifier.height(20.dp))
    Button(onClick = { onVerify(code) }, modifier = Modifier.fillMaxWidth(), enabled = ok, content = ButtonLabelLambda.verifyLabel)
    Spacer(Modifier.height(12.dp))
    // Resend stays disabled until LoginScreen's countdown reaches zero; resendButtonContent builds
    // the label from the remaining seconds.
    TextButton(onClick = onResend, modifier = Modifier.fillMaxWidth(), enabled = resendSeconds == 0, content = resendButtonContent(resendSeconds))
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScreen(
    onLoggedIn: () -> Unit,
    onBack: () -> Unit,
    viewModel: LoginViewModel = hiltViewModel(),
) {
    val uiState by viewModel.state.collectAsState()
    // The cast throws ClassCastException unless the local context is itself an Activity, which
    // Firebase verification below needs.
    val activity = LocalContext.current as Activity
    // Seconds left until a new code may be requested
    var resendSeconds by remember { mutableStateOf(0) }

    // This re-runs on every state change. Each CodeEntry arriving restarts the resend countdown at
    // 60 seconds.
    LaunchedEffect(uiState) {
        // The key is the state value, so a CodeEntry equal to the previous key does not relaunch
        // this and does not reset the countdown.
        when (uiState) {
            is CodeEntry -> resendSeconds = 60
            is OtpState.LoggedIn -> onLoggedIn()
            else -> {}
        }
    }
    // Firebase phone verification needs the hosting activity
    LaunchedEffect(uiState) {
        // A local copy is needed because Kotlin cannot smart-cast a delegated property.
        val current = uiState
        // Verification starts once per distinct FirebaseApproved value, not on every
        // recomposition.
        if (current is FirebaseApproved) viewModel.startFirebaseVerification(activity, current.phone)
    }
    // Ticks the resend countdown down once per second
    LaunchedEffect(resendSeconds) {
        // Each decrement changes the key, which relaunches this effect, so 60 reaches 0 after
        // about sixty one-second steps and then stops. Resetting to 60 mid-count cancels the
        // pending delay.
        if (resendSeconds > 0) {
            delay(1000)
            resendSeconds -= 1
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Login") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // Every state other than CodeEntry and ErrorState, including Loading and
            // FirebaseApproved, shows the phone form with no error.
            when (val current = uiState) {
                is CodeEntry -> OtpCodeScreen(
                    phone = current.phone,
                    devCode = current.devCode,
                    resendSeconds = resendSeconds,
                    onVerify = { viewModel.verifyOtp(current, it) },
                    onResend = { viewModel.sendOtp(current.phone) },
                )
                is ErrorState -> PhoneEntryScreen(current.message, viewModel::sendOtp)
                else -> PhoneEntryScreen(null, viewModel::sendOtp)
            }
        }
    }
}

@Composable
fun PhoneEntryScreen(
    errorMessage: String?,
    onSendOtp: (String) -> Unit,
) {
    var phone by remember { mutableStateOf("") }
    // Accepts exactly ten digits starting with 6 to 9, e.g. "9876543210" enables the button and
    // "5876543210" does not.
    val ok = phone.length == 10 && phone[0] in '6'..'9'
    Text("Mobile Number", style = MaterialTheme.typography.titleLarge)
    Spacer(Modifier.height(4.dp))
    Text("Apna 10-digit number dalein – OTP aayega.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    Spacer(Modifier.height(20.dp))
    if (errorMessage != null) { Text(errorMessage, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall, modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.errorContainer, MaterialTheme.shapes.small).padding(12.dp, 8.dp)); Spacer(Modifier.height(12.dp)) }
    // The Phone keyboard can offer symbols, so the filter keeps digits only, e.g. "+91 98765
    // 43210" becomes "919876543210" and then "9198765432".
    OutlinedTextField(value = phone, onValueChange = { phone = it.filter(Char::isDigit).take(10) }, modifier = Modifier.fillMaxWidth(), label = { Text("Mobile number") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone), singleLine = true)
    Spacer(Modifier.height(20.dp))
    Button(onClick = { onSendOtp(phone) }, modifier = Modifier.fillMaxWidth(), enabled = ok, content = ButtonLabelLambda.sendOtpLabel)
}
