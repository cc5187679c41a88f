/*
 * Room row holding one key's serialized JSON and its save time in milliseconds.
 */
package app.offline

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Same-key inserts replace the row; trim keeps the newest rows by savedAt.
 */
@Entity(tableName = "cached_responses")
data class CachedResponse(
    @PrimaryKey val key: String,
    val json: String,
    val savedAt: Long
)
