/*
 * Suspend function that reads one stored string from a Preferences snapshot.
 */
package com.telbevel.login.demo.datastore

import androidx.datastore.preferences.core.Preferences

internal class PreferencesGetStringFlowClosure(
    private val key: Preferences.Key<String>,
    private val defaultValue: String?
) : suspend (Preferences) -> String? {
    override suspend fun invoke(prefs: Preferences): String? {
        // If defaultValue is null, a missing key yields null.
        return prefs[key] ?: defaultValue
    }
}
