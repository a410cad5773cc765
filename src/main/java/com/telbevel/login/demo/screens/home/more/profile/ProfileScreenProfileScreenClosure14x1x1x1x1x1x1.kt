/*
 * Suspend block that copies the user name from the observed UserInfo state to the clipboard, then
 * confirms with a non-error snackbar that has a dismiss action.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.telbevel.login.demo.ClipboardUtil
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

internal class ProfileScreenProfileScreenClosure14x1x1x1x1x1x1(
    private val snackbarHostState: SnackbarHostState,
    private val userInfoState: State<UserInfo?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = userInfoState.value
        // A null UserInfo or null userName yields an empty string, which is still copied and still
        // confirmed.
        val un = info?.userName ?: ""
        ClipboardUtil.copyToClipboard(un)
        snackbarHostState.showCustomSnackbar(
            "UserName copied to clipboard",
            withDismissAction = true,
            isError = false
        )
    }
}
