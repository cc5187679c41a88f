/*
 * Checks the dashboard stats screen for a signed-in owner against the stub server. It looks for
 * the greeting, the stat labels and a library row whose View button reports the library's id.
 * TestSession signs the owner in and renders the screen inside MainActivity, and the open callback
 * records the id in a local.
 */
package app.dashboard

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.nav2.TestSession
import com.teltara.partnerapp.MainActivity
import com.teltara.partnerapp.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DashboardTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun dashboardGreetsOwnerShowsStatsAndOpensALibrary() {
        TestSession.signInOwner()
        var opened: Int? = null
        TestSession.show(rule) { LibraryStatsUi.LibraryStatsScreen(Modifier, onOpenLibraries = { opened = it }) }
        // 60 seconds, since the first network call under Robolectric can be slow; the bookings
        // label marks the stats as loaded.
        rule.waitUntil(60000) { rule.onAllNodesWithText("Today's Bookings").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Welcome, Ravi").assertExists()
        rule.onNodeWithText("Seats Occupied").assertExists()
        // Scrolls the scrollable container until the View button is in view.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("View"))
        rule.onNodeWithText("Sharma Study Centre").assertExists()
        rule.onNodeWithText("View").performClick()
        // 1 is the seeded library's id.
        assertEquals(1, opened)
    }
}
