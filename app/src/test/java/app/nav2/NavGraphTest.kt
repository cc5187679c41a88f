package app.nav2

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.teltara.partnerapp.MainActivity
import com.teltara.partnerapp.StubServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The app's own start when signed in, then the graph's routes with their Int library id. */
@RunWith(AndroidJUnit4::class)
class NavGraphTest {
    @get:Rule(order = 0) val server = StubServerRule()
    // The owner's session is saved before the app starts (a signed-out start: AppStartTest).
    @get:Rule(order = 1) val session = TestSession.signedIn()
    @get:Rule(order = 2) val rule = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String) =
        rule.waitUntil(60000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun signedInStartOpensTheDashboardThenALibraryAndItsSeats() {
        waitForText("Today's Bookings")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("View"))
        rule.onNodeWithText("View").performClick()
        waitForText("Manage Seats")
        rule.onNodeWithText("Manage Seats").performClick()
        // The seats of library 1: the id reached the screen as an Int.
        waitForText("Seat A1")
    }
}
