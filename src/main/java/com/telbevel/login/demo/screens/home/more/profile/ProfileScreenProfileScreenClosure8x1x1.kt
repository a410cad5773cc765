/*
 * Suspend block that flips isBackupRestore on the stored login response and saves it through
 * Preferences.login, then shows a snackbar while safeLoading is true.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

internal class ProfileScreenProfileScreenClosure8x1x1(
    private val preferences: Preferences,
    private val snackbarHostState: SnackbarHostState,
    private val safeLoading: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Flip the stored backup/restore flag, treating a missing value as false
        preferences.getLoginResponse()?.let {
            // For example, null or false becomes true, and true becomes false.
            val updated = it.copy(isBackupRestore = !(it.isBackupRestore ?: false))
            preferences.login(updated)
        }
        // Set after the write, and reset once showCustomSnackbar returns.
        safeLoading.value = true

        snackbarHostState.showCustomSnackbar("IsBackupRestore Changed successfully")
        safeLoading.value = false
    }
}
