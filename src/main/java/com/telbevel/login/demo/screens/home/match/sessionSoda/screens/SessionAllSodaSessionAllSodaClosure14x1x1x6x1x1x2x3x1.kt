package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel

/**
 * Click handler (the row's tap: verify) that passes a transaction to the view model.
 */
internal class SessionAllSodaSessionAllSodaClosure14x1x1x6x1x1x2x3x1(
    private val viewModel: SessionSodaViewModel,
    private val transaction: TransactionTblModel
) : () -> Unit {

    override fun invoke() {
        selectTransaction()
    }

    /**
     * Forwards the request to select a transaction for a given record.
     */
    fun selectTransaction() {
        // Nothing is checked here; the view model receives the captured transaction as it was when
        // this handler was built.
        viewModel.updateTransactionIsVerify(transaction)
    }
}
