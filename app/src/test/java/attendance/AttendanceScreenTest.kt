/*
 * Renders AttendanceScreen with an AttendanceViewModel on an OwnerSession's api. It covers the
 * active member list and its offline cache, recording a fee payment, a payment refused after
 * signOut, and the attendance tab's check-in count. Unlike the reviews screen, show() does not
 * wait, so each test waits for the text it needs. Its parameters let a test pass its own session
 * and a library it has just created.
 */
package attendance

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.offline.CacheRepository
import com.teltara.partnerapp.StubServerRule
import com.teltara.partnerapp.core.network.model.LibraryCreateRequest
import com.teltara.partnerapp.core.network.model.Member
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import seats.ui.OwnerSession
import seats.ui.waitForText

@RunWith(AndroidJUnit4::class)
class AttendanceScreenTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    private fun show(owner: OwnerSession = OwnerSession(), libraryId: Int = 1): OwnerSession {
        val vm = AttendanceViewModel(owner.api)
        rule.setContent { AttendanceScreen(libraryId, viewModel = vm) }
        return owner
    }

    @Test
    fun listsActiveMembersAndCachesThem() {
        show()
        rule.waitForText("Amit Jain")
        rule.onNodeWithText("Neha Gupta").assertExists()
        rule.onNodeWithText("Rahul Meena").assertDoesNotExist()
        // The cache is read under the key "members:1:active" with the list serializer for members.
        // It must hold the three active names in this order, without the one the screen leaves
        // out.
        val cached = runBlocking { CacheRepository.getCached("members:1:active", ListSerializer(Member.serializer())) }
        assertEquals(listOf("Amit Jain", "Neha Gupta", "Priya Verma"), cached?.map { it.studentName })
    }

    @Test
    fun recordsAFeePayment() {
        show()
        rule.waitForText("Due ₹700")
        // The first Pay button belongs to the row with the ₹700 due, as the confirmation text
        // checks.
        rule.onAllNodesWithText("Pay")[0].performClick()
        rule.onNodeWithText("Mark fee payment of ₹700 for Amit Jain?").assertExists()
        rule.onNodeWithText("Confirm").performClick()
        rule.waitForText("Payment recorded successfully")
        // present = false waits until the ₹700 due is gone, and the row then shows ₹300.
        rule.waitForText("Due ₹700", present = false)
        rule.onNodeWithText("Due ₹300").assertExists()
    }

    @Test
    fun aRefusedPaymentSaysSo() {
        val owner = show()
        rule.waitForText("Due ₹700")
        rule.onAllNodesWithText("Pay")[0].performClick()
        owner.signOut()
        rule.onNodeWithText("Confirm").performClick()
        rule.waitForText("Failed to record payment")
        rule.onNodeWithText("Due ₹700").assertExists()
    }

    @Test
    fun showsTodaysAttendance() {
        show()
        rule.onNodeWithText("Attendance & QR").performClick()
        rule.waitForText("3 checked in")
        rule.onNodeWithText("Today's Attendance").assertExists()
        rule.onNodeWithText("Neha Gupta").assertExists()
    }

    @Test
    fun anEmptyDayCountsNone() {
        val owner = OwnerSession()
        // A library created just now has no check-ins, so its attendance tab counts 0.
        val library = runBlocking { owner.api.createLibrary(LibraryCreateRequest("Quiet Corner", "MG Road", "Jaipur")).body()!! }
        show(owner, library.id)
        rule.onNodeWithText("Attendance & QR").performClick()
        rule.waitForText("0 checked in")
    }
}
