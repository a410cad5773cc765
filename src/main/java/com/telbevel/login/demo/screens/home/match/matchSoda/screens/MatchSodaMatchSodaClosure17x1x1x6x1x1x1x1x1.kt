/*
 * Handles a click on one transaction row after the same login and application-model checks. While
 * isEditing is true it passes the transaction to onClick. Otherwise it stores the transaction and
 * its match entry in selectedTransaction and selectedEntry and raises showDialog. isPaidPlatform()
 * chooses which check runs first. A failed check returns without effect, except that on the other
 * platform a false "IsPaidVersion" flag shows the internet_msg snackbar.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.isPaidPlatform
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.internet_msg
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

internal class MatchSodaMatchSodaClosure17x1x1x6x1x1x1x1x1(
    private val preferences: Preferences,
    private val onClick: (TransactionTblModel) -> Unit,
    private val transaction: TransactionTblModel,
    private val matchEntry: MatchEntryListModel,
    private val snackbarState: SnackbarHostState,
    private val isEditing: State<Boolean>,
    private val selectedTransaction: MutableState<TransactionTblModel?>,
    private val selectedEntry: MutableState<MatchEntryListModel?>,
    private val showDialog: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val userInfo = preferences.getLoginResponse()
        val appModel = preferences.getApplicationModel()
        if (isPaidPlatform()) {
            // On this platform the active checks come before the flag, and a false flag then ends
            // the call silently.
            if (userInfo?.isActive != true || appModel?.isActive != true) return

            if (preferences.getBoolean("IsPaidVersion", false)) {
                // isEditing is read when the click runs, so switching edit mode changes the
                // outcome of later clicks without rebuilding this object.
                if (isEditing.value) {
                    onClick(transaction)
                } else {
                    selectedTransaction.value = transaction
                    selectedEntry.value = matchEntry
                    showDialog.value = true
                }
            }
        } else {
            if (preferences.getBoolean("IsPaidVersion", false)) {
                if (userInfo?.isActive == true && appModel?.isActive == true) {
                    if (isEditing.value) {
                        onClick(transaction)
                    } else {
                        // The selection is written before showDialog turns true, so the dialog,
                        // when it reads these states, sees this row rather than an earlier one.
                        selectedTransaction.value = transaction
                        selectedEntry.value = matchEntry
                        showDialog.value = true
                    }
                }
            } else {
                // Not a paid version: tell the user instead of handling the click
                snackbarState.showCustomSnackbar(
                    getString(Res.string.internet_msg)
                )
            }
        }
    }
}
