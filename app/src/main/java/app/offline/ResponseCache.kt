package app.offline

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** Data access object for cached responses. */
@Dao
interface ResponseCache {

    /**
     * Returns the response cached under [key].
     *
     * @return The cached response, or null if there is none.
     */
    @Query("SELECT * FROM cached_responses WHERE `key` = :key")
    suspend fun getCachedResponse(key: String): CachedResponse?

    /**
     * Removes all cached responses from the table.
     */
    @Query("DELETE FROM cached_responses")
    suspend fun clear()

    /**
     * Keeps only the [keep] most recently saved responses.
     */
    @Query("DELETE FROM cached_responses WHERE `key` NOT IN (SELECT `key` FROM cached_responses ORDER BY savedAt DESC LIMIT :keep)")
    suspend fun trim(keep: Int)

    /**
     * Stores the given response, replacing any response with the same key.
     *
     * @param response The response to store.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun cache(response: CachedResponse)
}
