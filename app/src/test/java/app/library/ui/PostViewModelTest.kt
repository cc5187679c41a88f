/*
 * Exercises PostViewModel and the action helpers of its page against the stub server, signed in as
 * the seeded owner through loadedViewModel, which waits until library 1 has loaded. Each change
 * goes through submitted, which clears the last message, runs the action and then waits on the
 * main looper until a message is set and the state is no longer busy, so the returned text is that
 * action's own toast. Tests then either wait for the reloaded state or read the server directly
 * through vm.api to confirm what was stored.
 */
package app.library.ui

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.imagecrop.ConfirmCropAction
import app.imagecrop.StateSetter
import com.teltara.partnerapp.core.network.model.Offer
import com.teltara.partnerapp.core.network.model.OwnerPost
import com.teltara.partnerapp.core.network.model.Shift
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.teltara.partnerapp.StubServerRule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PostViewModelTest {
    @get:Rule val server = StubServerRule()

    /**
     * Writes a fixed seven-byte array to p.jpg in the app's cache directory, replacing any earlier
     * copy, and returns that file for upload.
     */
    private fun jpeg(): File = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "p.jpg")
        .apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }

    @Test
    fun removesAPhoto() {
        // The poster must be in place before removal is tried, and removal clears both the image
        // and its thumbnail.
        val vm = loadedViewModel()
        assertEquals("Poster lag gaya", vm.submitted { PhotoPickHandler(vm, 1)(jpeg()) })
        waitFor { vm.state.value.library?.posterImage }
        assertEquals("Photo hata di", vm.submitted { PhotoRemoveAction(vm, 1)() })
        waitFor { vm.state.value.library?.takeIf { it.posterImage == null } }
        assertNull(vm.state.value.library?.posterThumb)
    }

    @Test
    fun addsAndEditsAShift() {
        val vm = loadedViewModel()
        val editing = mutableStateOf<Shift?>(null)
        val adding = mutableStateOf(true)
        val handler = SaveActionHandler(vm, editing, adding)
        // The name has spaces on both sides and seats are blank, so the save stores the name
        // "Dopahar", a monthly price of 500.0 and no seats, and it turns adding off, as the next
        // lines check.
        val name = mutableStateOf("  Dopahar "); val start = mutableStateOf("12:00"); val end = mutableStateOf("16:00")
        val fee = mutableStateOf("500"); val seats = mutableStateOf(""); val active = mutableStateOf(true)
        assertEquals("Shift save ho gayi", vm.submitted { ConfirmCropAction(handler, null, name, start, end, fee, seats, active)() })
        val shift = waitFor { vm.state.value.shifts.find { it.name == "Dopahar" } }
        assertEquals(listOf(500.0, null, false), listOf(shift.monthlyPrice, shift.seats, adding.value))
        // Editing the found shift with seats "12" and active off must update that same id, and a
        // successful save clears editing.
        editing.value = shift
        active.value = false
        vm.submitted { ConfirmCropAction(handler, shift, name, start, end, fee, mutableStateOf("12"), active)() }
        waitFor { vm.state.value.shifts.find { it.id == shift.id && !it.isActive && it.seats == 12 } }
        assertNull(editing.value)
    }

    @Test
    fun addsATeamMemberWithAPhotoAndRemovesOne() {
        val vm = loadedViewModel()
        // The name is saved trimmed, the role as given and the file as the member's photo. Removal
        // goes through vm.submit with its toast text, a no-op callback and RemoveTeamMemberCall.
        assertEquals("Team update ho gayi", vm.submitted { SubmitTeamAction(vm, mutableStateOf(null), mutableStateOf(true))(" Sunita ", "librarian", jpeg()) })
        val member = waitFor { vm.state.value.team.find { it.name == "Sunita" } }
        assertEquals("librarian", member.role)
        assertTrue(member.photo != null)
        assertEquals("Team member hataya", vm.submitted { vm.submit("Team member hataya", {}, RemoveTeamMemberCall(vm, member.id)) })
        waitFor { vm.state.value.team.takeIf { team -> team.none { it.id == member.id } } }
    }

    @Test
    fun addsAndDeletesAnOffer() {
        val vm = loadedViewModel()
        val title = mutableStateOf(""); val code = mutableStateOf("")
        // Once saved, the title is trimmed and the code reads "ABC-1" (upper case, with the space
        // and "!" gone), as the assertions below check.
        StateSetter(13, title)(" Exam special ")
        StateSetter(15, code)("ab c-1!")
        val submit = OfferSubmitAction(SaveActionHandler(vm, mutableStateOf(null), mutableStateOf(true)), title, mutableStateOf(""), code, mutableStateOf(""), mutableStateOf(""), mutableStateOf(true))
        assertEquals("Offer save ho gaya", vm.submitted { submit() })
        val offer = waitFor { vm.state.value.offers.find { it.title == "Exam special" } }
        assertEquals("ABC-1", offer.code)
        assertEquals("Offer hataya", vm.submitted { vm.submit("Offer hataya", {}, RemoveOfferCall(vm, offer.id)) })
        waitFor { vm.state.value.offers.takeIf { offers -> offers.none { it.id == offer.id } } }
    }

    @Test
    fun editsATeamMember() {
        val vm = loadedViewModel()
        assertEquals("Team update ho gayi", vm.submitted { vm.updateTeamMember(1, TeamMemberRequest("Ravi S", "manager", null)) })
        // Read back from the server rather than from the view model's state.
        val member = runBlocking { vm.api.getTeam(1) }.body()!!.single { it.id == 1 }
        assertEquals(listOf("Ravi S", "manager"), listOf(member.name, member.role))
    }

    @Test
    fun editsAnOffer() {
        val vm = loadedViewModel()
        // Relies on the seeded library having at least one offer; first() throws when the list is
        // empty.
        val offer = vm.state.value.offers.first()
        val editing = mutableStateOf<Offer?>(offer)
        val submit = OfferSubmitAction(SaveActionHandler(vm, editing, mutableStateOf(false)), mutableStateOf("Do hafte free"), mutableStateOf(""),
            mutableStateOf("FREE14"), mutableStateOf(""), mutableStateOf(""), mutableStateOf(false))
        assertEquals("Offer save ho gaya", vm.submitted { submit() })
        val saved = runBlocking { vm.api.getLibraryOffers(1) }.body()!!.single { it.id == offer.id }
        assertEquals(listOf("Do hafte free", "FREE14", false), listOf(saved.title, saved.code, saved.active))
        assertNull(editing.value) // the dialog closed
    }

    /**
     * Stored posts of library 1 as the server returns them, independent of what the view model
     * holds.
     */
    private fun postsAtServer(vm: PostViewModel) = runBlocking { vm.api.getOwnerPosts(1, null, 50, 1) }.body()!!.items

    @Test
    fun editsAPostsText() {
        val vm = loadedViewModel()
        val post = vm.state.value.posts.first()
        val editing = mutableStateOf<OwnerPost?>(post)
        // Surrounding spaces are trimmed before the text is stored, and the editing state is
        // cleared after the save.
        assertEquals("Post update ho gayi", vm.submitted { SaveActionHandler(vm, editing, mutableStateOf(false))(" Kal chhutti hai ") })
        assertEquals("Kal chhutti hai", postsAtServer(vm).single { it.id == post.id }.text)
        assertNull(editing.value)
    }

    @Test
    fun deletesAPost() {
        val vm = loadedViewModel()
        val post = vm.state.value.posts.first()
        assertEquals("Post delete ho gayi", vm.submitted { vm.deletePost(post.id) })
        assertTrue(postsAtServer(vm).none { it.id == post.id })
    }

    @Test
    fun postsUnderTheDailyQuotaThenIsRefused() {
        val vm = loadedViewModel()
        val text = mutableStateOf("Naya batch shuru"); val photo = mutableStateOf<File?>(jpeg())
        // A successful post clears the draft text and photo. Once remaining reaches 0, the next
        // post is refused with the server's own message and the draft is kept.
        assertEquals("Post live ho gayi", vm.submitted { vm.sendToModeration(text, photo) })
        assertEquals(listOf("", null), listOf(text.value, photo.value)) // the draft is cleared
        val post = waitFor { vm.state.value.posts.find { it.text == "Naya batch shuru" } }
        assertTrue(post.image != null)
        text.value = "Doosri post"
        vm.submitted { vm.sendToModeration(text, photo) }
        waitFor { vm.state.value.quota.takeIf { it.remaining == 0 } }
        text.value = "Teesri post"
        assertEquals("Daily post limit of 3 reached", vm.submitted { vm.sendToModeration(text, photo) })
        assertEquals("Teesri post", text.value) // kept for tomorrow
    }

    @Test
    fun errorTextsWithoutAServerMessage() {
        val vm = PostViewModel(ownerApi())
        // With an empty body, the message falls back to a fixed text per status code, and any
        // other code shows its number. A JSON message in the body wins instead, as the 422 case
        // shows.
        fun error(code: Int) = vm.errorMessageOf(Response.error<Unit>(code, "".toResponseBody()))
        assertEquals("Photo bahut badi hai", error(413))
        assertEquals("Aaj ki post limit poori ho gayi", error(429))
        assertEquals("Kuch gadbad ho gayi (500)", error(500))
        assertEquals("Seats must be a number", vm.errorMessageOf(Response.error<Unit>(422, """{"message":"Seats must be a number"}""".toResponseBody())))
    }

    @Test
    fun profileInputRules() {
        val state = mutableStateOf<Any?>("")
        StateSetter(21, state)("x".repeat(121)); assertEquals("", state.value) // tagline: over 120 is refused
        StateSetter(23, state)("09:30 am"); assertEquals("09:30", state.value)
        // Only digits are kept, and the result stops at four of them, so 12345 becomes 1234.
        StateSetter(25, state)("12a34b5"); assertEquals("1234", state.value)
        // Hyphens are dropped and the kept value ends after 16 characters, the trailing space
        // included.
        StateSetter(26, state)("+91 98-765 43210 99"); assertEquals("+91 98765 43210 ", state.value)
        StateSetter(27, state)("  https://v.example/x "); assertEquals("https://v.example/x", state.value)
        // The comma and the decimal point are stripped, leaving the digits 125000.
        FieldUpdater(1, state)("1,250.00"); assertEquals("125000", state.value) // shift fee
    }
}
