/*
 * Passes one user, match and list of transactions to the store's batch ledger delete, naming the
 * ledger collection and transaction ID field.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import com.telbevel.login.demo.FireStoreManager
import com.telbevel.login.demo.data.match.TransactionTblModel

internal suspend fun deleteBatchLedger(
    uId: String,
    matchId: String,
    transactions: List<TransactionTblModel>,
): Any? {
    // The store call's result is returned unchanged as Any?.
    return FireStoreManager.deleteFromCollectionWithBatchLedger(
        uId,
        matchId,
        "LedgerTBL",
        "TransactionID",
        transactions,
    )
}
