/*
 * Gives every Context one shared Preferences DataStore file, partner_prefs. A corrupt file is
 * replaced by empty preferences instead of making reads fail.
 */
package app.prefs

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "partner_prefs",
    corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
)
