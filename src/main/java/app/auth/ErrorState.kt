/*
 * Failure state carrying a message, which toString prints as Error(message=…).
 */
package app.auth

data class ErrorState(val message: String) : OtpState() {
    override fun toString(): String = "Error(message=$message)"
}
