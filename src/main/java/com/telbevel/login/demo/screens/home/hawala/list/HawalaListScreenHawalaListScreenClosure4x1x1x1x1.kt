/*
 * Shows the "App Link Copied" snackbar when run as a suspending block with a coroutine scope,
 * using the snackbar host state given at construction.
 */
package com.telbevel.login.demo.screens.home.hawala.list

import androidx.compose.material3.SnackbarHostState
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

internal class HawalaListScreenHawalaListScreenClosure4x1x1x1x1(
    private val snackbarHostState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Marks the message as an error and requests no dismiss action.
        snackbarHostState.showCustomSnackbar("App Link Copied", isError = true, withDismissAction = false)
    }
}
