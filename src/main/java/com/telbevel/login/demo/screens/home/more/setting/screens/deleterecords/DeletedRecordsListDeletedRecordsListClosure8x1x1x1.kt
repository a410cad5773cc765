/*
 * Suspend lambda that, when isNetworkAvailable reports a connection, asks the view model to delete
 * game history records and then calls setDeleteHistoryDialogOpen with false on the dialog state.
 * Otherwise it only shows a snackbar with the internet_msg string.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deleterecords

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.isNetworkAvailable
import com.telbevel.login.demo.screens.home.more.setting.screens.deleterecords.viewmodel.DeleteRecordsViewModel
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.internet_msg
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

internal class DeletedRecordsListDeletedRecordsListClosure8x1x1x1(
    private val snackbarHost: SnackbarHostState,
    private val viewModel: DeleteRecordsViewModel,
    private val dialogOpen: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isNetworkAvailable()) {
            viewModel.deleteGameHistoryRecords()
            // This runs only after deleteGameHistoryRecords returns, so the dialog state is left
            // unchanged when there is no network.
            setDeleteHistoryDialogOpen(dialogOpen, false)
        } else {
            snackbarHost.showCustomSnackbar(getString(Res.string.internet_msg))
        }
    }
}
