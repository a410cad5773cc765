/*
 * A suspend action finishes a pending session edit. On the paid platform it saves the pending
 * transaction with the given result through the view model, then clears the loading flag and the
 * pending transaction. Elsewhere it only clears both and shows the internet message snackbar.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState

import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.isPaidPlatform
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import com.telbevel.login.demo.util.showCustomSnackbar

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.internet_msg

import kotlinx.coroutines.CoroutineScope

import org.jetbrains.compose.resources.getString

internal class SessionSodaSessionSodaClosure5x1x1x1(
    private val snackbarHostState: SnackbarHostState,
    private val loadingState: MutableState<Boolean>,
    private val pendingTransactionState: MutableState<TransactionTblModel?>,
    private val viewModel: SessionSodaViewModel,
    private val resultModel: ResultTblModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        if (isPaidPlatform()) {
            // Nothing is saved when no transaction is pending, but loading is still cleared either
            // way.
            pendingTransactionState.value?.let { viewModel.updateSessionSoda(it, resultModel) }
            loadingState.value = false
            pendingTransactionState.value = null
        } else {
            loadingState.value = false
            // Clearing the pending transaction on both branches means a later tap never reuses a
            // stale edit.
            pendingTransactionState.value = null
            snackbarHostState.showCustomSnackbar(getString(Res.string.internet_msg))
        }
    }

}
