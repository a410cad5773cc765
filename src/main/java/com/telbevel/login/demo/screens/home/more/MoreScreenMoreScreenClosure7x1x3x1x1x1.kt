/*
 * Suspend callback that reads the device ID from the captured State, puts it on the clipboard,
 * then confirms with a snackbar; the CoroutineScope argument is unused.
 */
package com.telbevel.login.demo.screens.home.more

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.telbevel.login.demo.ClipboardUtil
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionNaming")
internal class MoreScreenMoreScreenClosure7x1x3x1x1x1(
    val snackbarHostState: SnackbarHostState,
    val deviceIdState: State<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Resolved through getDeviceId from the current deviceIdState.
        val it = getDeviceId(deviceIdState)
        // A null ID falls back to an empty string, so the copy step always runs before the
        // snackbar is shown.
        ClipboardUtil.copyToClipboard(it ?: "")
        snackbarHostState.showCustomSnackbar(message = "Device ID copied to clipboard", showClose = true, center = false)
    }

}
