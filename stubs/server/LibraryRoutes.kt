/*
 * Stand-in for the partner backend, which can't be had here: the owner's libraries (list, read,
 * create, edit) and the city lookups behind the create-library city picker.
 */
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

private val libraryFields = arrayOf("name", "address", "city", "phone", "email", "website", "description", "opening_time", "closing_time")

fun libraryJson(library: Rec): JsonObject = library.pick(
    "id", "name", "city", "address", "phone", "email", "website", "description",
    "opening_time", "closing_time", "status",
)

fun Routes.libraryRoutes() {
    api("GET", "libraries/mine") {
        ok(JsonArray(store.table("libraries").filter { it.int("owner_id") == user!!.id() }.map(::libraryJson)))
    }

    api("GET", "libraries/(\\d+)") { ok(libraryJson(library(id()))) }

    api("POST", "libraries") {
        val body = json()
        val library: Rec = mutableMapOf(
            "owner_id" to JsonPrimitive(user!!.id()),
            "name" to JsonPrimitive(body.need("name", "Name")),
            "address" to JsonPrimitive(body.need("address", "Address")),
            "city" to JsonPrimitive(body.need("city", "City")),
            // A new library waits for review before it goes live.
            "status" to JsonPrimitive("pending"),
        )
        for (key in listOf("phone", "email", "website", "description", "opening_time", "closing_time")) {
            library[key] = JsonPrimitive(body.str(key)?.trim()?.ifEmpty { null })
        }
        library["id"] = JsonPrimitive(store.nextId("libraries"))
        store.table("libraries") += library
        ok(libraryJson(library), 201)
    }

    api("PUT", "libraries/(\\d+)") {
        val library = library(id())
        val body = json()
        for (key in libraryFields) {
            val value = body.str(key) ?: continue
            if (key in listOf("name", "address", "city")) body.need(key, key.replaceFirstChar(Char::uppercase))
            library[key] = JsonPrimitive(value.trim().ifEmpty { null })
        }
        ok(libraryJson(library))
    }

    api("GET", "places/cities", Gate.NONE) {
        val q = (query["q"] ?: "").trim()
        val found = if (q.isEmpty()) {
            emptyList()
        } else {
            store.table("cities")
                .filter { it.str("name")!!.contains(q, ignoreCase = true) }
                .sortedBy { if (it.str("name")!!.startsWith(q, ignoreCase = true)) 0 else 1 }
        }
        ok(JsonArray(found.take(10).map { it.pick("name", "state", "placeId") }))
    }

    api("GET", "places/reverse", Gate.NONE) {
        val lat = query["lat"]?.toDoubleOrNull() ?: throw Fail(422, "lat is required")
        val lng = query["lng"]?.toDoubleOrNull() ?: throw Fail(422, "lng is required")
        val nearest = store.table("cities").minByOrNull {
            val dLat = it.num("lat") - lat
            // Longitude degrees shrink with latitude; this is close enough to pick the nearest city.
            val dLng = (it.num("lng") - lng) * Math.cos(Math.toRadians(lat))
            dLat * dLat + dLng * dLng
        } ?: throw Fail(404, "No city found")
        ok(JsonObject(mapOf("city" to nearest.getValue("name"), "state" to nearest.getValue("state"))))
    }
}
