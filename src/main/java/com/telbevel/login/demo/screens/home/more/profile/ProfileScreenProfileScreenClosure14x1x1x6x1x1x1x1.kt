/*
 * Suspend block that reads the secure code from the UserInfo state, puts it on the clipboard and
 * shows a non-error, dismissible confirmation snackbar.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.telbevel.login.demo.ClipboardUtil
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

internal class ProfileScreenProfileScreenClosure14x1x1x6x1x1x1x1(
    private val snackbarHostState: SnackbarHostState,
    private val userInfoState: State<UserInfo?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = userInfoState.value
        // Null info or null secureCode copies an empty string, and the confirmation is shown
        // either way.
        val sc = info?.secureCode ?: ""
        ClipboardUtil.copyToClipboard(sc)
        snackbarHostState.showCustomSnackbar(
            "Secure Code copied to clipboard",
            withDismissAction = true,
            isError = false
        )
    }
}
