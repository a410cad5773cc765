/*
 * Suspend block that copies the captured app version string to the clipboard and shows a non-error
 * snackbar with a dismiss action.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.material3.SnackbarHostState
import com.telbevel.login.demo.ClipboardUtil
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

internal class ProfileScreenProfileScreenClosure14x1x1x7x1x1x1(
    private val appVersion: String,
    private val snackbarHostState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only surrounding whitespace is removed before copying, and the stored appVersion itself
        // is left unchanged.
        ClipboardUtil.copyToClipboard(appVersion.trim())
        snackbarHostState.showCustomSnackbar(
            "App Version copied to clipboard",
            withDismissAction = true,
            isError = false
        )
    }
}
