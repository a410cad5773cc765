/*
 * Suspend function that reads one stored boolean from a Preferences snapshot.
 */
package com.telbevel.login.demo.datastore

import androidx.datastore.preferences.core.Preferences

internal class PreferencesGetBooleanFlowClosure(
    private val key: Preferences.Key<Boolean>,
    private val defaultValue: Boolean
) : suspend (Preferences) -> Boolean {
    override suspend fun invoke(prefs: Preferences): Boolean {
        // A stored false is kept, and only a missing key yields defaultValue.
        return prefs[key] ?: defaultValue
    }
}
