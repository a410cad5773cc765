/*
 * Shows the error message from the given request state in a snackbar through showCustomSnackbar.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.material3.SnackbarHostState
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

internal class DeviceListDeviceListClosure4x1x2(
    private val snackbarState: SnackbarHostState,
    private val requestState: RequestState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException unless requestState is a RequestState.Error, so build
        // this block only for failed requests.
        snackbarState.showCustomSnackbar((requestState as RequestState.Error).message)
    }
}
