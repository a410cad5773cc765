/*
 * Opens the caller's dialog with no transaction or entry selected, once the stored login response
 * and application model pass the checks. isPaidPlatform() picks one of two orders for those
 * checks; when a path passes, selectedTransaction and selectedEntry are set to null and showDialog
 * to true.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.isPaidPlatform
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.internet_msg
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

internal class MatchSodaMatchSodaClosure16x1x3x1x1(
    private val preferences: Preferences,
    private val snackbarState: SnackbarHostState,
    private val selectedTransaction: MutableState<TransactionTblModel?>,
    private val selectedEntry: MutableState<MatchEntryListModel?>,
    private val showDialog: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val userInfo = preferences.getLoginResponse()
        val appModel = preferences.getApplicationModel()

        if (isPaidPlatform()) {
            // A null or inactive user or application model ends the call here, before the
            // "IsPaidVersion" flag is read; a false flag below also ends it, with no message.
            if (userInfo?.isActive != true || appModel?.isActive != true) return

            if (preferences.getBoolean("IsPaidVersion", false)) {
                selectedTransaction.value = null
                selectedEntry.value = null
                showDialog.value = true
            }
        } else {
            // Here the flag is checked first: false shows the internet_msg snackbar whatever the
            // active states are, and true still needs both to be active.
            if (preferences.getBoolean("IsPaidVersion", false)) {
                if (userInfo?.isActive == true && appModel?.isActive == true) {
                    selectedTransaction.value = null
                    selectedEntry.value = null
                    showDialog.value = true
                }
            } else {
                // Not a paid version: tell the user instead of opening the dialog
                snackbarState.showCustomSnackbar(
                    getString(Res.string.internet_msg)
                )
            }
        }
    }
}
