/*
 * Stand-in for the partner backend, which can't be had here: the in-memory state of one stub
 * server, seeded from stubs/seed.json. Records are mutable JSON maps; each table is a list of them.
 */
package stubs.server

import java.io.File
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject

typealias Rec = MutableMap<String, JsonElement>

fun Rec.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

fun Rec.int(key: String): Int? = (this[key] as? JsonPrimitive)?.intOrNull

fun Rec.num(key: String): Double = (this[key] as? JsonPrimitive)?.doubleOrNull ?: 0.0

fun Rec.flag(key: String): Boolean = (this[key] as? JsonPrimitive)?.booleanOrNull ?: false

fun Rec.id(): Int = int("id") ?: 0

/** The named keys that the record holds, in that order; absent keys stay absent. */
fun Rec.pick(vararg keys: String): JsonObject =
    JsonObject(keys.filter { it in this }.associateWith { getValue(it) })

fun today(): String = LocalDate.now().toString()

fun now(): String = LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)

class Store(seed: JsonObject) {
    val tables = mutableMapOf<String, MutableList<Rec>>()
    val settings: Rec = seed["settings"]?.jsonObject?.toMutableMap() ?: mutableMapOf()
    var config: JsonObject = seed["config"]?.jsonObject ?: JsonObject(emptyMap())

    /** Session token to user id. */
    val tokens = mutableMapOf<String, Int>()

    /** Normalised phone to the pending code and when it was sent. */
    val otps = mutableMapOf<String, Pair<String, LocalDateTime>>()

    /** Uploaded files by name, with their content type. */
    val media = mutableMapOf<String, Pair<String, ByteArray>>()

    private val lastIds = mutableMapOf<String, Int>()
    private val random = SecureRandom()

    init {
        for ((name, value) in seed) {
            if (value is JsonArray) {
                tables[name] = value.map { (withDates(it) as JsonObject).toMutableMap() }.toMutableList()
            }
        }
    }

    fun table(name: String): MutableList<Rec> = tables.getOrPut(name) { mutableListOf() }

    fun find(name: String, id: Int): Rec? = table(name).find { it.id() == id }

    fun nextId(name: String): Int {
        val next = maxOf(lastIds[name] ?: 0, table(name).maxOfOrNull { it.id() } ?: 0) + 1
        lastIds[name] = next
        return next
    }

    fun newToken(userId: Int): String {
        val bytes = ByteArray(24).also { random.nextBytes(it) }
        val token = bytes.joinToString("") { "%02x".format(it) }
        tokens[token] = userId
        return token
    }

    fun newCode(): String = "%06d".format(random.nextInt(1_000_000))

    fun setting(key: String, default: Int): Int = settings.int(key) ?: default

    companion object {
        private val relativeDay = Regex("^today([+-]\\d+)?(.*)$")

        /** Reads the seed from teltara.stub.seed, else from stubs/seed.json in the nearest folder up. */
        fun load(): Store {
            val file = System.getProperty("teltara.stub.seed")?.let(::File)
                ?: generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
                    .map { File(it, "stubs/seed.json") }
                    .firstOrNull { it.isFile }
                ?: error("stubs/seed.json not found above ${System.getProperty("user.dir")}")
            return Store(Json.parseToJsonElement(file.readText()).jsonObject)
        }

        /** "today", "today-1", "today 08:05:00" become dates relative to the day the seed is read. */
        private fun withDates(element: JsonElement): JsonElement = when (element) {
            is JsonObject -> JsonObject(element.mapValues { withDates(it.value) })
            is JsonArray -> JsonArray(element.map(::withDates))
            is JsonPrimitive -> {
                val match = if (element.isString) relativeDay.matchEntire(element.content) else null
                if (match == null) {
                    element
                } else {
                    val days = match.groupValues[1].ifEmpty { "0" }.toLong()
                    val rest = match.groupValues[2]
                    val date = LocalDate.now().plusDays(days).toString()
                    JsonPrimitive(if (rest.startsWith(" ")) date + "T" + rest.trim() else date + rest)
                }
            }
        }
    }
}
