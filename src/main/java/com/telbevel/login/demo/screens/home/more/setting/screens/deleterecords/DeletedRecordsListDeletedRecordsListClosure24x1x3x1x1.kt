/*
 * Runs as a suspend lambda that decides on each call between showing a snackbar and raising a
 * Compose flag. It reads the current UserInfo, the stored IsUserLogin preference and network
 * availability in that order, and the first branch that matches wins. A logged-in, online
 * backup-restore user gets a message chosen by isCrud, any other online user sets showLoginPrompt
 * to true so composables reading it recompose, and an offline user gets the no-internet message.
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
import elbeza.composeapp.generated.resources.backup_restore_delete_blocked
import elbeza.composeapp.generated.resources.crud_access_denied
import elbeza.composeapp.generated.resources.no_internet_connection
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

internal class DeletedRecordsListDeletedRecordsListClosure24x1x3x1x1(
    private val prefs: Preferences,
    private val snackbarHostState: SnackbarHostState,
    private val userInfoState: State<UserInfo?>,
    private val showLoginPrompt: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    // Signed-in online users with backup/restore only get a message; otherwise the dialog opens when online.
    override suspend fun invoke(scope: CoroutineScope) {
        // A null UserInfo makes this?.isBackupRestore null, which is not equal to true, so that
        // user goes to the network check.
        with(userInfoState.value) {
            when {
                // Later conditions are evaluated only if earlier ones pass, so the preference and
                // the network are not queried for users without backup/restore.
                this?.isBackupRestore == true && prefs.getBoolean(
                    "IsUserLogin",
                    defaultValue = false
                ) && isNetworkAvailable() -> when (userInfoState.value?.isCrud) {
                    // Only isCrud exactly true picks backup_restore_delete_blocked; false or null
                    // both show crud_access_denied.
                    true -> snackbarHostState.showCustomSnackbar(getString(Res.string.backup_restore_delete_blocked))
                    else -> snackbarHostState.showCustomSnackbar(getString(Res.string.crud_access_denied))
                }

                // Online users who failed the first branch, such as those not logged in, have the
                // flag written directly here instead of having the dialog opened.
                isNetworkAvailable() -> showLoginPrompt.value = true
                else -> snackbarHostState.showCustomSnackbar(getString(Res.string.no_internet_connection))
            }
        }
    }
}
