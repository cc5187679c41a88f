/*
 * Tests the owner's library list. It checks that the list shows the seeded library with its status
 * and reports taps and the add action through callbacks. It also checks that, after one successful
 * load, the list still shows from the cache once the server is gone. showList renders
 * LibrariesScreen in MainActivity through TestSession, and the callbacks set clicked and added.
 */
package app.libraries

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.nav2.TestSession
import com.teltara.partnerapp.MainActivity
import com.teltara.partnerapp.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LibrariesTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    private var clicked: Int? = null
    private var added = false

    /**
     * Every call sets the content again.
     */
    private fun showList() = TestSession.show(rule) {
        LibrariesScreen(Modifier, onLibraryClick = { clicked = it }, onAddClick = { added = true })
    }

    private fun waitForText(text: String) =
        rule.waitUntil(60000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun listShowsMyLibrariesWithStatusAndOpensOrAdds() {
        TestSession.signInOwner()
        showList()
        waitForText("Sharma Study Centre")
        rule.onNodeWithText("Active").assertExists()
        rule.onNodeWithText("Sharma Study Centre").performClick()
        assertEquals(1, clicked)
        rule.onNodeWithContentDescription("Add Library").performClick()
        assertTrue(added)
    }

    @Test
    fun afterAFirstLoadTheCachedListShowsOffline() {
        TestSession.signInOwner()
        showList()
        waitForText("Sharma Study Centre")
        // Stopped only after a successful load, so the cache already holds the list.
        server.server.stop()
        // A new view model: nothing in memory, the backend gone, the list comes from the cache.
        showList()
        waitForText("Sharma Study Centre")
        // No text mentioning Internet appears, so the cached list is shown without a connection
        // message.
        assertTrue(rule.onAllNodesWithText("Internet", substring = true).fetchSemanticsNodes().isEmpty())
    }
}
