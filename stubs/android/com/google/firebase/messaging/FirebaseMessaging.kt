/*
 * Stand-in for Firebase Messaging's push token (a real token needs Google's servers): the token
 * is made on the device and lives until deleteToken. Only the members the app calls.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private var current: String? = null

    val token: Task<String>
        get() = synchronized(this) { Tasks.forResult(current ?: "local-${UUID.randomUUID()}".also { current = it }) }

    fun deleteToken(): Task<Void?> = synchronized(this) {
        current = null
        Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
