package app.library.ui

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.teltara.partnerapp.StubServerRule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PostViewModelTest {
    @get:Rule val server = StubServerRule()

    private fun jpeg(): File = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "p.jpg")
        .apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }

    @Test
    fun removesAPhoto() {
        val vm = loadedViewModel()
        assertEquals("Poster lag gaya", vm.submitted { PhotoPickHandler(vm, 1)(jpeg()) })
        waitFor { vm.state.value.library?.posterImage }
        assertEquals("Photo hata di", vm.submitted { PhotoRemoveAction(vm, 1)() })
        waitFor { vm.state.value.library?.takeIf { it.posterImage == null } }
        assertNull(vm.state.value.library?.posterThumb)
    }
}
