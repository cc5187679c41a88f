package app.library.ui

import android.os.Looper
import app.api.ApiHolder
import app.api.Endpoints
import app.api.LibraryApi
import com.teltara.partnerapp.core.network.model.LoginRequest
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The app's LibraryApi against the stub server, signed in as the seeded owner. */
fun ownerApi(): LibraryApi {
    fun api(token: String?) = Retrofit.Builder()
        .baseUrl(Endpoints.apiBaseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(if (token == null) request else request.newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(ApiHolder.shared.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(LibraryApi::class.java)
    val token = runBlocking { api(null).login(LoginRequest("owner@teltara.test", "owner123")).body()!!.token }
    return api(token)
}

/** Runs the main looper until [check] gives a value (network replies come back on it). */
fun <T : Any> waitFor(check: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        check()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** A loaded page view model for library 1. */
fun loadedViewModel(): PostViewModel {
    val vm = PostViewModel(ownerApi())
    vm.libraryId = 1
    waitFor { vm.state.value.library }
    return vm
}

/** Runs [action] and waits for its toast text. */
fun PostViewModel.submitted(action: () -> Unit): String {
    clearMessage()
    action()
    return waitFor { error.value?.takeIf { !state.value.busy } }
}
