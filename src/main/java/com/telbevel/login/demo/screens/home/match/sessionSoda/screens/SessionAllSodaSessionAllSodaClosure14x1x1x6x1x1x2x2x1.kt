package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.match.TransactionTblModel

/**
 * Click handler that stores the chosen transaction and marks it as being processed.
 */
internal class SessionAllSodaSessionAllSodaClosure14x1x1x6x1x1x2x2x1(
    private val transaction: TransactionTblModel,
    private val selectedTransaction: MutableState<TransactionTblModel?>,
    private val isProcessing: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        applySelection()
    }

    /**
     * Applies the captured selection to update the UI state.
     */
    fun applySelection() {
        // The transaction is stored before the flag is raised, so any observer reacting to
        // isProcessing already sees the chosen transaction.
        selectedTransaction.value = transaction
        isProcessing.value = true
    }
}
