/*
 * Shows the "App Link Copied" snackbar through the captured host state whenever this suspending
 * block is invoked with a coroutine scope.
 */
package com.telbevel.login.demo.screens.home.hawala.list

import androidx.compose.material3.SnackbarHostState
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

internal class HawalaListScreenHawalaListScreenClosure4x1x1x1x2(
    private val snackbarHostState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The message is flagged as an error, and no dismiss action is requested.
        snackbarHostState.showCustomSnackbar("App Link Copied", isError = true, withDismissAction = false)
    }
}
