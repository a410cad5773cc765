/*
 * Shows a confirmation snackbar and, in a separate coroutine, saves the stored login response with
 * isMaster set to false, waits 700 ms and then calls onComplete. Both coroutines are launched in
 * the given scope, so invoke returns without waiting for either.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.material3.SnackbarHostState
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DeviceListDeviceListClosure4x1x1(
    private val snackbarState: SnackbarHostState,
    private val preferences: Preferences,
    private val onComplete: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            snackbarState.showCustomSnackbar("IsMaster Changed successfully")
        }
        scope.launch {  // launch nested coroutine
            val response = preferences.getLoginResponse()

            // this device is no longer the master device
            response?.copy(
                isMaster = false
            )?.let {
                preferences.login(it)
            }
            // If no login response is stored, nothing is saved, but the delay and onComplete still
            // run.
            delay(700)

            onComplete()
        }
    }
}
