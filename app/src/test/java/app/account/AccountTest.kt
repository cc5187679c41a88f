/*
 * Drives the account profile screen against the stub server. Before each test, the owner logs in
 * through the real API client, and the returned token is saved in the session store. The profile
 * content is then rendered with a view model built on that same client and store. Tests edit the
 * profile, change the password, delete the account with a sent code, or log out. Each result is
 * checked on screen and again by querying the server or the session. The screen's nav action sets
 * left, which is how tests see the screen being left.
 */
package app.account

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.device.DeviceRegistrationRequest
import app.prefs.SessionStore
import com.google.firebase.messaging.FirebaseMessaging
import com.teltara.partnerapp.StubServerRule
import com.teltara.partnerapp.core.network.model.LoginRequest
import com.teltara.partnerapp.di.AppModule
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import stubs.server.str
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AccountTest {
    /**
     * Order 0 makes this the outer rule, so the stub server is up before the compose rule starts
     * and stays up until it ends.
     */
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    private val session = SessionStore(ApplicationProvider.getApplicationContext())
    /**
     * Lazy, so the client is first built inside signIn, after the rules have started; the HTTP
     * client is given the session store.
     */
    private val api by lazy { AppModule.libraryApi(AppModule.okHttp(session)) }
    /**
     * Set only by the screen's nav action; the delete and logout tests wait on it.
     */
    private var left = false

    @Before
    fun signIn() {
        // runBlocking because the API calls suspend and a @Before method cannot.
        runBlocking {
            // The !! fails setup at once if the seeded owner cannot log in, rather than letting
            // later steps fail obscurely.
            val login = api.login(LoginRequest("owner@teltara.test", "owner123")).body()!!
            session.saveSession(login.token, login.user.name, login.user.email)
        }
        val viewModel = AccountViewModel(api, session)
        // Rendered only after the session is saved, so the screen starts with the token already in
        // the store.
        rule.setContent { ProfileScreens.ProfileContent(navAction = { left = true }, modifier = Modifier, viewModel = viewModel) }
        // Every test starts from a loaded profile, and the email line appearing is the signal.
        waitForText("Email: owner@teltara.test")
    }

    /** waitUntil alone leaves the main looper (view-model coroutines) paused, so idle it each time. */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(10000) { rule.waitForIdle(); condition() }

    /**
     * Counts matching nodes instead of asserting, so a node that is not there yet means keep
     * waiting, not fail.
     */
    private fun waitForText(text: String) = waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun loadsProfile() {
        rule.onNodeWithText("Ravi Sharma").assertExists()
        rule.onNodeWithText("Sharma Study Centre").assertExists()
    }

    @Test
    fun savesNameAndBusinessName() {
        // Fields are found by their current text, so this relies on the profile having loaded in
        // signIn.
        rule.onNodeWithText("Ravi Sharma").performTextReplacement("Ravi S")
        rule.onNodeWithText("Sharma Study Centre").performTextReplacement("Ravi Library")
        rule.onNodeWithText("Save").performClick()
        waitForText("Profile saved")
        // Reads back through the API, so the check covers what the server stored and not just the
        // UI state.
        val me = runBlocking { api.getMe().body()!! }
        assertEquals("Ravi S" to "Ravi Library", me.name to me.businessName)
    }

    /**
     * Types a confirmation that is one character short (newpass against newpass1) and checks the
     * mismatch warning. It then appends 1 so both fields read newpass1, and submits with the given
     * current password.
     */
    private fun changePassword(current: String) {
        rule.onNodeWithText("Current Password").performTextInput(current)
        rule.onNodeWithText("New Password").performTextInput("newpass1")
        rule.onNodeWithText("Confirm New Password").performTextInput("newpass")
        rule.onNodeWithText("Passwords do not match").assertExists()
        rule.onNodeWithText("Confirm New Password").performTextInput("1")
        // Narrowed to the clickable node with this text, and scrolled into view before the click.
        rule.onNode(hasText("Change Password") and hasClickAction()).performScrollTo().performClick()
    }

    @Test
    fun changesPassword() {
        changePassword("owner123")
        waitForText("Password changed")
        // The new password now logging in proves the change reached the server.
        assertTrue(runBlocking { api.login(LoginRequest("owner@teltara.test", "newpass1")).isSuccessful })
    }

    @Test
    fun wrongCurrentPasswordIsRefused() {
        changePassword("wrong12")
        waitForText("Failed: check current password")
    }

    /**
     * Walks deletion by code: open it, choose the code method, send the code, and wait for the
     * confirmation naming the number. Only then is code() called, so a lambda that reads the
     * server's store sees the code just issued.
     */
    private fun deleteWithCode(code: () -> String) {
        rule.onNodeWithText("Account delete karein").performScrollTo().performClick()
        rule.onNodeWithText("Use code").performClick()
        rule.onNodeWithText("Send code").performClick()
        waitForText("Code sent to +919800000001")
        rule.onNodeWithText("Code").performTextInput(code())
        rule.onNodeWithText("Confirm").performClick()
    }

    @Test
    fun deletesAccountWithCode() {
        // The stub server's OTP store is keyed by the number without its country prefix, and first
        // holds the issued code.
        deleteWithCode { server.server.store.otps["9800000001"]!!.first }
        waitFor { left }
        // Deletion also clears the stored token.
        assertNull(session.getTokenFlow().value)
        // The old credentials no longer log in.
        assertFalse(runBlocking { api.login(LoginRequest("owner@teltara.test", "owner123")).isSuccessful })
    }

    @Test
    fun wrongCodeKeepsAccount() {
        // A fixed code the test takes to differ from the one the server issued.
        deleteWithCode { "000000" }
        waitForText("Wrong code")
        // The nav action never fired, so the screen was not left.
        assertFalse(left)
    }

    @Test
    fun logsOut() {
        // Registers this device's push token first, so logout has a device row to remove.
        val pushToken = runBlocking {
            FirebaseMessaging.getInstance().token.await().also {
                api.registerDevice("Bearer ${session.getTokenFlow().value}", DeviceRegistrationRequest(it))
            }
        }
        rule.onNodeWithText("Log Out").performScrollTo().performClick()
        waitFor { left }
        assertNull(session.getTokenFlow().value)
        // Logout removed the device row holding this token.
        assertTrue(server.server.store.table("devices").none { it.str("token") == pushToken })
        // The push token itself was replaced, so fetching it again yields a different value.
        assertNotEquals(pushToken, runBlocking { FirebaseMessaging.getInstance().token.await() })
    }
}
