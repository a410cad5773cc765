/*
 * Click handler that, when invoked, starts a coroutine in the supplied scope. The coroutine's body
 * is a separate block object built from the same preferences, callback, transaction, session list,
 * snackbar host and Compose states. This class does no work of its own: launchTask returns as soon
 * as scope.launch has queued the block, so the block runs asynchronously and is cancelled with the
 * scope.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.datastore.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler that launches the transaction processing coroutine in the given scope.
 */
internal class SessionAllSodaSessionAllSodaClosure14x1x1x6x1x1x2x1x1(
    private val scope: CoroutineScope,
    private val preferences: Preferences,
    private val onTransactionSelected: (TransactionTblModel) -> Unit,
    private val transaction: TransactionTblModel,
    private val sessionModels: List<SessionSodaModel>,
    private val snackbarHostState: SnackbarHostState,
    private val dialogVisible: State<Boolean>,
    private val selectedTransaction: MutableState<TransactionTblModel?>,
    private val selectedSession: MutableState<SessionSodaModel?>,
    private val isProcessing: MutableState<Boolean>
) : () -> Unit {

    /**
     * Invoking runs the same code as calling launchTask directly.
     */
    override fun invoke() {
        launchTask()
    }

    /**
     * Launches the associated task when triggered.
     */
    fun launchTask() {
        // The returned Job is not kept, so only cancelling scope stops the block. The block gets
        // these same MutableState objects, so its writes reach the UI that reads them.
        scope.launch(
            block = SessionAllSodaSessionAllSodaClosure14x1x1x6x1x1x2x1x1x1(
                preferences,
                onTransactionSelected,
                transaction,
                sessionModels,
                snackbarHostState,
                dialogVisible,
                selectedTransaction,
                selectedSession,
                isProcessing
            )
        )
    }
}
