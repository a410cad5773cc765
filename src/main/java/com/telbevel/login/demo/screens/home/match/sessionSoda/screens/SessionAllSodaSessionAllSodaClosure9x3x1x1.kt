/*
 * Runs as a suspend block on a given scope: it launches a child job built from the sheet state,
 * registers a completion handler on that job, then shows the internet message as a custom
 * snackbar. The handler only closes the sheet if the sheet is no longer visible when the job ends.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

import com.telbevel.login.demo.util.showCustomSnackbar

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.internet_msg

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

internal class SessionAllSodaSessionAllSodaClosure9x3x1x1(
    private val snackbarHostState: SnackbarHostState,
    private val sheetState: SheetState,
    private val onDismissRequest: () -> Unit,
    private val sheetOpenState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // launch returns at once, so the snackbar below is shown while this job may still be
        // running.
        val job = scope.launch(block = SessionAllSodaSessionAllSodaClosure9x3x1x1x1(sheetState))
        // Once the sheet job is done, close the sheet if the sheet state no longer holds it
        job.invokeOnCompletion { cause ->
            if (!sheetState.isVisible) {
                // The handler ignores cause, so this also runs after a cancelled job. The open
                // flag is cleared before the callback runs.
                sheetOpenState.value = false
                onDismissRequest.invoke()
            }
        }
        // getString suspends while it loads the resource text.
        snackbarHostState.showCustomSnackbar(getString(Res.string.internet_msg))
    }
}
