/*
 * Reconciles incoming parties with the pending parties in MainRepo by partyID, following the same
 * steps as the party-game sync. New IDs are saved, and changed ones are backed up.
 */
package com.telbevel.login.demo.screens.home

import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.domain.MainRepo
import kotlinx.coroutines.CoroutineScope

internal class PartyInfoSync(
    private val parties: List<PartyModel>,
    private val repository: MainRepo
) {
    suspend fun invokeInScope(scope: CoroutineScope) {
        // An empty input returns before the repository is read.
        if (parties.isEmpty()) return

        // Blank IDs are removed and duplicates collapse to their last occurrence, so every later
        // save sees one party per ID.
        val githubGames = parties
            .filter { it.partyID.isNotBlank() }
            .associateBy { it.partyID }
            .values
            .toList()

        val dbGames = repository.getPendingParties()

        if (dbGames.isEmpty()) {
            repository.saveParties(githubGames)
            return
        }

        val dbLookup = dbGames.associateBy { it.partyID }

        val newGames = mutableListOf<PartyModel>()
        val changedGames = mutableListOf<PartyModel>()

        for (github in githubGames) {
            val db = dbLookup[github.partyID]
            when {
                db == null -> newGames.add(github)
                // The stored copy is the receiver of hasChanges and the incoming party is its
                // argument. Unchanged parties are skipped.
                db.hasChanges(github) -> changedGames.add(github)
            }
        }

        if (newGames.isNotEmpty()) repository.saveParties(newGames)
        if (changedGames.isNotEmpty()) repository.backupParties(changedGames)
    }
}
