/*
 * Suspend action that picks one transaction, behind the same active user, active application and
 * IsPaidVersion checks, with a snackbar only when offline and unpaid. Once the checks pass,
 * selectTransaction checks dialogShown. If it is true, the transaction goes straight to onSelect.
 * Otherwise the transaction is stored in transactionState, the session holding it goes into
 * sessionState, and dialogState is set.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telbevel.login.demo.isNetworkAvailable
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.internet_msg
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.getString

class SessionAllSodaSessionAllSodaClosure14x1x1x6x1x1x2x1x1x1 (
    private val preferences: Preferences,
    private val onSelect: (TransactionTblModel) -> Unit,
    private val transactionTblModel: TransactionTblModel,
    private val sessionSodaModels: List<SessionSodaModel>,
    private val snackbarHostState: SnackbarHostState,
    private val dialogShown: State<Boolean>,
    private val transactionState: MutableState<TransactionTblModel?>,
    private val sessionState: MutableState<SessionSodaModel?>,
    private val dialogState: MutableState<Boolean>)
    : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        val userInfo = preferences.getLoginResponse()
        val applicationModel = preferences.getApplicationModel()

        // Online, any failed check ends silently: onSelect is not called and no state changes.
        if (isNetworkAvailable()) {
            if (userInfo?.isActive == true && applicationModel?.isActive == true) {
                if (preferences.getBoolean("IsPaidVersion", false)) {
                    selectTransaction()
                }
            }
        } else {
            // Without a connection only the paid version may go on
            if (preferences.getBoolean("IsPaidVersion", false)) {
                if (userInfo?.isActive == true && applicationModel?.isActive == true) {
                    selectTransaction()
                }
            }else{
                snackbarHostState.showCustomSnackbar(getString(Res.string.internet_msg))
            }
        }
    }

    // Called only after the active and paid checks have passed.
    private fun selectTransaction() {
        // dialogShown is only read here; when it is true, none of the three states is touched.
        if (dialogShown.value) {
            onSelect(transactionTblModel)
        } else {
            // This must come first, because the session search below compares against
            // transactionState.value rather than the parameter.
            transactionState.value = transactionTblModel
            // Session that contains the selected transaction
            sessionState.value =
                sessionSodaModels.firstOrNull { model ->
                    model.transactionTblModelArrayList.firstOrNull { transaction ->
                        transaction.transactionId == transactionState.value?.transactionId
                    } != null
                }
            dialogState.value = true
        }
    }

}
