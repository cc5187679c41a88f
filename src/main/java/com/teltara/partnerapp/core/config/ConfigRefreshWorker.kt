package com.teltara.partnerapp.core.config

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import app.config.RemoteConfigRepository

/**
 * WorkManager job that refreshes RemoteConfigRepository's cache in the background.
 *
 * A single non-forced refresh call, then done.
 */
class ConfigRefreshWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        RemoteConfigRepository.refresh(force = false)
        // Success is returned whenever refresh returns, so WorkManager never retries this run; an
        // exception thrown by refresh fails the run instead.
        return Result.success()
    }

    /**
     * Callers must attach these when building the request; doWork itself never checks
     * connectivity.
     */
    companion object {
        /** Constraints for enqueuing this worker: a connected network is required. */
        val defaultConstraints = Constraints(requiredNetworkType = NetworkType.CONNECTED)
    }
}
