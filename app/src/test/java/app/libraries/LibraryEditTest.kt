/*
 * Tests the library create and edit form in MainActivity against the stub server. fillForm sets
 * the required fields and picks the city by typing a prefix into the picker and tapping the
 * suggestion. Tests then submit, and once onSaved fires they read the library back through
 * TestSession.get with the owner's token. A third test makes the update fail and checks that
 * neither onSaved nor a success message appears.
 */
package app.libraries

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.nav2.TestSession
import com.teltara.partnerapp.MainActivity
import com.teltara.partnerapp.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LibraryEditTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    private var saved = false

    /**
     * Picks the editable node carrying the label.
     */
    private fun field(label: String) = rule.onNode(hasText(label) and hasSetTextAction())

    private fun waitForText(text: String) =
        rule.waitUntil(60000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Fills the form's required fields, the city through the picker. */
    private fun fillForm(name: String) {
        field("Library Name *").performTextReplacement(name)
        // The city is chosen through a picker rather than typed into the field.
        rule.onNodeWithText("City *").performScrollTo().performClick()
        // A prefix search; the suggestion does not appear at once, hence the wait that follows.
        rule.onNode(hasText("Search city") and hasSetTextAction()).performTextInput("Jod")
        waitForText("Jodhpur, Rajasthan")
        rule.onNodeWithText("Jodhpur, Rajasthan").performClick()
        field("Address *").performTextReplacement("9 Station Road")
    }

    @Test
    fun createLibraryWithAPickedCity() {
        val token = TestSession.signInOwner()
        // A null id gives the create form, whose button reads Create Library.
        TestSession.show(rule) { LibraryEditScreen.Content(null, onBack = {}, onSaved = { saved = true }) }
        fillForm("Pathshala Reading Room")
        // The label includes its example format.
        field("Opening Time (e.g. 06:00)").performScrollTo().performTextReplacement("07:30")
        rule.onNode(hasText("Create Library") and hasClickAction()).performScrollTo().performClick()
        TestSession.waitFor(rule) { saved }
        // The raw response body, checked below by substring.
        val mine = TestSession.get(token, "libraries/mine")
        // The body is passed as the assertion message, so a failure prints what the server
        // returned.
        assertTrue(mine, mine.contains("Pathshala Reading Room") && mine.contains("Jodhpur") && mine.contains("07:30"))
    }

    @Test
    fun editLibraryLoadsItAndSavesTheChange() {
        val token = TestSession.signInOwner()
        // Id 1 loads the existing library; the test waits for its name so the edit is made on the
        // loaded form.
        TestSession.show(rule) { LibraryEditScreen.Content(1, onBack = {}, onSaved = { saved = true }) }
        waitForText("Sharma Study Centre")
        field("Address *").performTextReplacement("22 MI Road")
        rule.onNodeWithText("Save Changes").performScrollTo().performClick()
        TestSession.waitFor(rule) { saved }
        assertTrue(TestSession.get(token, "libraries/1").contains("22 MI Road"))
    }

    @Test
    fun aFailedUpdateIsNotReportedAsSubmitted() {
        TestSession.signInOwner()
        // No library 99 for this owner: the backend refuses the update.
        TestSession.show(rule) { LibraryEditScreen.Content(99, onBack = {}, onSaved = { saved = true }) }
        // Nothing loads for id 99, so the required fields are filled here.
        fillForm("Somewhere")
        rule.onNodeWithText("Save Changes").performScrollTo().performClick()
        waitForText("Failed to update library")
        // Both checks sit in one assertion: onSaved never fired and no success text is shown.
        assertTrue(!saved && rule.onAllNodesWithText("Changes submitted", substring = true).fetchSemanticsNodes().isEmpty())
    }
}
