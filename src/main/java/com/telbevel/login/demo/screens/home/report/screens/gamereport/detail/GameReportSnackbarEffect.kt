/*
 * Coroutine effect body that loads the recall string resource and shows it as a snackbar on the
 * given host state through the custom snackbar helper.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail

import androidx.compose.material3.SnackbarHostState
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.recall
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

class GameReportDetailGameReportDetailClosure8x1x1x3x1x1x2x3x1x1(
    private val snackbarHostState: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // getString suspends while the resource is resolved, so the message is ready before the
        // snackbar call starts.
        val message: String = getString(Res.string.recall)
        snackbarHostState.showCustomSnackbar(
            message = message,
        )
    }
}
