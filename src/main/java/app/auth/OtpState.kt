package app.auth

/** The phone-OTP login's screen state. */
sealed class OtpState {
    /** A code is being sent or checked. */
    object Loading : OtpState()

    /** Signed in as an owner; the screen moves on to the dashboard. */
    object LoggedIn : OtpState()
}

/** Nothing sent yet: phone entry. */
object IdleOtpState : OtpState()
