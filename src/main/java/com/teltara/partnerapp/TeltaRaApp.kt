/*
 * Runs once per process, before any activity, and leaves process-wide state in place for the rest
 * of the app. onCreate fills static holders, first the cache database and then the config context.
 * It then starts a config load and a background refresh, and finally feeds connectivity changes
 * into a shared flag that other code reads.
 */
package com.teltara.partnerapp

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.api.SharedStates
import app.config.RemoteConfigRepository
import app.offline.CacheRepository
import com.teltara.partnerapp.core.config.ConfigRefreshWorker
import com.teltara.partnerapp.core.data.cache.OfflineDatabase
import dagger.hilt.android.HiltAndroidApp

/** The Application: Hilt's root; builds the offline cache, loads the saved remote config,
 *  enqueues its refresh and follows the default network in [SharedStates.online] at start.
 *  WorkManager starts on demand from this configuration. */
@HiltAndroidApp(Application::class)
class TeltaRaApp : Hilt_TeltaRaApp(), Configuration.Provider {
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that code reading CacheRepository.db finds it set; Room opens the
        // database file lazily, on first use.
        CacheRepository.db = Room.databaseBuilder(this, OfflineDatabase::class.java, "offline_cache.db").build()
        // The context has to be set before load() runs on the next line.
        RemoteConfigRepository.appContext = this
        RemoteConfigRepository.load()
        // REPLACE cancels any pending or running config_refresh and enqueues this one, so each
        // start leaves exactly one request, which runs once the worker's constraints hold.
        WorkManager.getInstance(this).enqueueUniqueWork(
            "config_refresh",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<ConfigRefreshWorker>().setConstraints(ConfigRefreshWorker.defaultConstraints).build(),
        )
        (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            // Runs on a ConnectivityManager thread; it is also called right after registration
            // when a default network is already up.
            override fun onAvailable(network: Network) { SharedStates.online.value = true }

            override fun onLost(network: Network) { SharedStates.online.value = false }
        })
    }
}
