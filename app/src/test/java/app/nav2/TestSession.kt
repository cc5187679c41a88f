package app.nav2

import android.content.Context
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import app.api.Endpoints
import app.theme.AppTheme
import com.teltara.partnerapp.MainActivity
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf

/** Test helpers: sign the seeded owner in (the app's SessionStore holds the token) and show a screen. */
object TestSession {
    /** A rule that saves the owner's session before the app starts (a signed-in start). */
    fun signedIn(): TestRule = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                signInOwner()
                base.evaluate()
            }
        }
    }

    fun signInOwner(): String {
        val body = """{"email":"owner@teltara.test","password":"owner123"}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(Endpoints.apiBaseUrl + "auth/login").post(body).build()
        val reply = OkHttpClient().newCall(request).execute().use { Json.parseToJsonElement(it.body!!.string()).jsonObject }
        val token = reply["token"]!!.jsonPrimitive.content
        val name = reply["user"]!!.jsonObject["name"]!!.jsonPrimitive.content
        val context = ApplicationProvider.getApplicationContext<Context>()
        val store = EntryPointAccessors.fromApplication(context, SessionEntryPoint::class.java).sessionStore()
        runBlocking { store.saveSession(token, name, "owner@teltara.test") }
        return token
    }

    /** GET on the stub with the owner's token, as JSON text. */
    fun get(token: String, path: String): String {
        val request = Request.Builder().url(Endpoints.apiBaseUrl + path).header("Authorization", "Bearer $token").build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /** Waits for [condition]; on a timeout the failure shows the screen's semantics tree. */
    fun waitFor(rule: AndroidComposeTestRule<*, *>, condition: () -> Boolean) {
        try {
            // The main looper runs while waiting, so replies reach the view models.
            rule.waitUntil(60000) { shadowOf(Looper.getMainLooper()).idle(); condition() }
        } catch (e: ComposeTimeoutException) {
            throw AssertionError(rule.onRoot(useUnmergedTree = false).printToString(), e)
        }
    }

    /** Replaces the activity's content; clearing its view models first makes the screen load afresh. */
    fun show(rule: AndroidComposeTestRule<*, MainActivity>, content: @Composable () -> Unit) {
        rule.runOnUiThread {
            rule.activity.viewModelStore.clear()
            rule.activity.setContent { AppTheme.Theme { content() } }
        }
    }
}
