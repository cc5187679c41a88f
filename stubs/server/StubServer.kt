/*
 * Stand-in for the partner backend, which can't be had here: a small HTTP server on 127.0.0.1
 * that serves the app's LibraryApi under /api/, the remote config and uploaded media, keeping its
 * state in memory (see Store). Tests start it in-process; main() runs it for the start command.
 */
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

class StubServer(port: Int = 0) {
    val store = Store.load()
    private val routes = Routes(store)
    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://${server.address.address.hostAddress}:$port"

    init {
        server.createContext("/") { exchange -> handle(exchange) }
    }

    fun start(): StubServer {
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
    }

    /** Replaces the remote config document; its "version" is served as given. */
    fun config(json: String) {
        val document = Json.parseToJsonElement(json).jsonObject
        synchronized(store) { store.config = document }
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val call = Call(exchange)
            synchronized(store) { routes.dispatch(call) }
        } catch (failure: Fail) {
            Reply(failure.status, message(failure.message ?: ""))
        } catch (e: Exception) {
            Reply(500, message("Server error: $e"))
        }
        exchange.use {
            reply.headers.forEach { (name, value) -> it.responseHeaders.add(name, value) }
            val bytes = reply.bytes ?: reply.body?.toString()?.toByteArray()
            if (bytes == null || reply.status == 204 || reply.status == 304) {
                it.sendResponseHeaders(reply.status, -1)
            } else {
                it.responseHeaders.add("Content-Type", reply.type)
                it.sendResponseHeaders(reply.status, bytes.size.toLong())
                it.responseBody.write(bytes)
            }
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val port = System.getProperty("teltara.stub.port")?.toInt() ?: 8787
            val server = StubServer(port).start()
            println(server.baseUrl)
            Thread.currentThread().join()
        }
    }
}

/** An error reply: the status and the text sent as {"message": ...}. */
class Fail(val status: Int, message: String) : Exception(message)

class Reply(
    val status: Int,
    val body: JsonElement? = null,
    val bytes: ByteArray? = null,
    val type: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap(),
)

fun message(text: String): JsonObject = JsonObject(mapOf("message" to JsonPrimitive(text)))

/** One file or text field of a multipart body. */
class Part(val name: String?, val filename: String?, val contentType: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

enum class Gate { NONE, USER, OWNER }

/** One request as the handlers see it: path groups, query, body and the signed-in user. */
class Call(val exchange: HttpExchange) {
    val method: String = exchange.requestMethod.uppercase().let { if (it == "PATCH") "PUT" else it }
    val path: String = exchange.requestURI.rawPath
    val query: Map<String, String> = (exchange.requestURI.rawQuery ?: "").split('&')
        .filter { it.isNotEmpty() }
        .associate { pair ->
            val (key, value) = (pair.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
    val body: ByteArray by lazy { exchange.requestBody.readBytes() }
    var groups: List<String> = emptyList()
    var user: Rec? = null

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    /** The numeric path group at [index] (1 is the first). */
    fun id(index: Int = 1): Int = groups[index].toInt()

    fun json(): Rec = try {
        Json.parseToJsonElement(String(body, Charsets.UTF_8)).jsonObject.toMutableMap()
    } catch (e: Exception) {
        throw Fail(400, "Request body must be a JSON object")
    }

    fun parts(): List<Part> {
        val type = header("Content-Type") ?: ""
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(type)?.groupValues?.get(1)
            ?: throw Fail(400, "Expected a multipart body")
        // ISO-8859-1 maps every byte to one char, so file bytes survive the split unchanged.
        val raw = String(body, Charsets.ISO_8859_1)
        return raw.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
            val split = chunk.indexOf("\r\n\r\n")
            if (split < 0) return@mapNotNull null
            val head = chunk.substring(0, split)
            val content = chunk.substring(split + 4).removeSuffix("\r\n")
            val disposition = head.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: ""
            Part(
                Regex("\\bname=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1),
                Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1),
                head.lines().firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim(),
                content.toByteArray(Charsets.ISO_8859_1),
            )
        }
    }
}

private class Route(val method: String, val pattern: Regex, val gate: Gate, val handler: Call.() -> Reply)

/** The route table: each area file adds its routes from Routes' init block. */
class Routes(val store: Store) {
    private val table = mutableListOf<Route>()

    init {
        authRoutes()
        libraryRoutes()
        pageRoutes()
        seatRoutes()
        memberRoutes()
        reviewRoutes()
        configRoutes()
    }

    /** Adds a route; [path] is a regex matched against the whole path. */
    fun route(method: String, path: String, gate: Gate, handler: Call.() -> Reply) {
        table += Route(method, Regex(path), gate, handler)
    }

    /** Adds a LibraryApi route, served under /api/. */
    fun api(method: String, path: String, gate: Gate = Gate.OWNER, handler: Call.() -> Reply) =
        route(method, "/api/$path", gate, handler)

    fun dispatch(call: Call): Reply {
        val matching = table.filter { it.pattern.matches(call.path) }
        if (matching.isEmpty()) throw Fail(404, "Not found")
        val route = matching.firstOrNull { it.method == call.method } ?: throw Fail(405, "Method not allowed")
        call.groups = route.pattern.matchEntire(call.path)!!.groupValues
        val token = call.header("Authorization")?.removePrefix("Bearer ")?.trim()
        call.user = store.tokens[token]?.let { store.find("users", it) }
        when (route.gate) {
            Gate.NONE -> Unit
            Gate.USER -> if (call.user == null) throw Fail(401, "Unauthenticated")
            Gate.OWNER -> if (call.user?.str("role") != "owner") throw Fail(401, "Unauthenticated")
        }
        return route.handler(call)
    }

    fun ok(body: JsonElement, status: Int = 200) = Reply(status, body)

    fun done(text: String) = Reply(200, message(text))

    /** The signed-in owner's library [id], else 404. */
    fun Call.library(id: Int): Rec = store.table("libraries")
        .find { it.id() == id && it.int("owner_id") == user?.id() }
        ?: throw Fail(404, "Library not found")

    /** A record of [name] whose library belongs to the signed-in owner, else 404. */
    fun Call.owned(name: String, id: Int, what: String): Rec {
        val record = store.find(name, id) ?: throw Fail(404, "$what not found")
        store.table("libraries").find { it.id() == record.int("library_id") && it.int("owner_id") == user?.id() }
            ?: throw Fail(404, "$what not found")
        return record
    }

    /** The trimmed non-blank text at [key], else 422. */
    fun Rec.need(key: String, label: String): String =
        str(key)?.trim()?.takeIf { it.isNotEmpty() } ?: throw Fail(422, "$label is required")

    /** Stores an upload under /media/ after the size check and returns its path. */
    fun saveMedia(part: Part, prefix: String): String {
        val limit = store.setting("image_max_bytes", 2_000_000)
        if (part.bytes.size > limit) throw Fail(413, "Image is larger than ${limit / 1_000_000} MB")
        val extension = part.filename?.substringAfterLast('.', "")?.takeIf { it.length in 1..4 } ?: "jpg"
        val name = "$prefix-${store.nextId("media")}.$extension"
        store.media[name] = (part.contentType ?: "image/jpeg") to part.bytes
        return "/media/$name"
    }

    fun dropMedia(url: String?) {
        if (url != null) store.media.remove(url.substringAfterLast('/'))
    }
}
