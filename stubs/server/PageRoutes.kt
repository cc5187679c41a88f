/*
 * Stand-in for the partner backend, which can't be had here: a library's public page as its owner
 * manages it (profile, cover and poster photos, offers, team, posts with their daily quota).
 */
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

fun offerJson(offer: Rec): JsonObject = offer.pick("id", "title", "details", "code", "valid_from", "valid_to", "active")

fun teamJson(member: Rec): JsonObject = member.pick("id", "name", "role", "photo", "sort")

fun postJson(post: Rec): JsonObject =
    post.pick("id", "text", "image", "status", "hidden_reason", "report_count", "created_at")

fun Routes.pageRoutes() {
    fun visibleRatings(libraryId: Int) =
        store.table("reviews").filter { it.int("library_id") == libraryId && it.str("hidden_at") == null }.map { it.num("rating") }

    fun quota(library: Rec): JsonObject {
        val limit = library.int("post_limit") ?: 3
        val used = store.table("posts").count {
            it.int("library_id") == library.id() && it.str("created_at")?.startsWith(today()) == true
        }
        return JsonObject(
            mapOf(
                "used" to JsonPrimitive(used),
                "limit" to JsonPrimitive(limit),
                "remaining" to JsonPrimitive(maxOf(0, limit - used)),
                "blocked" to JsonPrimitive(library.flag("posting_blocked")),
                "blocked_reason" to (library["blocked_reason"] ?: JsonNull),
            ),
        )
    }

    fun offerFrom(body: Rec, offer: Rec): Rec {
        offer["title"] = JsonPrimitive(body.need("title", "Title"))
        for (key in listOf("details", "code", "valid_from", "valid_to")) {
            offer[key] = JsonPrimitive(body.str(key)?.trim()?.ifEmpty { null })
        }
        val from = offer.str("valid_from")
        val to = offer.str("valid_to")
        if (from != null && to != null && to < from) throw Fail(422, "Offer must end after it starts")
        offer["active"] = JsonPrimitive(body.str("is_active")?.toBooleanStrictOrNull() ?: true)
        return offer
    }

    fun teamFrom(call: Call, member: Rec, prefix: String): Rec {
        val parts = call.parts()
        parts.find { it.name == "name" }?.let { member["name"] = JsonPrimitive(it.text.trim()) }
        parts.find { it.name == "role" }?.let { member["role"] = JsonPrimitive(it.text.trim()) }
        if (member.str("name").isNullOrEmpty()) throw Fail(422, "Name is required")
        if (member.str("role").isNullOrEmpty()) throw Fail(422, "Role is required")
        parts.find { it.filename != null && it.bytes.isNotEmpty() }?.let {
            val url = saveMedia(it, prefix)
            dropMedia(member.str("photo"))
            member["photo"] = JsonPrimitive(url)
        }
        return member
    }

    api("GET", "libraries/(\\d+)/page") {
        val library = library(id())
        val page = library.pick(
            "id", "name", "tagline", "description", "opening_time", "closing_time", "is_24x7", "gender",
            "facilities", "cover_image", "cover_thumb", "poster_image", "poster_thumb", "video_url", "status",
            "contact_phone",
        ) + ("seats_total" to (library.int("seats_total")?.let(::JsonPrimitive) ?: JsonNull))
        val ratings = visibleRatings(library.id())
        val rating = JsonObject(
            mapOf("avg" to JsonPrimitive(if (ratings.isEmpty()) 0.0 else ratings.average()), "count" to JsonPrimitive(ratings.size)),
        )
        ok(JsonObject(mapOf("library" to JsonObject(page), "rating" to rating)))
    }

    api("PUT", "libraries/(\\d+)/profile") {
        val library = library(id())
        val body = json()
        // Checked first, so a bad number leaves the profile as it was.
        val seats = body.str("seats_total")?.trim()
            ?.let { if (it.isEmpty()) null else it.toIntOrNull() ?: throw Fail(422, "Seats must be a number") }
        if (body.str("seats_total") != null) library["seats_total"] = JsonPrimitive(seats)
        body.str("gender")?.trim()?.takeIf { it.isNotEmpty() }?.let { library["gender"] = JsonPrimitive(it) }
        for (key in listOf("tagline", "video_url", "contact_phone", "opening_time", "closing_time")) {
            val value = body.str(key) ?: continue
            library[key] = JsonPrimitive(value.trim().ifEmpty { null })
        }
        body.str("is_24x7")?.let { library["is_24x7"] = JsonPrimitive(it.toBoolean()) }
        (body["facilities"] as? JsonArray)?.let { library["facilities"] = it }
        done("Profile saved")
    }

    api("POST", "libraries/(\\d+)/media") {
        val library = library(id())
        val kind = query["kind"]
        if (kind != "cover" && kind != "poster") throw Fail(422, "kind must be cover or poster")
        val file = parts().find { it.filename != null } ?: throw Fail(422, "Image is required")
        val url = saveMedia(file, "library${library.id()}-$kind")
        dropMedia(library.str("${kind}_image"))
        library["${kind}_image"] = JsonPrimitive(url)
        // No resizing here: the thumb is the same file.
        library["${kind}_thumb"] = JsonPrimitive(url)
        ok(JsonObject(mapOf("kind" to JsonPrimitive(kind), "url" to JsonPrimitive(url), "thumb" to JsonPrimitive(url))))
    }

    api("DELETE", "libraries/(\\d+)/media/([^/]+)") {
        val library = library(id())
        val kind = groups[2]
        if (kind != "cover" && kind != "poster") throw Fail(422, "kind must be cover or poster")
        if (library.str("${kind}_image") == null) throw Fail(404, "No $kind photo")
        dropMedia(library.str("${kind}_image"))
        library["${kind}_image"] = JsonNull
        library["${kind}_thumb"] = JsonNull
        done("Photo removed")
    }

    api("GET", "libraries/(\\d+)/offers") {
        val libraryId = library(id()).id()
        ok(JsonArray(store.table("offers").filter { it.int("library_id") == libraryId }.map(::offerJson)))
    }

    api("POST", "libraries/(\\d+)/offers") {
        val libraryId = library(id()).id()
        val offer = offerFrom(json(), mutableMapOf("library_id" to JsonPrimitive(libraryId)))
        // The id is given only once the body has passed the checks.
        offer["id"] = JsonPrimitive(store.nextId("offers"))
        store.table("offers") += offer
        ok(offerJson(offer), 201)
    }

    api("PUT", "libraries/(\\d+)/offers/(\\d+)") {
        library(id())
        val offer = owned("offers", id(2), "Offer")
        if (offer.int("library_id") != id()) throw Fail(404, "Offer not found")
        ok(offerJson(offerFrom(json(), offer)))
    }

    api("DELETE", "libraries/(\\d+)/offers/(\\d+)") {
        library(id())
        if (!store.table("offers").removeAll { it.id() == id(2) && it.int("library_id") == id() }) {
            throw Fail(404, "Offer not found")
        }
        done("Offer deleted")
    }

    api("GET", "libraries/(\\d+)/team") {
        val libraryId = library(id()).id()
        ok(JsonArray(store.table("team").filter { it.int("library_id") == libraryId }.sortedBy { it.int("sort") }.map(::teamJson)))
    }

    api("POST", "libraries/(\\d+)/team") {
        val libraryId = library(id()).id()
        val team = store.table("team")
        val member = teamFrom(
            this,
            mutableMapOf(
                "library_id" to JsonPrimitive(libraryId),
                "sort" to JsonPrimitive((team.filter { it.int("library_id") == libraryId }.maxOfOrNull { it.int("sort") ?: 0 } ?: -1) + 1),
            ),
            "team$libraryId",
        )
        member["id"] = JsonPrimitive(store.nextId("team"))
        team += member
        ok(teamJson(member), 201)
    }

    api("PUT", "libraries/(\\d+)/team/(\\d+)") {
        library(id())
        val member = owned("team", id(2), "Team member")
        if (member.int("library_id") != id()) throw Fail(404, "Team member not found")
        ok(teamJson(teamFrom(this, member, "team${id()}")))
    }

    api("DELETE", "libraries/(\\d+)/team/(\\d+)") {
        library(id())
        val member = store.table("team").find { it.id() == id(2) && it.int("library_id") == id() }
            ?: throw Fail(404, "Team member not found")
        dropMedia(member.str("photo"))
        store.table("team").remove(member)
        done("Team member removed")
    }

    api("GET", "libraries/(\\d+)/posts/quota") { ok(quota(library(id()))) }

    api("GET", "libraries/(\\d+)/posts") {
        val libraryId = library(id()).id()
        val cursor = query["cursor"]?.toIntOrNull()
        val limit = (query["limit"]?.toIntOrNull() ?: 20).coerceIn(1, 50)
        val mine = query["mine"] == "1" || query["mine"] == "true"
        val posts = store.table("posts")
            .filter { it.int("library_id") == libraryId && (!mine || it.int("author_id") == user!!.id()) }
            .filter { cursor == null || it.id() < cursor }
            .sortedByDescending { it.id() }
        val page = posts.take(limit)
        val next: JsonElement = if (posts.size > limit) JsonPrimitive(page.last().id()) else JsonNull
        ok(JsonObject(mapOf("items" to JsonArray(page.map(::postJson)), "next_cursor" to next)))
    }

    api("POST", "libraries/(\\d+)/posts") {
        val library = library(id())
        if (library.flag("posting_blocked")) {
            throw Fail(403, "Posting is blocked" + (library.str("blocked_reason")?.let { ": $it" } ?: ""))
        }
        val parts = parts()
        val text = parts.find { it.name == "text" }?.text?.trim().orEmpty()
        if (text.isEmpty()) throw Fail(422, "Text is required")
        val quota = quota(library)
        if ((quota["remaining"] as JsonPrimitive).content.toInt() <= 0) {
            throw Fail(429, "Daily post limit of ${quota["limit"]} reached")
        }
        val image = parts.find { it.filename != null && it.bytes.isNotEmpty() }?.let { saveMedia(it, "post${library.id()}") }
        val post: Rec = mutableMapOf(
            "id" to JsonPrimitive(store.nextId("posts")),
            "library_id" to JsonPrimitive(library.id()),
            "author_id" to JsonPrimitive(user!!.id()),
            "text" to JsonPrimitive(text),
            "image" to JsonPrimitive(image),
            "status" to JsonPrimitive("visible"),
            "report_count" to JsonPrimitive(0),
            "created_at" to JsonPrimitive(now()),
        )
        store.table("posts") += post
        ok(postJson(post), 201)
    }

    api("PUT", "posts/(\\d+)") {
        val post = owned("posts", id(), "Post")
        post["text"] = JsonPrimitive(json().need("text", "Text"))
        done("Post updated")
    }

    api("DELETE", "posts/(\\d+)") {
        val post = owned("posts", id(), "Post")
        dropMedia(post.str("image"))
        store.table("posts").remove(post)
        done("Post deleted")
    }
}
