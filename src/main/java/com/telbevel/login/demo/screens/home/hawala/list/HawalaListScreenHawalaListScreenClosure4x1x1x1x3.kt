/*
 * Shows the "App Link is Unavailable" snackbar through the captured host state whenever this
 * suspending block runs with a coroutine scope.
 */
package com.telbevel.login.demo.screens.home.hawala.list

import androidx.compose.material3.SnackbarHostState
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

internal class HawalaListScreenHawalaListScreenClosure4x1x1x1x3(
    private val snackbarHostState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The message is sent as an error, with no dismiss action.
        snackbarHostState.showCustomSnackbar("App Link is Unavailable", isError = true, withDismissAction = false)
    }
}
