/*
 * Suspend block that copies the current device ID from its State holder to the clipboard and
 * confirms with a dismissible, non-error snackbar.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.telbevel.login.demo.ClipboardUtil
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

internal class ProfileScreenProfileScreenClosure14x1x1x8x1x1x1(
    private val snackbarHostState: SnackbarHostState,
    private val deviceIdState: State<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When no ID is held (null), an empty string is copied and the snackbar still reports
        // success.
        val text = deviceIdState.value ?: ""
        ClipboardUtil.copyToClipboard(text)
        snackbarHostState.showCustomSnackbar(
            message = "Device ID copied to clipboard",
            withDismissAction = true,
            isError = false
        )
    }
}
