package com.teltara.partnerapp.core.data.cache

import androidx.room.Database
import androidx.room.RoomDatabase
import app.offline.CachedResponse
import app.offline.ResponseCache

/** The offline cache of API responses: one table, cached_responses. */
@Database(entities = [CachedResponse::class], version = 1, exportSchema = false)
abstract class OfflineDatabase : RoomDatabase() {
    abstract fun responseCache(): ResponseCache
}
