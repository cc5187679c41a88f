package app.config

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.teltara.partnerapp.StubServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class UpdateScreensTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<ComponentActivity>()

    private fun nextOpened() = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity

    @Test
    fun forcedUpdateOpensTheLinkOrLeaves() {
        server.server.config("""{"version": 3, "update": {"latest_version_code": 6, "min_version_code": 5, "apk_url": "https://dl.example/p.apk", "message": "Purana version band hai"}, "texts": {"update.button": {"en": "Update now"}}}""")
        runBlocking { RemoteConfigRepository.refresh(false) }
        val config = RemoteConfigRepository.config.value
        assertTrue(RemoteConfigRepository.isUpdatePolicyValid(config))
        rule.setContent { UpdateBanner(config.update) }
        rule.onNodeWithText("Purana version band hai").assertExists()
        rule.onNodeWithText("Update now").performClick()
        assertEquals(Intent.ACTION_VIEW, nextOpened().action)
        rule.onNodeWithText("Wapas jaayein").performClick()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun optionalUpdateBannerDismisses() {
        var dismissed = false
        rule.setContent { UpdateDialog(UpdatePolicy(6, 0, "https://dl.example/p.apk", null)) { dismissed = true } }
        rule.onNodeWithText("Update karein").performClick()
        assertEquals("https://dl.example/p.apk", nextOpened().dataString)
        rule.onNodeWithContentDescription("Band karein").performClick()
        assertTrue(dismissed)
    }
}
