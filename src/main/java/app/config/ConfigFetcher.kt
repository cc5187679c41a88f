package app.config

import app.api.Endpoints
import okhttp3.Request

/**
 * Fetches the remote config text over HTTP and returns it, or null when there is nothing new to
 * use.
 */
internal class ConfigFetcher(private val ifNoneMatch: Int) {

    fun fetch(): String? {
        val esbCoreEndpoint = Endpoints.url("https://backend.example").trimEnd('/')
        val url = esbCoreEndpoint + "/api/v1/app/config?app=partner&vc=4"

        // The version is sent as a quoted entity tag with a v prefix; version 4 sends "v4".
        val request = Request.Builder()
            .url(url)
            .header("If-None-Match", "\"v" + ifNoneMatch + "\"")
            .build()

        // execute runs synchronously and blocks the calling thread until the response arrives.
        return RemoteConfigRepository.httpClient.value.newCall(request).execute().use { call ->
            // 304 means the cached config is still current
            if (call.code == 304) {
                null
            } else {
                // Any other unsuccessful status, or a missing body, also yields null.
                if (call.isSuccessful) call.body?.string() else null
            }
        }
    }
}
