/*
 * Suspend edit step that stores one boolean under a key given as a plain name.
 */
package com.telbevel.login.demo.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class PreferencesPutBooleanClosure2x1(
    private val key: String,
    private val value: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(mutablePrefs: MutablePreferences) {
        // The typed key is built from the name on each call.
        mutablePrefs[booleanPreferencesKey(key)] = value
    }
}
