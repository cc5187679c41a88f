package app.offline

import com.teltara.partnerapp.core.data.cache.OfflineDatabase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

object CacheRepository {
    /**
     * Stays null until assigned; until then every call does nothing and getCached returns null.
     */
    @Volatile var db: OfflineDatabase? = null

    /** The repository itself, for callers that reach it through an accessor. */
    val instance: CacheRepository get() = this

    /**
     * Stored rows with unknown JSON keys still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /** Clears every cached response. */
    suspend fun clear() {
        runCatching {
            db?.responseCache()?.clear()
        }
    }

    /** Returns the value cached under [key], or null when it is missing or cannot be read. */
    suspend fun <T> getCached(key: String, serializer: KSerializer<T>): T? =
        runCatching {
            db?.responseCache()?.getCachedResponse(key)?.let { json.decodeFromString(serializer, it.json) }
        }.getOrNull()

    /** Caches [value] under [key]; failures are ignored. */
    suspend fun <T> cache(key: String, value: T, serializer: KSerializer<T>) {
        runCatching {
            db?.responseCache()?.cache(
                CachedResponse(key, json.encodeToString(serializer, value), System.currentTimeMillis())
            )
            // Keeps the newest 200 rows.
            pruneCache()
        }
    }

    private suspend fun pruneCache() {
        db?.responseCache()?.trim(200)
    }
}
