/*
 * Compose UI tests of the seats screen, run against the stub backend. The server rule starts
 * first. Each test then signs in as the seeded owner, builds a SeatViewModel on that client and
 * shows SeatsScreen, waiting until "Seat A1" appears. From there the tests drive the list, the add
 * dialog and the delete buttons, and check the texts the screen shows.
 */
package seats.ui

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.teltara.partnerapp.StubServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SeatsScreenTest {
    /**
     * Order 0 puts the stub server and the base-URL property in place before the compose rule
     * starts and before any test signs in.
     */
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    private lateinit var vm: SeatViewModel

    /**
     * Waits up to 30 seconds for "Seat A1", so every test starts from a loaded list. It returns
     * the session so a test can also call the server directly.
     */
    private fun show(): OwnerSession {
        val owner = OwnerSession()
        vm = SeatViewModel(owner.api)
        rule.setContent { SeatsScreen(1, {}, vm) }
        rule.waitForText("Seat A1")
        return owner
    }

    @Test
    fun listsTheSeats() {
        show()
        rule.onNodeWithText("Seat C1").assertExists()
        rule.onNodeWithText("Cabin · ₹35.0/hr").assertExists()
    }

    @Test
    fun addsASeatThroughTheDialog() {
        show()
        rule.onNodeWithContentDescription("Add Seat").performClick()
        rule.onNodeWithText("Seat number").performTextInput("B7")
        rule.onNodeWithText("Price per hour").performTextInput("25")
        rule.onNodeWithText("Add").performClick()
        // The open dialog keeps Compose busy (caret), so the main looper is run here.
        rule.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); !vm.uiState.value.showAddDialog }
        // The new seat can be below the visible part of the list, so the scrollable node is
        // scrolled until a "Seat B7" node is found. After that the dialog's field must be gone.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Seat B7"))
        rule.onNodeWithText("Seat number").assertDoesNotExist()
    }

    @Test
    fun addNeedsANumberAndAPriceAboveZero() {
        show()
        rule.onNodeWithContentDescription("Add Seat").performClick()
        rule.onNodeWithText("Add").assertIsNotEnabled()
        rule.onNodeWithText("Seat number").performTextInput("B8")
        rule.onNodeWithText("Price per hour").performTextInput("abc")
        rule.onNodeWithText("Add").assertIsNotEnabled()
        // Replacing "abc" with "0" gives a number the button accepts. The next comment explains
        // why the add still does not go through.
        rule.onNodeWithText("Price per hour").performTextReplacement("0")
        rule.onNodeWithText("Add").assertIsEnabled().performClick()
        // A zero price is not sent: the dialog stays open.
        rule.onNodeWithText("Seat number").assertExists()
    }

    @Test
    fun removesASeat() {
        show()
        // The "×" buttons are taken in list order, and the first is expected to belong to Seat A1,
        // as the check below assumes.
        rule.onAllNodesWithText("×")[0].performClick()
        rule.waitForText("Seat removed")
        rule.onNodeWithText("Seat A1").assertDoesNotExist()
    }

    @Test
    fun aRefusedDeleteKeepsTheSeat() {
        val owner = show()
        // The seat is deleted through the same client behind the screen's back. The screen still
        // lists it, so its own delete gets a 404: the error text shows and the row stays.
        runBlocking { owner.api.deleteSeat(1) }
        rule.onAllNodesWithText("×")[0].performClick()
        rule.waitForText("Cannot delete seat (404)")
        rule.onNodeWithText("Seat A1").assertExists()
    }
}
