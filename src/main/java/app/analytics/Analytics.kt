package app.analytics

import android.util.Log

/** Analytics user id: set after login, cleared (null) on sign-out. */
object Analytics {
    @Volatile var userId: String? = null
        private set

    fun setUserId(id: String?) {
        userId = id
        Log.d("Analytics", "user id: $id")
    }
}
