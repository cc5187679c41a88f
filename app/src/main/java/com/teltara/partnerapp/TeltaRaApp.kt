package com.teltara.partnerapp

import android.app.Application
import androidx.room.Room
import app.offline.CacheRepository
import com.teltara.partnerapp.core.data.cache.OfflineDatabase
import dagger.hilt.android.HiltAndroidApp

/** The Application: Hilt's root; builds the offline cache at start. */
@HiltAndroidApp(Application::class)
class TeltaRaApp : Hilt_TeltaRaApp() {
    override fun onCreate() {
        super.onCreate()
        CacheRepository.db = Room.databaseBuilder(this, OfflineDatabase::class.java, "offline_cache.db").build()
    }
}
