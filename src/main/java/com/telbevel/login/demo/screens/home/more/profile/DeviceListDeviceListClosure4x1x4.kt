/*
 * Shows a snackbar with the message from a failed RequestState<Boolean>.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.material3.SnackbarHostState
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

internal class DeviceListDeviceListClosure4x1x4(
    private val snackbarHostState: SnackbarHostState,
    private val state: RequestState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws unless state is RequestState.Error, so this block must only be launched
        // for an error state.
        snackbarHostState.showCustomSnackbar(
            message = (state as RequestState.Error).message
        )
    }
}
