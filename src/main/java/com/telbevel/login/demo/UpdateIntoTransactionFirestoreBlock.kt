/*
 * Sends only the local transaction rows that the remote copy lacks or that differ from it, in one
 * upsert call. Rows that exist only remotely are left alone.
 */
package com.telbevel.login.demo

import com.telbevel.login.demo.data.match.TransactionTblModel

suspend fun updateIntoTransactionFirestoreBlock(
    localTransactions: List<TransactionTblModel>,
    remoteTransactions: List<TransactionTblModel>?,
    tblName: String,
    companyName: String,
    yearName: String,
    needToPushTransaction: String
) {
    if (localTransactions.isEmpty()) return
    // Keyed by transactionId, so local rows sharing an id collapse to the last one.
    val localMap = localTransactions.associateBy { it.transactionId }

    // Only rows that are missing remotely or differ from the remote copy are pushed
    val changedRows = if (!remoteTransactions.isNullOrEmpty()) {
        val remoteMap = remoteTransactions.associateBy { it.transactionId }
        buildList {
            localMap.forEach { (id, localItem) ->
                val remoteItem = remoteMap[id]
                if (remoteItem == null) add(FireStoreManager.transactionToMap(localItem))
                else if (localItem.hasChanges(remoteItem)) add(FireStoreManager.transactionToMap(localItem))
            }
        }
    } else {
        // With no remote snapshot, whether null or empty, every local row is sent.
        localTransactions.map { FireStoreManager.transactionToMap(it) }
    }

    // Skips the write when nothing differs.
    if (changedRows.isNotEmpty()) {
        FireStoreManager.upsertBatchIntoCollection(tblName, companyName, yearName, needToPushTransaction, changedRows)
    }
}
