/*
 * Drives the library profile screen for library 1 against the stub server, with a PostViewModel
 * built on an owner's API. Tests wait for the page by idling the main looper until the view
 * model's state holds a library. They then walk the tabs, open the public preview, save edited
 * fields through their input rules, and crop a picked bitmap into a 16:9 cover and upload it.
 * Checks read the view model's state as well as the screen.
 */
package app.library.ui

import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.graphics.Rect
import androidx.compose.runtime.mutableStateOf
import app.imagecrop.PhotoScreenContent
import app.imagecrop.CropSpec
import com.teltara.partnerapp.StubServerRule
import org.junit.Assert.assertEquals
import android.content.Intent
import app.api.Endpoints
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import profile.LibraryProfileScreen

@RunWith(AndroidJUnit4::class)
class LibraryProfileScreenTest {
    @get:Rule(order = 0) val server = StubServerRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    @Test
    fun loadsThePageAndItsTabs() {
        val vm = PostViewModel(ownerApi())
        rule.setContent { LibraryProfileScreen(1, {}, {}, vm) }
        // The main looper is idled on each poll so work posted to it runs while waiting.
        rule.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); vm.state.value.library != null }
        rule.onNodeWithText("Library profile").assertExists()
        rule.onNodeWithText("Photos").assertExists()
        rule.onNodeWithText("Shifts").performClick()
        rule.onNodeWithText("Morning").assertExists()
        rule.onNodeWithText("Team").performClick()
        rule.onNodeWithText("Ravi Sharma").assertExists()
        rule.onNodeWithText("Offers").performClick()
        rule.onNodeWithText("Code: FREE7").assertExists()
        rule.onNodeWithText("Posts").performClick()
        rule.onNodeWithText("Aaj 1/3 post · 2 baaki").assertExists()
        assertEquals(3, vm.state.value.posts.size) // the hidden one too, the owner's own
        // offline, a reload keeps the page and says why it could not refresh
        server.server.stop()
        // Assigning libraryId again is what starts the reload here.
        vm.libraryId = 1
        // waitFor returns the first non-null value of its block, here the error text.
        assertEquals("Internet check karein aur dobara try karein", waitFor { vm.state.value.error })
    }

    @Test
    fun previewsTheLivePublicPage() {
        val vm = PostViewModel(ownerApi())
        rule.setContent { LibraryProfileScreen(1, {}, {}, vm) }
        rule.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); vm.state.value.library != null }
        rule.onNodeWithText("Preview").performClick()
        val opened = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The preview opens the portal address from Endpoints.url followed by /library/1.
        assertEquals(Endpoints.url("https://library-portal.example") + "/library/1", opened.dataString)
    }

    @Test
    fun savesTheProfileWithItsInputRules() {
        val vm = PostViewModel(ownerApi())
        rule.setContent { LibraryProfileScreen(1, {}, {}, vm) }
        rule.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); vm.state.value.library != null }
        rule.onNodeWithText("Padhai ka sahi maahol").performTextReplacement("Shaant AC hall")
        // Replaces the seat count 40 with mixed input. The field keeps only digits, at most four:
        // 12a34b5 holds digits 12345, and the field keeps 1234.
        rule.onNodeWithText("40").performTextReplacement("12a34b5")
        // The untouched hours text stays as loaded.
        rule.onNodeWithText("24x7 khula").assertExists()
        rule.onNodeWithText("Shaant AC hall").assertExists()
        rule.onNodeWithText("1234").assertExists()
        // Turns Parking on; the other four facilities in the expected list were already set.
        rule.onNodeWithText("Parking").performScrollTo().performClick()
        rule.onNodeWithText("Profile save karein").performScrollTo().performClick()
        // Waits until the state holds the new tagline, meaning the saved page came back.
        waitFor { vm.state.value.library?.takeIf { it.tagline == "Shaant AC hall" } }
        val page = vm.state.value.library!!
        assertEquals(1234, page.seatsTotal)
        // Sorted on both sides so order does not matter.
        assertEquals(listOf("parking", "ac", "wifi", "cctv", "ro_water").sorted(), page.facilities.sorted())
    }

    @Test
    fun cropsAPickedPhotoAndUploadsItAsCover() {
        val vm = loadedViewModel()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The picked image, decoded: the crop screen as CropDialog shows it (a Robolectric dialog has no size)
        val picked = mutableStateOf<Bitmap?>(Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888))
        val cropRect = mutableStateOf<Rect?>(null)
        rule.setContent {
            PhotoScreenContent(CropSpec.WIDESCREEN, cropRect, picked, mutableStateOf(false), {}, mutableStateOf(false), PhotoPickHandler(vm, 0), context)()
        }
        // The first rect expected is a centred 16:9 frame: 320 wide gives 180 tall, and (240 −
        // 180) / 2 = 30, hence 30 to 210.
        rule.onNodeWithText("Photo ko frame me set karein").assertExists()
        // A 16:9 frame over the whole width of the 4:3 picture, centred
        assertEquals(Rect(0, 30, 320, 210), waitFor { cropRect.value })
        // A photo that fills the frame's width only up to float rounding: a sideways drag keeps it in place
        picked.value = Bitmap.createBitmap(1112, 834, Bitmap.Config.ARGB_8888)
        // An 80-pixel drag to the right across the centre.
        rule.onRoot().performTouchInput { swipeRight(centerX - 40f, centerX + 40f) }
        // For 1112 by 834, 16:9 gives a height of 625.5 and an offset of (834 − 625.5) / 2 =
        // 104.25, so the rect runs 104 to 730. It stays full width with left still 0, and takeIf
        // waits for the rect of the new bitmap.
        assertEquals(Rect(0, 104, 1112, 730), waitFor { cropRect.value?.takeIf { it.right == 1112 } })
        // Confirms the crop, which starts the cover upload.
        rule.onNodeWithText("Photo use karein").performClick()
        // Waits for the library to carry a cover image.
        waitFor { vm.state.value.library?.coverImage }
        // The confirmation is read from vm.error.
        assertEquals("Cover photo lag gayi", vm.error.value)
    }
}
