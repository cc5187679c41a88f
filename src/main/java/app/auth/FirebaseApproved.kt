/*
 * State that tells LoginScreen to start Firebase verification for this phone.
 */
package app.auth

data class FirebaseApproved(val phone: String) : OtpState()
