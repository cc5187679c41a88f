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
     * Removes cached responses that hold a serialized null.
     */
    @Query("DELETE FROM cached_responses WHERE json = 'null'")
    suspend fun deleteNullResponses()

    /**
     * Stores the given response, replacing any response with the same key.
     *
     * @param response The response to store.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun cache(response: CachedResponse)
}
