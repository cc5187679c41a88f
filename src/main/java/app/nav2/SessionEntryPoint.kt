package app.nav2

import app.prefs.SessionStore
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The app's session store, for the login gate in [NavGraph.AppNavHost]. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface SessionEntryPoint {
    fun sessionStore(): SessionStore
}
