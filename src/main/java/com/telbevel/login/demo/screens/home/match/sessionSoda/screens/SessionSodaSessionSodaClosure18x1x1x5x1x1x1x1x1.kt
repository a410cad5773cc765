/*
 * A suspend action, run with a coroutine scope, decides whether tapping a transaction opens it for
 * editing right away or asks for confirmation first. It reads the stored login and application
 * records and acts only when both are active and the "IsPaidVersion" preference is true. If
 * editConfirmed is already set, it calls onItemClick. Otherwise it fills the pending transaction
 * and session states and raises confirmDialogState, leaving the dialog to finish the edit. Both
 * platform branches check the same conditions in a different order, and only the non-paid-platform
 * branch can show the internet snackbar.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.telbevel.login.demo.data.ApplicationModel
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.isPaidPlatform
import com.telbevel.login.demo.util.showCustomSnackbar

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.internet_msg

import kotlinx.coroutines.CoroutineScope

import org.jetbrains.compose.resources.getString

internal class SessionSodaSessionSodaClosure18x1x1x5x1x1x1x1x1(
    private val preferences: Preferences,
    private val onItemClick: (TransactionTblModel) -> Unit,
    private val transaction: TransactionTblModel,
    private val sessionModel: SessionSodaModel,
    private val snackbarHostState: SnackbarHostState,
    private val editConfirmed: State<Boolean>,
    private val pendingTransactionState: MutableState<TransactionTblModel?>,
    private val pendingSessionState: MutableState<SessionSodaModel?>,
    private val confirmDialogState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Either record may be null, and a null record counts as inactive because `?.isActive ==
        // true` is then false.
        val userInfo: UserInfo? = preferences.getLoginResponse()
        val applicationModel: ApplicationModel? = preferences.getApplicationModel()

        if (isPaidPlatform()) {
            if (userInfo?.isActive == true && applicationModel?.isActive == true) {
                // The flag defaults to false when never stored, so on this branch nothing happens
                // at all, with no message, until it is written as true.
                if (preferences.getBoolean("IsPaidVersion", false)) {
                    if (editConfirmed.value) {
                        onItemClick(transaction)
                    } else {
                        // Remember the edit and ask for confirmation first
                        pendingTransactionState.value = transaction
                        // Both pending values are written before confirmDialogState turns true, so
                        // anything reacting to the dialog flag finds them already filled.
                        pendingSessionState.value = sessionModel
                        confirmDialogState.value = true
                    }
                }
            }

        } else {
            // Not the full version: only the paid flag unlocks editing
            if (preferences.getBoolean("IsPaidVersion", false)) {
                if (userInfo?.isActive == true && applicationModel?.isActive == true) {
                    if (editConfirmed.value) {
                        onItemClick(transaction)
                    } else {
                        pendingTransactionState.value = transaction
                        pendingSessionState.value = sessionModel
                        confirmDialogState.value = true
                    }
                }
            } else {
                // Reached only when the paid flag is false; a user with the flag set but an
                // inactive account or application gets no message.
                snackbarHostState.showCustomSnackbar(getString(Res.string.internet_msg))
            }
        }
    }
}
