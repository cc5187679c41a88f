/*
 * State for the code-entry step: phone, verification id, Firebase flag and an optional dev code.
 */
package app.auth

data class CodeEntry(val phone: String, val verificationId: String, val isFirebase: Boolean, val devCode: String?) : OtpState()
