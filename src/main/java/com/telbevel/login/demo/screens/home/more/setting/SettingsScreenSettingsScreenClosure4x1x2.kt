/*
 * Shows the message of a failed request in a snackbar.
 */
package com.telbevel.login.demo.screens.home.more.setting

import androidx.compose.material3.SnackbarHostState
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

internal class SettingsScreenSettingsScreenClosure4x1x2(
    private val snackbarHostState: SnackbarHostState,
    private val error: RequestState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The held state must be RequestState.Error; otherwise the cast throws ClassCastException
        // and no snackbar appears.
        snackbarHostState.showCustomSnackbar(
            (error as RequestState.Error).message
        )
    }
}
