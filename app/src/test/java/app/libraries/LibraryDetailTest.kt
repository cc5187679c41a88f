package app.libraries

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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LibraryDetailTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun hubShowsTheLibraryAndOpensEachSection() {
        TestSession.signInOwner()
        val opened = mutableListOf<String>()
        TestSession.show(rule) {
            LibraryDetailScreens.LibraryDetail(
                1, onBack = { opened += "back" }, onSeats = { opened += "seats" }, onBookings = { opened += "bookings" },
                onStudents = { opened += "students" }, onReviews = { opened += "reviews" }, onEdit = { opened += "edit" },
                onProfile = { opened += "profile" },
            )
        }
        rule.waitUntil(60000) { rule.onAllNodesWithText("Sharma Study Centre").fetchSemanticsNodes().isNotEmpty() }
        for (label in listOf("Library profile (page)", "Manage Seats", "View Bookings", "Students & Attendance", "Reviews")) {
            rule.onNodeWithText(label).performClick()
        }
        rule.onNodeWithContentDescription("Edit").performClick()
        assertEquals(listOf("profile", "seats", "bookings", "students", "reviews", "edit"), opened)
    }
}
