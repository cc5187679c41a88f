/*
 * Signs in, opens the Libraries list, then drives the network callbacks registered with the shadow
 * ConnectivityManager. A lost network shows an indeterminate progress overlay. A library added on
 * the server while offline must appear once the network returns, which shows that the return
 * reloads the list.
 */
package com.teltara.partnerapp

import android.net.ConnectivityManager
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.Endpoints
import app.nav2.TestSession
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** The app follows the device's default network: lost shows the overlay, back hides it and reloads. */
@RunWith(AndroidJUnit4::class)
class ConnectionFlagTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val session = TestSession.signedIn()
    @get:Rule(order = 2) val rule = createAndroidComposeRule<MainActivity>()

    private fun shows(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * The overlay is recognised by a node with indeterminate progress info.
     */
    private fun overlayShown() =
        rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Calls onAvailable or onLost with a new shadow network on every callback the app has
     * registered.
     */
    private fun network(available: Boolean) {
        val manager = ApplicationProvider.getApplicationContext<TeltaRaApp>().getSystemService(ConnectivityManager::class.java)
        val network = ShadowNetwork.newInstance(1)
        shadowOf(manager).networkCallbacks.forEach { if (available) it.onAvailable(network) else it.onLost(network) }
    }

    @Test
    fun lostNetworkShowsTheOverlayAndItsReturnReloadsTheLibraries() {
        TestSession.waitFor(rule) { shows("Today's Bookings") }
        rule.onNodeWithText("Libraries").performClick()
        TestSession.waitFor(rule) { shows("Sharma Study Centre") && !overlayShown() }

        // Callbacks run on the UI thread, where the app's handlers expect them.
        rule.runOnUiThread { network(available = false) }
        TestSession.waitFor(rule) { overlayShown() }

        // The library is created straight on the server, bypassing the app, so the screen can only
        // show it after a reload. signInOwner logs in again for a fresh token.
        val body = """{"name":"Gupta Reading Room","address":"MG Road","city":"Jaipur"}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(Endpoints.apiBaseUrl + "libraries").post(body)
            .header("Authorization", "Bearer ${TestSession.signInOwner()}").build()
        OkHttpClient().newCall(request).execute().close()

        rule.runOnUiThread { network(available = true) }
        // Both conditions are needed: the new library must show and the overlay must be gone.
        TestSession.waitFor(rule) { shows("Gupta Reading Room") && !overlayShown() }
    }
}
