/*
 * Suspend edit step that writes or clears one string preference named by a plain key.
 */
package com.telbevel.login.demo.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Value comes before key here, unlike the boolean writer, so callers must pass arguments in this
 * order.
 */
internal class PreferencesPutStringClosure2x1(
    private val value: String?,
    private val key: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePrefs: MutablePreferences) {
        // A null value removes the entry instead of storing it
        value?.let {
            mutablePrefs[stringPreferencesKey(key)] = value
        } ?: mutablePrefs.remove(stringPreferencesKey(key))
    }
}
