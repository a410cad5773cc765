/*
 * A suspending callback that ignores the scope it is given and returns the transaction's amount as
 * is, with no rate applied.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import com.telbevel.login.demo.data.match.TransactionTblModel
import kotlinx.coroutines.CoroutineScope

internal class SessionSodaViewModelKhaiAmountClosure2(
    private val transaction: TransactionTblModel
) : suspend (CoroutineScope) -> Double {
    override suspend fun invoke(scope: CoroutineScope): Double {
        return transaction.amount
    }
}
