/*
 * Shows a snackbar with the message from a failed RequestState<DeviceInfoIsActiveResponse>.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.material3.SnackbarHostState
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.auth.repo.DeviceInfoIsActiveResponse
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

internal class DeviceListDeviceListClosure4x1x5(
    private val snackbarHostState: SnackbarHostState,
    private val state: RequestState<DeviceInfoIsActiveResponse>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException unless state is RequestState.Error, so callers must
        // launch this only after seeing an error state.
        snackbarHostState.showCustomSnackbar(
            message = (state as RequestState.Error).message
        )
    }
}
