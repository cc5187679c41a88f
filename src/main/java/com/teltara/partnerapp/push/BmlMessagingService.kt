/*
 * Sends this device's Firebase push token to the backend after a sign-in. registerToken gets
 * LibraryApi through a Hilt entry point, then, on a background scope, awaits the token and posts
 * it, using the caller's auth token as the header.
 */
package com.teltara.partnerapp.push

import android.content.Context
import android.util.Log
import app.api.LibraryApi
import app.device.DeviceRegistrationRequest
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/** Push messages: after a login, this device's push token is registered with the backend. */
class BmlMessagingService {
    /**
     * Lets this class, which Hilt does not inject, pull the singleton LibraryApi from the
     * application component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Deps {
        fun api(): LibraryApi
    }

    companion object {
        /**
         * SupervisorJob keeps one failed registration from cancelling later ones; the scope
         * belongs to no screen, so the work outlives its caller.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** Registers the push token for the owner signed in with [authToken]; a failure only logs. */
        fun registerToken(context: Context, authToken: String) {
            val api = EntryPointAccessors.fromApplication(context.applicationContext, Deps::class.java).api()
            scope.launch {
                runCatching {
                    val token = FirebaseMessaging.getInstance().token.await()
                    // The explicit Bearer header makes the OkHttp interceptor leave the request
                    // unchanged, so this token is used rather than whatever the session store
                    // holds.
                    api.registerDevice("Bearer $authToken", DeviceRegistrationRequest(token))
                }.onFailure { Log.w("BmlMessagingService", "push registration failed", it) }
            }
        }

        fun registerPushToken(context: Context, authToken: String) = registerToken(context, authToken)
    }
}
