/*
 * Pins the order in which LoginViewModel.mapAuthError checks raw error text. When a message
 * matches several keys, the first check wins: needs_name before invalid, invalid before expired,
 * and attempts or quota before a plain limit. Blank text gets the generic message, and
 * unrecognised text passes through unchanged.
 */
package app.auth

import org.junit.Assert.assertEquals
import org.junit.Test

class MapAuthErrorTest {
    @Test
    fun firstMatchWins() {
        val map = LoginViewModel::mapAuthError
        assertEquals("Is number par koi account nahi hai.", map("needs_name: invalid"))
        assertEquals("Galat OTP. Dobara check karein.", map("invalid or expired"))
        assertEquals("OTP expire ho gaya. Naya OTP maangein.", map("{\"message\":\"OTP expired\"}"))
        assertEquals("Bahut zyada tries. Kuch der baad try karein.", map("Too many attempts, limit hit"))
        assertEquals("Aaj ka OTP limit khatam. Kal dobara try karein.", map("quota limit reached"))
        assertEquals("Bahut zyada OTP requests. Kuch der baad try karein.", map("send limit"))
        assertEquals("Kuch gadbad ho gayi. Dobara try karein.", map(" "))
        assertEquals("Server busy", map("Server busy"))
    }
}
