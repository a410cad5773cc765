/*
 * Runs as a suspend lambda over a CoroutineScope: it checks connectivity once per call, then
 * either passes stateLabel with true to setConfirmDialogOpen or shows the internet_msg text in a
 * custom snackbar on hostState.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deleterecords

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

import com.telbevel.login.demo.isNetworkAvailable
import com.telbevel.login.demo.util.showCustomSnackbar

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.internet_msg

import kotlinx.coroutines.CoroutineScope

import org.jetbrains.compose.resources.getString

internal class DeletedRecordsListDeletedRecordsListClosure11x1x1x1(
    private val hostState: SnackbarHostState,
    private val stateLabel: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isOnline = isNetworkAvailable()

        if (isOnline) {
            setConfirmDialogOpen(stateLabel, true)
        } else {
            // Offline path: stateLabel is left untouched here, so the dialog state only changes
            // when a connection is reported.
            hostState.showCustomSnackbar(getString(Res.string.internet_msg))
        }
    }
}
