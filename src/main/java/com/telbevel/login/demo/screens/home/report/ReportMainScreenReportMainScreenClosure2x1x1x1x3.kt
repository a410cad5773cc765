/*
 * Run as a suspend block, shows "App Link is Unavailable" through the custom snackbar helper, with
 * error styling and no dismiss action button.
 */
package com.telbevel.login.demo.screens.home.report

import androidx.compose.material3.SnackbarHostState
import com.telbevel.login.demo.util.showCustomSnackbar
import kotlinx.coroutines.CoroutineScope

internal class ReportMainScreenReportMainScreenClosure2x1x1x1x3(
    private val snackbarHostState: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showCustomSnackbar(message = "App Link is Unavailable", isError = true, withDismissAction = false)
    }
}
