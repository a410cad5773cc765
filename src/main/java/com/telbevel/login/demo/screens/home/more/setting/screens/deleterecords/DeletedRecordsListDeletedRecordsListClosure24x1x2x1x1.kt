/*
 * Acts as a suspend lambda over a CoroutineScope that picks one outcome on each call from the
 * current user info, the stored IsUserLogin flag and network availability. The first branch whose
 * condition holds wins: a logged-in, online backup-restore user gets a snackbar chosen by isCrud,
 * any other online user has showLoginPrompt and true passed to setPartyDialogOpen, and an offline
 * user gets the no-internet snackbar.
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

internal class DeletedRecordsListDeletedRecordsListClosure24x1x2x1x1(
    private val prefs: Preferences,
    private val snackbarHostState: SnackbarHostState,
    private val userInfoState: State<UserInfo?>,
    private val showLoginPrompt: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    // Signed-in online users with backup/restore only get a message; otherwise the dialog opens when online.
    override suspend fun invoke(scope: CoroutineScope) {
        // with makes the nullable UserInfo the receiver, so this? covers a null user, who skips
        // the first branch and falls through to the network check.
        with(userInfoState.value) {
            when {
                // The && chain short-circuits, so the preference is read only when isBackupRestore
                // is true, and isNetworkAvailable is called only after the login flag passes.
                this?.isBackupRestore == true && prefs.getBoolean(
                    "IsUserLogin",
                    defaultValue = false
                ) && isNetworkAvailable() -> when (userInfoState.value?.isCrud) {
                    // isCrud is read again from the state here; true gives the
                    // backup-restore-blocked text, while false or null gives access-denied, e.g. a
                    // logged-in online backup-restore user with isCrud null sees
                    // crud_access_denied.
                    true -> snackbarHostState.showCustomSnackbar(getString(Res.string.backup_restore_delete_blocked))
                    else -> snackbarHostState.showCustomSnackbar(getString(Res.string.crud_access_denied))
                }

                // Network is checked again here, so a null user or one without backup/restore is
                // sent to the dialog only when online.
                isNetworkAvailable() -> setPartyDialogOpen(showLoginPrompt, true)
                else -> snackbarHostState.showCustomSnackbar(getString(Res.string.no_internet_connection))
            }
        }
    }
}
