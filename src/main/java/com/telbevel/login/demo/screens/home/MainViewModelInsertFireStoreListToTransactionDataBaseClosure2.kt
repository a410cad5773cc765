/*
 * Merges transactions fetched from Firestore into the local table. It loads all stored
 * transactions once and indexes them by transactionId. Each incoming row goes to an insert list if
 * its id is unknown, or to an update list if it has changes that pass a time or verification
 * check. Inserts are written through saveTransactions before updates go through
 * backupTransactions.
 */
package com.telbevel.login.demo.screens.home

import com.cricket.util.DateConverters
import com.telbevel.login.demo.data.match.TransactionTblModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDateTime

internal class MainViewModelInsertFireStoreListToTransactionDataBaseClosure2(
    private val data: List<TransactionTblModel>,
    private val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        if (data.isEmpty()) return

        // Load existing rows once and index them by id
        val dbList = viewModel.repository.getAllTransactions()
        // With an empty local table every incoming row is new, so the batch is saved whole and no
        // per-row comparison runs.
        if (dbList.isEmpty()) {
            viewModel.repository.saveTransactions(data)
            return
        }
        // When two stored rows share a transactionId, associateBy keeps the last one.
        val existing = dbList.associateBy { it.transactionId }

        val toInsert = mutableListOf<TransactionTblModel>()
        val safeUpdates = mutableListOf<TransactionTblModel>()

        data.forEach { incoming ->
            val current = existing[incoming.transactionId]
            // Stored rows with no changes, or with changes that fail all three checks, fall
            // through and are not written.
            when {
                // NEW → insert
                current == null -> toInsert.add(incoming)

                // CHANGED → update when newer, deleted later at the same update time, or verification differs
                current.hasChanges(incoming) -> {
                    val incomingUpdate = DateConverters.parseDateTime(incoming.updateTime)
                    val currentUpdate = DateConverters.parseDateTime(current.updateTime)
                    val incomingDeleteTime = DateConverters.parseDateTime(incoming.deleteTime)
                    val currentDeleteTime = DateConverters.parseDateTime(current.deleteTime)

                    val isUpdateNewer = incomingUpdate.isAtOrAfter(currentUpdate)
                    // Equal non-null update times already pass isUpdateNewer, so this only adds
                    // rows when both update times are null. The incoming delete time must then be
                    // at or after the stored one.
                    val isDeleteSameAsCurrent = incomingUpdate == currentUpdate && incomingDeleteTime.isAtOrAfter(currentDeleteTime)
                    val isVerifyChanged = incoming.isVerified != current.isVerified

                    if (isUpdateNewer || isDeleteSameAsCurrent || isVerifyChanged) {
                        safeUpdates.add(incoming)
                    }
                }
            }
        }


        if (toInsert.isNotEmpty()) {
            viewModel.repository.saveTransactions(toInsert)
        }
        if (safeUpdates.isNotEmpty()) {
            viewModel.repository.backupTransactions(safeUpdates)
        }


    }
}

// A missing time is never newer; anything is newer than a missing time.
private fun LocalDateTime?.isAtOrAfter(other: LocalDateTime?): Boolean {
    if (this == null) return false
    if (other == null) return true
    return this >= other
}
