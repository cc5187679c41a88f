/*
 * Successful sign-in result carrying the ID token string for the caller.
 */
package app.imagecrop

internal data class GoogleIdToken(val idToken: String) : SignInResult {
    override fun toString(): String = "Token(idToken=$idToken)"
}
