/*
 * Keeps string config values in a Preferences DataStore named config, read and written by key from
 * coroutines.
 */
package storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

/**
 * The top-level delegate keeps one DataStore per process for this name, and both methods below
 * share it.
 */
private val Context.configDataStore: DataStore<Preferences> by preferencesDataStore(name = "config")

/**
 * The config cache of ConfigRepository in DataStore. An absent key reads as an empty string.
 */
class ConfigStore(private val context: Context) {
    // first() takes the current snapshot and stops collecting.
    suspend fun getString(key: String): String =
        context.configDataStore.data.first()[stringPreferencesKey(key)] ?: ""

    suspend fun putString(key: String, value: String) {
        context.configDataStore.edit { it[stringPreferencesKey(key)] = value }
    }
}
