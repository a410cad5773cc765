/*
 * Chooses between a notice and setDeleteHistoryDialogOpen: if the user info has isBackupRestore,
 * the IsUserLogin preference is true and the network is available, it shows one of two snackbar
 * texts picked by isCrud. Otherwise it opens the dialog when online or shows internet_msg when
 * not.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deleterecords

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.isNetworkAvailable
import com.telbevel.login.demo.util.showCustomSnackbar

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.ay
import elbeza.composeapp.generated.resources.point_table
import elbeza.composeapp.generated.resources.internet_msg

import kotlinx.coroutines.CoroutineScope

import org.jetbrains.compose.resources.getString

internal class DeletedRecordsListDeletedRecordsListClosure24x1x1x1x1(
    private val preferences: Preferences,
    private val hostState: SnackbarHostState,
    private val userInfoState: State<UserInfo?>,
    private val stateLabel: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Backup-restore users who are logged in and online only get a notice; everyone else opens the dialog
        if ((getUserInfo(userInfoState)?.isBackupRestore ?: false) &&
            preferences.getBoolean("IsUserLogin", false) &&
            isNetworkAvailable()
        ) {
            // A null user cannot reach this line because the outer test treats null as false, and
            // getUserInfo is read again rather than cached.
            if (!(getUserInfo(userInfoState)?.isCrud ?: false)) {
                hostState.showCustomSnackbar(getString(Res.string.point_table))
            } else {
                hostState.showCustomSnackbar(getString(Res.string.ay))
            }
        } else {
            // Checked again because the first test may have skipped it by short-circuit; for
            // example, isBackupRestore true, logged in but offline falls here and shows
            // internet_msg.
            val isOnline = isNetworkAvailable()
            if (isOnline) {
                setDeleteHistoryDialogOpen(stateLabel, true)
            } else {
                hostState.showCustomSnackbar(getString(Res.string.internet_msg))
            }
        }
    }
}
