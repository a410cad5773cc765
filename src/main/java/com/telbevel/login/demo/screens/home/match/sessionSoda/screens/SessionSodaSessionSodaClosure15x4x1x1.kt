/*
 * Hides a bottom sheet and shows the internet message snackbar as one suspend action run in the
 * caller's coroutine scope. Hiding runs in a launched job, so the snackbar call starts without
 * waiting for the hide to finish, and the sheet's flag and onDismiss are cleared only after that
 * job completes.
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

internal class SessionSodaSessionSodaClosure15x4x1x1(
    private val snackbarHostState: SnackbarHostState,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
    private val showSheet: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val job = scope.launch {
            sheetState.hide()
        }
        // Once the sheet has finished hiding, drop it from the composition
        job.invokeOnCompletion { throwable ->
            if (!sheetState.isVisible) {
                // invokeOnCompletion also runs after cancellation, so this visibility check leaves
                // showSheet and onDismiss untouched if the sheet is still visible then.
                showSheet.value = false
                onDismiss()
            }
        }
        snackbarHostState.showCustomSnackbar(
            getString(Res.string.internet_msg)
        )
    }
}
