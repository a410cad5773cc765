/*
 * Shows a snackbar confirming that detail was copied to the clipboard, with no dismiss action.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.material3.SnackbarHostState
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

internal class DeviceListDeviceListClosure5x2x1x1(
    private val snackbarHostState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // isSuccess is set to true here, while the other snackbars in this package leave it at the
        // helper's default.
        snackbarHostState.showCustomSnackbar(
            message = "Detail copied to clipboard",
            isSuccess = true,
            withDismissAction = false
        )
    }
}
