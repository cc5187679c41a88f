/*
 * Checks the screens MainActivity shows from remote config: maintenance, forced update, and the
 * optional update banner. serve() puts JSON on the stub server and runs a refresh to completion,
 * so the config is in effect before the first assertion. Each test then acts on the shown screen
 * and checks what follows: a retry, a started activity, a finishing activity, or a stored
 * preference.
 */
package app.config

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.teltara.partnerapp.MainActivity
import com.teltara.partnerapp.StubServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ConfigScreensTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    private fun serve(json: String, force: Boolean = false) {
        // Sets what the stub server returns for the config request.
        server.server.config(json)
        // Blocks until the refresh finishes.
        runBlocking { RemoteConfigRepository.refresh(force) }
    }

    @Test
    fun maintenanceShownAndRetried() {
        serve("""{"version": 4, "maintenance": {"enabled": true, "message": "Server update ho raha hai"}}""")
        rule.onNodeWithText("Server update ho raha hai").assertExists()
        // The server now serves maintenance off, and no refresh is called here, so only the retry
        // button can fetch it.
        server.server.config("""{"version": 5, "maintenance": {"enabled": false}}""")
        rule.onNodeWithText("Dobara check karein").performClick()
        // Waits because the refresh the retry button starts does not finish at once.
        rule.waitUntil(5000) { rule.onAllNodesWithText("Server update ho raha hai").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun forcedUpdateOpensTheLinkOrLeaves() {
        // The test expects the installed version to be below min_version_code 5, which makes the
        // update forced; the texts entry supplies the button label.
        serve("""{"version": 3, "update": {"latest_version_code": 6, "min_version_code": 5, "apk_url": "https://dl.example/p.apk", "message": "Purana version band hai"}, "texts": {"update.button": {"en": "Update now"}}}""")
        rule.onNodeWithText("Purana version band hai").assertExists()
        rule.onNodeWithText("Update now").performClick()
        // Robolectric records the started intent instead of launching it.
        val opened = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://dl.example/p.apk", opened.dataString)
        // The other choice leaves the app by finishing the activity.
        rule.onNodeWithText("Wapas jaayein").performClick()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun optionalUpdateBannerDismissedForThisVersion() {
        // force applies the change at once instead of leaving it pending.
        serve("""{"version": 6, "update": {"latest_version_code": 7, "apk_url": "https://dl.example/p.apk"}}""", force = true)
        rule.onNodeWithText("Update karein").assertExists()
        rule.onNodeWithContentDescription("Band karein").performClick()
        rule.onNodeWithText("Update karein").assertDoesNotExist()
        val prefs = rule.activity.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
        // The dismissal is stored as the served latest_version_code, 7, in the remote_config
        // preferences.
        assertEquals(7, prefs.getInt("update_dismissed_vc", 0))
    }
}
