/*
 * Acts as a suspend lambda that, when the device is online, passes dialogVisible and true to
 * setWithoutPartyDialogOpen, and otherwise shows the no-internet snackbar.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deleterecords

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.isNetworkAvailable
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.no_internet_connection
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

/**
 * No user-info or login check is made; connectivity alone decides the outcome.
 */
internal class DeletedRecordsListDeletedRecordsListClosure5x1x1x1(
    private val snackbarHostState: SnackbarHostState,
    private val dialogVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Connectivity is checked again on every call, so one instance can open the dialog on one
        // call and show the snackbar on the next.
        when {
            isNetworkAvailable() -> setWithoutPartyDialogOpen(dialogVisible, true)
            else -> snackbarHostState.showCustomSnackbar(getString(Res.string.no_internet_connection))
        }
    }
}
