/*
 * Click action that stores the captured transaction in the shared selection state, then sets
 * dialogVisible to true for whichever caller observes both states.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.match.TransactionTblModel

class MatchAllSodaMatchAllSodaClosure13x1x1x6x1x1x2x2x1(
    private val transaction: TransactionTblModel,
    private val selectedTransaction: MutableState<TransactionTblModel?>,
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        selectedTransaction.value = transaction
        dialogVisible.value = true
    }
}
