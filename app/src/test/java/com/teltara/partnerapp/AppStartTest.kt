/*
 * Checks a signed-out start: the application object is TeltaRaApp, and without a saved session the
 * first screen shows "Login" within 60 seconds.
 */
package com.teltara.partnerapp

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun appStartsAndShowsFirstScreen() {
        // The application class must be the app's own for its startup setup to run.
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is TeltaRaApp)
        // Signed out, the app starts on the login screen.
        rule.waitUntil(60000) { rule.onAllNodesWithText("Login").fetchSemanticsNodes().isNotEmpty() }
    }
}
