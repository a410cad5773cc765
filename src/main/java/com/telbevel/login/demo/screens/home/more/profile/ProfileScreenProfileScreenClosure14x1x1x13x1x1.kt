/*
 * Suspend block that logs the user out by clearing the stored "IsUserLogin" flag and calling
 * Preferences.logout, then invokes onComplete.
 */
package com.telbevel.login.demo.screens.home.more.profile

import com.telbevel.login.demo.datastore.Preferences
import kotlinx.coroutines.CoroutineScope

internal class ProfileScreenProfileScreenClosure14x1x1x13x1x1(
    private val preferences: Preferences,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        preferences.putBoolean("IsUserLogin", false)
        preferences.logout()
        // Runs only after both preference calls have returned.
        onComplete()
    }
}
