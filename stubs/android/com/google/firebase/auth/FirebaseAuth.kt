/*
 * Stand-in for Firebase Auth (not served by Maven Central; real phone verification needs Google's
 * servers and an SMS). Only the members the app calls. The "SMS" is read at once, as Android's
 * automatic code retrieval does: the callbacks get onCodeSent and then onVerificationCompleted.
 * A signed-in user's ID token is "firebase:<phone>", which the stub server checks at auth/otp/verify.
 */
package com.google.firebase.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.TimeUnit

class FirebaseAuth private constructor() {
    /** Codes sent and not yet used: verification id to (phone, code). */
    internal val pending = mutableMapOf<String, Pair<String, String>>()
    private var currentUser: FirebaseUser? = null

    /**
     * Returns an already completed Task in this stub, unlike Firebase, which completes it after a
     * server call; pending codes here never expire until used.
     */
    fun signInWithCredential(credential: PhoneAuthCredential): Task<AuthResult> = synchronized(this) {
        val (phone, code) = pending[credential.verificationId]
            ?: return Tasks.forException(FirebaseException("The verification ID used to create the phone auth credential is invalid."))
        if (code != credential.smsCode) {
            return Tasks.forException(FirebaseException("The sms verification code used to create the phone auth credential is invalid."))
        }
        pending.remove(credential.verificationId)
        val user = FirebaseUser(phone)
        currentUser = user
        Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class AuthResult(val user: FirebaseUser?)

class FirebaseUser(val phoneNumber: String) {
    /**
     * forceRefresh is ignored in this stub, unlike Firebase, which fetches a new token from its
     * servers when it is true.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult("firebase:$phoneNumber"))
}

class GetTokenResult(val token: String?)

class PhoneAuthCredential(val verificationId: String, val smsCode: String)

class PhoneAuthOptions private constructor(
    val auth: FirebaseAuth, val phoneNumber: String, val activity: Activity?, val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks,
) {
    class Builder(private val auth: FirebaseAuth) {
        private var phoneNumber = ""
        private var activity: Activity? = null
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
        /**
         * Timeout and unit are ignored in this stub, unlike Firebase, which waits that long for
         * automatic SMS retrieval.
         */
        fun setTimeout(timeout: Long, unit: TimeUnit) = this
        fun setActivity(activity: Activity) = apply { this.activity = activity }
        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) = apply { this.callbacks = callbacks }
        fun build() = PhoneAuthOptions(auth, phoneNumber, activity, checkNotNull(callbacks) { "callbacks are required" })
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth) = Builder(auth)
    }
}

class PhoneAuthProvider private constructor() {
    abstract class OnVerificationStateChangedCallbacks {
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
    }

    class ForceResendingToken internal constructor()

    companion object {
        private val random = SecureRandom()

        /** "Sends" a code to an E.164 number and delivers it on the main thread. */
        @JvmStatic
        fun verifyPhoneNumber(options: PhoneAuthOptions) {
            val callbacks = options.callbacks
            val main = Handler(Looper.getMainLooper())
            if (!Regex("\\+[1-9][0-9]{7,14}").matches(options.phoneNumber)) {
                main.post { callbacks.onVerificationFailed(FirebaseException("The format of the phone number provided is incorrect (invalid).")) }
                return
            }
            val verificationId = UUID.randomUUID().toString()
            val code = "%06d".format(random.nextInt(1_000_000))
            synchronized(options.auth) { options.auth.pending[verificationId] = options.phoneNumber to code }
            main.post {
                callbacks.onCodeSent(verificationId, ForceResendingToken())
                callbacks.onVerificationCompleted(PhoneAuthCredential(verificationId, code))
            }
        }

        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String) = PhoneAuthCredential(verificationId, smsCode)
    }
}
