/*
 * Checks the notification prompt on a signed-in start. The rules run in order: the stub server
 * first, then the saved owner session, then MainActivity, so the app opens signed in. Accepting
 * the prompt must request exactly the notification permission and store a done flag. After the
 * activity is recreated, the prompt must stay away.
 */
package app.permissions

import android.Manifest
import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.nav2.TestSession
import com.teltara.partnerapp.MainActivity
import com.teltara.partnerapp.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Signed in, the app asks once for the notification permission. */
@RunWith(AndroidJUnit4::class)
class NotificationPromptTest {
    /**
     * The rule orders matter: the session can only be saved once the server answers logins, and it
     * must exist before the activity starts.
     */
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val session = TestSession.signedIn()
    @get:Rule(order = 2) val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun promptAsksForThePermissionAndIsNotShownAgain() {
        TestSession.waitFor(rule) { rule.onAllNodesWithText("Notifications chalu karein?").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Chalu karein").performClick()
        TestSession.waitFor(rule) { rule.onAllNodesWithText("Notifications chalu karein?").fetchSemanticsNodes().isEmpty() }
        // The shadow activity records the last permission request, and single() also fails if more
        // than one permission was asked for.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(rule.activity).lastRequestedPermission.requestedPermissions.single())
        // The done flag lives in the "notification_prompt" preferences, so it outlasts the
        // activity.
        val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("notification_prompt", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("notif_prompt_done", false))
        // A new start of the screens does not ask again.
        rule.activityRule.scenario.recreate()
        // Waiting for the dashboard first keeps the absence check from passing before the screens
        // have loaded at all.
        TestSession.waitFor(rule) { rule.onAllNodesWithText("Today's Bookings").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Notifications chalu karein?").assertDoesNotExist()
    }
}
