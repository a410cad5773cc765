package com.telbevel.login.demo.screens.home

import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Instant

/**
 * Merges results loaded from Firestore into the local table. Ids that are not stored
 * yet are inserted; stored rows whose [ResultTblModel.hasChanges] reports a difference
 * are updated when the incoming update time is the same or later.
 */
internal class MainViewModelInsertFireStoreListToResultDataBaseClosure2(
    private val data: List<ResultTblModel>,
    private val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (data.isEmpty()) return

        // Only pending rows are compared, so an incoming id that matches a stored row outside this
        // set counts as new and goes through saveResults.
        val pending = viewModel.repository.getPendingResults()

        // Nothing stored locally yet — the whole incoming batch is new, in one shot.
        if (pending.isEmpty()) {
            viewModel.repository.saveResults(data)
            return
        }

        // If two pending rows share a resultId, the later one in the list wins the lookup.
        val existing = pending.associateBy { it.resultId }

        val toInsert = mutableListOf<ResultTblModel>()
        val toSafeUpdate = mutableListOf<ResultTblModel>()

        data.forEach { incoming ->
            val current = existing[incoming.resultId]
            when {
                // NEW  → insert
                current == null -> toInsert.add(incoming)
                // CHANGED → safe update
                current.hasChanges(incoming) && incoming.updateTime.isAtOrAfter(current.updateTime) ->
                    toSafeUpdate.add(incoming)
            }
        }

        if (toInsert.isNotEmpty()) {
            viewModel.repository.saveResults(toInsert)
        }

        if (toSafeUpdate.isNotEmpty()) {
            viewModel.repository.backupResults(toSafeUpdate)
        }
    }
}

// A missing time is never newer; anything is newer than a missing time.
private fun Instant?.isAtOrAfter(other: Instant?): Boolean {
    // Example: incoming 10:00 vs stored 10:00 gives true, so equal times still update.
    if (this == null) return false
    if (other == null) return true
    return this >= other
}
