/*
 * Shows a fixed snackbar message refusing an action on the same device, with the helper's default
 * success and dismiss settings.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.material3.SnackbarHostState
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

internal class DeviceListDeviceListClosure5x6x1x3(
    private val snackbarHostState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showCustomSnackbar(
            message = "Cannot perform this action on the same device."
        )
    }
}
