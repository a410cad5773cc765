/*
 * Zero-argument action that reads the saved login response in the given coroutine scope. It then
 * either marks one result row for recall and raises the confirmation flag, or shows a snackbar
 * instead. The setters write into the two MutableState holders passed in, so anything observing
 * them reacts only once the checks pass.
 */
package com.telbevel.login.demo.screens.home.match.homeListHistory

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.isNetworkAvailable
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.internet_msg
import elbeza.composeapp.generated.resources.point_table
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

class HomeListHistoryHomeListHistoryClosure16x1x5x1x1x1x2x3x1(
    private val scope: CoroutineScope,
    private val preferences: Preferences,
    private val model: ResultTblModel,
    private val snackbarState: SnackbarHostState,
    private val resultState: MutableState<ResultTblModel?>,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {

    private fun launchBackupCheck() {
        // Each invoke starts a new coroutine, so repeated calls run the checks independently of
        // each other.
        scope.launch {

            val info = preferences.getLoginResponse()

            // Without backup/restore the result is applied directly
            val backupRestore = info?.isBackupRestore == true
            // A null login response also counts as no backup/restore, so it takes this same direct
            // path.
            if (!backupRestore) {
                setModelToRecall(resultState, model)
                setShowRecallConfirmation(visibleState, true)
                return@launch
            }

            // Here info is smart-cast to non-null. An isCrud value of false or null stops the flow
            // with the point_table message.
            if (info.isCrud != true) {
                snackbarState.showCustomSnackbar(message = getString(Res.string.point_table)
                )
                return@launch
            }

            // Both state setters run only when the network answers; otherwise only the
            // internet message appears and the state stays unchanged.
            if (isNetworkAvailable()) {
                setModelToRecall(resultState, model)
                setShowRecallConfirmation(visibleState, true)
            } else {
                snackbarState.showCustomSnackbar(message = getString(Res.string.internet_msg)
                )
            }
        }
    }

    override fun invoke() {
        launchBackupCheck()
    }
}
