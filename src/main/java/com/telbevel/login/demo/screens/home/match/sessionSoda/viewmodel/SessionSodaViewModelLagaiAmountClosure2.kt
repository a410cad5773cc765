/*
 * A suspending callback that ignores its scope and returns the transaction's amount scaled by its
 * rate as a percentage.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import com.telbevel.login.demo.data.match.TransactionTblModel
import kotlinx.coroutines.CoroutineScope

internal class SessionSodaViewModelLagaiAmountClosure2(
    private val transaction: TransactionTblModel
) : suspend (CoroutineScope) -> Double {
    override suspend fun invoke(scope: CoroutineScope): Double {
        // Example: amount 1000 at rate 85 gives 850.0.
        return transaction.amount * transaction.rate / 100
    }
}
