/*
 * Renders ReviewsScreen for library 1 with a ReviewsViewModel on an OwnerSession's api. Every test
 * starts from show(), which waits for the summary line so the list is loaded. The unanswered count
 * tracks each change: 2 at the start, 1 after a reply, 3 after a reply is deleted, and still 2
 * when a reply is refused after signOut.
 */
package app.reviews.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.teltara.partnerapp.StubServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import seats.ui.OwnerSession
import seats.ui.waitForText

@RunWith(AndroidJUnit4::class)
class ReviewsScreenTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    /**
     * Returns the session so a test can sign out while the screen is already showing.
     */
    private fun show(): OwnerSession {
        val owner = OwnerSession()
        val vm = ReviewsViewModel(owner.api)
        rule.setContent { ReviewsScreen(1, {}, viewModel = vm) }
        rule.waitForText("3 reviews total")
        return owner
    }

    @Test
    fun listsReviewsWithTheSummary() {
        show()
        rule.onNodeWithText("3.7").assertExists()
        rule.onNodeWithText("2 unanswered").assertExists()
        rule.onNodeWithText("Good place, wifi slow in evening.").assertExists()
    }

    @Test
    fun repliesToAReview() {
        show()
        // Newest first: Amit's review has no reply yet.
        rule.onAllNodesWithText("Reply")[0].performClick()
        rule.onNodeWithText("Add Reply").assertExists()
        rule.onNode(hasSetTextAction()).performTextInput("Thanks Amit")
        rule.onNodeWithText("Post").performClick()
        rule.waitForText("Reply posted")
        rule.waitForText("1 unanswered")
        rule.onNodeWithText("Thanks Amit").assertExists()
    }

    @Test
    fun deletesAReply() {
        show()
        // The list is scrolled until the "Delete Reply" item is composed; otherwise it may not be
        // on screen to click.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Delete Reply"))
        rule.onNodeWithText("Delete Reply").performClick()
        rule.waitForText("Reply deleted")
        rule.waitForText("3 unanswered")
        rule.onNodeWithText("Shukriya Priya!").assertDoesNotExist()
    }

    @Test
    fun aRefusedReplySaysSo() {
        val owner = show()
        rule.onAllNodesWithText("Reply")[0].performClick()
        rule.onNode(hasSetTextAction()).performTextInput("Thanks")
        // Signing out only after the text is typed makes the Post request itself fail, while the
        // dialog stays open.
        owner.signOut()
        rule.onNodeWithText("Post").performClick()
        rule.waitForText("Failed to post reply")
        rule.onNodeWithText("2 unanswered").assertExists()
    }
}
