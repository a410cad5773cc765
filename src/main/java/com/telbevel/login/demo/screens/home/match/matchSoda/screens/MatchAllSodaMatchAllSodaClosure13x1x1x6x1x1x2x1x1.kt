/*
 * Click handler that checks login and application activity plus the stored IsPaidVersion flag
 * before acting on one transaction. The checks run in a coroutine on the given scope because the
 * preference reads and the string lookup suspend. When they pass, handlePaidClick either passes
 * the transaction to onSelect or fills the caller's selection states and raises dialogVisible.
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
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

class MatchAllSodaMatchAllSodaClosure13x1x1x6x1x1x2x1x1(
    private val scope: CoroutineScope,
    private val preferences: Preferences,
    private val onSelect: (TransactionTblModel) -> Unit,
    private val transaction: TransactionTblModel,
    private val entryList: List<MatchEntryListModel>,
    private val snackbarHostState: SnackbarHostState,
    private val paidVersionState: State<Boolean>,
    private val selectedTransaction: MutableState<TransactionTblModel?>,
    private val selectedEntry: MutableState<MatchEntryListModel?>,
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            val userInfo = preferences.getLoginResponse()
            val appModel = preferences.getApplicationModel()

            // On a paid platform, both active flags are checked before the stored flag. If any
            // check fails, nothing happens and no message is shown.
            if (isPaidPlatform()) {
                if (userInfo?.isActive == true &&
                    appModel?.isActive == true
                ) {
                    if (preferences.getBoolean("IsPaidVersion", false)) {
                        handlePaidClick()
                    }
                }
            } else {
                // Elsewhere the stored flag decides first. True leads to the activity check, which
                // stays silent on failure; false shows the internet_msg snackbar.
                if (preferences.getBoolean("IsPaidVersion", false)) {
                    if (userInfo?.isActive == true &&
                        appModel?.isActive == true
                    ) {
                        handlePaidClick()
                    }
                } else {
                    val msg = getString(Res.string.internet_msg)

                    snackbarHostState.showCustomSnackbar(

                        message = msg
                    )
                }
            }
        }
    }

    // Selects the transaction directly, or remembers it with its entry and opens the dialog.
    private fun handlePaidClick() {
        // The state is read at click time, so the branch follows its latest value rather than the
        // value at construction.
        val isPaid = paidVersionState.value

        if (isPaid) {
            onSelect(transaction)
        } else {
            selectedTransaction.value = transaction
            // This must follow the assignment above, since the search compares record ids with
            // selectedTransaction. It yields the first entry holding a record for this
            // transaction, or null when no entry matches or every arrRecordPerParty is null.
            selectedEntry.value = entryList.firstOrNull { entry ->
                entry.arrRecordPerParty?.any {
                    it.transactionId == selectedTransaction.value?.transactionId
                } == true
            }

            dialogVisible.value = true
        }
    }
}
