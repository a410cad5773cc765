package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.TransactionTblModel

/**
 * Copies of the entry's active transactions (not deleted, not updated)
 * with the verify flag set.
 */
suspend fun verifiedTransactionCopies(
    entry: MatchEntryListModel,
    isVerified: Boolean
): List<TransactionTblModel> {

    // A null transaction list gives an empty result.
    val txList = entry.arrRecordPerParty ?: emptyList()

    // Deleted or updated transactions are left out entirely, and the originals keep their old
    // flag.
    return txList
        .filter { tx ->
            tx.isDelete == 0 && tx.isUpdate == 0
        }
        .map { tx ->
            tx.copy(isVerified = if (isVerified) 1 else 0)
        }
}
