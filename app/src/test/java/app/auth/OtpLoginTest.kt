/*
 * Exercises phone OTP login inside MainActivity against the stub server. It covers the
 * server-issued code and also the Firebase provider, which is chosen through a server setting.
 * Each test swaps the activity content for AuthRoute, types a number and requests a code. The
 * dev-mode code the screen displays is read from its semantics and typed back. Success shows
 * through the onLogin callback and through the token in the activity's AuthViewModel prefs.
 */
package app.auth

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.teltara.partnerapp.MainActivity
import com.teltara.partnerapp.StubServerRule
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The `otp_login` screen: phone OTP by the server's code and through Firebase. */
@RunWith(AndroidJUnit4::class)
class OtpLoginTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()
    private var loggedIn = false

    /** Idles the main looper while waiting: the app's callbacks run there. */
    private fun waitUntilLoggedIn() = rule.waitUntil(TIMEOUT) { rule.waitForIdle(); loggedIn }

    /**
     * Looked up on every read; ViewModelProvider returns the AuthViewModel scoped to the activity.
     */
    private val token get() = ViewModelProvider(rule.activity)[AuthViewModel::class.java].prefs.getTokenFlow().value

    private fun sendOtp(phone: String) {
        // setContent must run on the UI thread; it replaces whatever MainActivity showed at start.
        rule.runOnUiThread { rule.activity.setContent { AuthRoute(onLogin = { loggedIn = true }, onBack = {}) } }
        rule.onNodeWithText("Mobile number").performTextInput(phone)
        rule.onNodeWithText("OTP Bhejein").performClick()
    }

    private fun waitForText(text: String) =
        rule.waitUntil(TIMEOUT) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Types the code the server showed in dev mode and verifies it. */
    private fun enterDevCode() {
        waitForText("Dev mode")
        // Reads the node's text list instead of asserting on it, so the code can be pulled out.
        val shown = rule.onNodeWithText("Dev mode", substring = true).fetchSemanticsNode().config[SemanticsProperties.Text]
        // The code is the last six characters of the first text; for example, a line ending in
        // 482913 gives 482913.
        rule.onNodeWithText("Verification Code").performTextInput(shown.first().text.takeLast(6))
        rule.onNodeWithText("Verify Karein").performClick()
    }

    @Test
    fun serverCodeLogsInTheOwner() {
        sendOtp("9800000001")
        enterDevCode()
        waitUntilLoggedIn()
        assertNotNull(token)
    }

    @Test
    fun firebaseVerificationLogsInTheOwner() {
        // The provider is switched before sending, and no code is typed: the test expects login to
        // complete without one.
        server.server.store.settings["otp_provider"] = JsonPrimitive("firebase")
        sendOtp("9800000001")
        waitUntilLoggedIn()
        assertNotNull(token)
    }

    @Test
    fun nonOwnerIsRefusedAndSignedOut() {
        // A seeded number whose account is not an owner.
        sendOtp("9800000002")
        enterDevCode()
        waitForText("Yeh account partner portal ke liye nahi hai.")
        // Refused even though the code verified: no token is left stored.
        assertNull(token)
    }
}
