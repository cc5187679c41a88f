/*
 * Checks date filtering on the bookings screen for library 1 against the stub server, using a view
 * model built on a signed-in owner's API. The test accepts the date dialog's default and expects
 * the list narrowed to today's bookings, plus a chip naming the date. It then taps the chip to
 * clear the filter and expects every booking back.
 */
package app.bookings

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertEquals
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.teltara.partnerapp.StubServerRule
import java.time.LocalDate
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import seats.ui.OwnerSession
import seats.ui.waitForText

@RunWith(AndroidJUnit4::class)
class BookingsScreenTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    @Test
    fun filtersByThePickedDateAndClears() {
        // OwnerSession provides the API client; the view model is kept so its state can be read
        // directly.
        val vm = BookingsViewModel(OwnerSession().api)
        rule.setContent { BookingsScreen(1, {}, vm) }
        rule.waitForText("Priya Verma")
        // The list is lazy, so scrolling is what brings a later row into composition; this shows
        // tomorrow's booking is listed before filtering.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Rahul Meena"))
        rule.onNodeWithContentDescription("Date filter").performClick()
        // OK keeps the dialog's preselected date, which the chip text below shows to be today.
        rule.onNodeWithText("OK").performClick()
        // Today's bookings only: Rahul's is tomorrow.
        val chip = "Filtered: ${LocalDate.now()}"
        rule.waitForText(chip)
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Priya Verma"))
        // Ids 1 to 3 are today's bookings, sorted so their display order does not matter.
        assertEquals(listOf(1, 2, 3), vm.uiState.value.bookings.map { it.id }.sorted())
        // Tapping the chip clears the filter.
        rule.onNodeWithText(chip).performClick()
        rule.waitForText("All bookings")
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Priya Verma"))
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Rahul Meena"))
    }
}
