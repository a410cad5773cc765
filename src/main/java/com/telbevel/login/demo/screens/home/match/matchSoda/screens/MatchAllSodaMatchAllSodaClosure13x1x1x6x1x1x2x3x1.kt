/*
 * Click action that asks MatchSodaViewModel to toggle the captured transaction's verified status.
 * The object keeps no state, so every invocation toggles again.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel

class MatchAllSodaMatchAllSodaClosure13x1x1x6x1x1x2x3x1(
    private val viewModel: MatchSodaViewModel,
    private val transaction: TransactionTblModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleTransactionVerified(transaction)
    }
}
