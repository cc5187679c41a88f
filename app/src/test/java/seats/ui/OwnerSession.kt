package seats.ui

import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import app.api.LibraryApi
import app.prefs.SessionStore
import com.teltara.partnerapp.core.network.model.LoginRequest
import com.teltara.partnerapp.di.AppModule
import kotlinx.coroutines.runBlocking

/** The app's own client, signed in at the stub server as the seeded owner. */
class OwnerSession {
    val store = SessionStore(ApplicationProvider.getApplicationContext())
    val api: LibraryApi = AppModule.libraryApi(AppModule.okHttp(store))

    init {
        runBlocking { store.saveSession(api.login(LoginRequest("owner@teltara.test", "owner123")).body()!!.token, null, null) }
    }

    /** Later calls go out without a token, so the server refuses them. */
    fun signOut() = runBlocking { store.clearSession() }
}

fun ComposeContentTestRule.waitForText(text: String, present: Boolean = true) =
    waitUntil(30_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == present }
