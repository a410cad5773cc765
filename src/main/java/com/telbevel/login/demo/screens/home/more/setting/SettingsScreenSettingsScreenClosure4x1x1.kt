/*
 * Flips the editDeleteByMaster flag on the stored login response, saves it back, and then reports
 * success in a snackbar.
 */
package com.telbevel.login.demo.screens.home.more.setting

import androidx.compose.material3.SnackbarHostState
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

internal class SettingsScreenSettingsScreenClosure4x1x1(
    private val preferences: Preferences,
    private val snackbarHostState: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = preferences.getLoginResponse()
        if (user != null) {
            // The saved copy differs from the stored user only in this one flag.
            preferences.login(user.copy(editDeleteByMaster = !user.editDeleteByMaster))
        }
        // This runs even when no login response was stored, so the message shows although nothing
        // changed.
        snackbarHostState.showCustomSnackbar(
            "Edit & Delete By Master Changed successfully"
        )
    }
}
