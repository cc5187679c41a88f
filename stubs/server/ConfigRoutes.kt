/*
 * Stand-in for the partner backend, which can't be had here: the remote config document with its
 * version check, and the uploaded media files served back.
 */
package stubs.server

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

fun Routes.configRoutes() {
    api("GET", "v1/app/config", Gate.NONE) {
        val version = (store.config["version"] as? JsonPrimitive)?.intOrNull ?: 0
        val tag = "\"v$version\""
        if (header("If-None-Match")?.trim() == tag) {
            Reply(304, headers = mapOf("ETag" to tag))
        } else {
            Reply(200, store.config, headers = mapOf("ETag" to tag))
        }
    }

    route("GET", "/media/([^/]+)", Gate.NONE) {
        val (type, bytes) = store.media[groups[1]] ?: throw Fail(404, "No such file")
        Reply(200, bytes = bytes, type = type)
    }
}
