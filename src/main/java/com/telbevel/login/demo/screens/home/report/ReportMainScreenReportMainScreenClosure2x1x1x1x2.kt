/*
 * Run as a suspend block, shows the same "App Link Copied" snackbar as the 2x1x1x1x1 class, with
 * error styling and no dismiss action.
 */
package com.telbevel.login.demo.screens.home.report

import androidx.compose.material3.SnackbarHostState
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

internal class ReportMainScreenReportMainScreenClosure2x1x1x1x2(
    private val snackbarHostState: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showCustomSnackbar(message = "App Link Copied", isError = true, withDismissAction = false)
    }
}
