/*
 * Starts Firebase phone verification for the number held in an approved OTP state. Results go to
 * PhoneAuthCallbacks, which is bound to the view model and that number.
 */
package app.auth

import android.app.Activity
import androidx.compose.runtime.State
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import java.util.concurrent.TimeUnit

fun sendFirebaseOtp(viewModel: LoginViewModel, activity: Activity, phoneState: State<OtpState>) {
    val phone = phoneState.value
    // Any state other than FirebaseApproved sends no OTP.
    if (phone !is FirebaseApproved) return
    val callbacks = PhoneAuthCallbacks(viewModel, phone.phone)
    val auth = FirebaseAuth.getInstance()
    val timeoutSec = 60L
    // "+91" is prepended to the stored number, and verification times out after 60 seconds.
    val options = PhoneAuthOptions.newBuilder(auth)
        .setPhoneNumber("+91" + phone.phone)
        .setTimeout(timeoutSec, TimeUnit.SECONDS)
        .setActivity(activity)
        .setCallbacks(callbacks)
        .build()
    PhoneAuthProvider.verifyPhoneNumber(options)
}
