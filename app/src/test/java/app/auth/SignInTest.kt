/*
 * Tests email and Google sign-in in MainActivity against the stub server, and that clearing the
 * session undoes a login. Most tests swap the activity content for LoginScreen and type into
 * fields found by label. They then wait for either the onLoggedIn flag or a message. Results are
 * checked in the AuthViewModel's prefs, in Analytics.userId and in the stub server's devices
 * table. TIMEOUT is internal so the other auth tests in the package share it.
 */
package app.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.analytics.Analytics
import com.teltara.partnerapp.MainActivity
import com.teltara.partnerapp.StubServerRule
import kotlinx.coroutines.runBlocking
import login.LoginScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import stubs.server.int

/** Generous: the first call through OkHttp under Robolectric can take long. */
internal const val TIMEOUT = 30_000L

/** The `login` screen: email sign-in against the stub server. */
@RunWith(AndroidJUnit4::class)
class SignInTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()
    private var loggedIn = false

    /** Idles the main looper while waiting: the app's callbacks run there. */
    private fun waitUntilLoggedIn() = rule.waitUntil(TIMEOUT) { rule.waitForIdle(); loggedIn }

    /**
     * A getter, so each read fetches the activity's current AuthViewModel.
     */
    private val session get() = ViewModelProvider(rule.activity)[AuthViewModel::class.java].prefs

    /**
     * Shows only the login screen, replacing the activity's start content; onOtpLogin does nothing
     * because these tests never go there.
     */
    private fun show() = rule.runOnUiThread { rule.activity.setContent { LoginScreen(onLoggedIn = { loggedIn = true }, onOtpLogin = {}) } }

    private fun logIn(email: String, password: String) {
        // Replacement rather than input, so a second logIn call overwrites the previous entry
        // instead of appending to it.
        rule.onNodeWithText("Email").performTextReplacement(email)
        rule.onNodeWithText("Password").performTextReplacement(password)
        rule.onNodeWithText("Login").performClick()
    }

    private fun waitForText(text: String) =
        rule.waitUntil(TIMEOUT) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun emailLoginSavesSessionAndRegistersDevice() {
        show()
        logIn("owner@teltara.test", "owner123")
        waitUntilLoggedIn()
        assertNotNull(session.getTokenFlow().value)
        // Analytics holds the id as a string; 1 is the owner's id, the same one the devices row is
        // expected to carry.
        assertEquals("1", Analytics.userId)
        // Device registration is awaited rather than checked once, because it may land after the
        // login callback.
        rule.waitUntil(TIMEOUT) { server.server.store.table("devices").any { it.int("user_id") == 1 } }
    }

    @Test
    fun googleButtonSignsInWithTheDeviceAccountAndOpensTheDashboard() {
        // A device without the system credential service (as below Android 14): androidx.credentials
        // then uses the provider the manifest names, the Google account stand-in.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        // Puts an account of type com.google on the device through the Robolectric AccountManager
        // shadow; no show() call, so the button is on the screen MainActivity starts with.
        shadowOf(AccountManager.get(rule.activity)).addAccount(Account("owner@teltara.test", "com.google"))
        rule.onNodeWithText("Continue with Google").performClick()
        // Text from the dashboard, so seeing it means navigation happened.
        waitForText("Today's Bookings")
        assertNotNull(session.getTokenFlow().value)
    }

    @Test
    fun blankFieldsBadPasswordAndNonOwnerAreRefused() {
        show()
        // Submits with both fields empty.
        rule.onNodeWithText("Login").performClick()
        waitForText("Email and password are required")
        logIn("owner@teltara.test", "wrong")
        waitForText("Invalid email or password")
        // Correct credentials for an account that is not an owner are refused as well.
        logIn("student@teltara.test", "student123")
        waitForText("This account cannot access the partner portal")
        // None of the three attempts left a token behind.
        assertNull(session.getTokenFlow().value)
    }

    @Test
    fun signOutClearsTheSession() {
        show()
        logIn("owner@teltara.test", "owner123")
        waitUntilLoggedIn()
        // Called directly rather than through the UI; clearing also resets Analytics.userId, which
        // is checked below.
        runBlocking { session.clearSession() }
        assertNull(session.getTokenFlow().value)
        assertNull(Analytics.userId)
    }
}
