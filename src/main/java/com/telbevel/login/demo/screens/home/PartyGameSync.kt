/*
 * Merges incoming party games with the pending games from MainRepo by partyGameID. Blank IDs are
 * dropped and one entry is kept per ID. Unknown IDs are saved, and existing ones whose stored copy
 * reports changes are backed up.
 */
package com.telbevel.login.demo.screens.home

import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.domain.MainRepo
import kotlinx.coroutines.CoroutineScope

internal class PartyGameSync(
    private val partyGames: List<PartyGameModel>,
    private val repository: MainRepo
) {
    suspend fun invokeInScope(scope: CoroutineScope) {
        if (partyGames.isEmpty()) return

        // associateBy keeps the last game for a repeated ID but the position of its first
        // occurrence, so for IDs a, b, a the result is [second a, b].
        val githubGames = partyGames
            .filter { it.partyGameID.isNotBlank() }
            .associateBy { it.partyGameID }
            .values
            .toList()

        val dbGames = repository.getPendingPartyGames()

        // With nothing pending, every deduplicated game is saved without comparison.
        if (dbGames.isEmpty()) {
            repository.savePartyGames(githubGames)
            return
        }

        val dbLookup = dbGames.associateBy { it.partyGameID }

        val newGames = mutableListOf<PartyGameModel>()
        val changedGames = mutableListOf<PartyGameModel>()

        for (github in githubGames) {
            val db = dbLookup[github.partyGameID]
            when {
                db == null -> newGames.add(github)
                // A game whose stored copy reports no changes matches neither branch and is left
                // untouched.
                db.hasChanges(github) -> changedGames.add(github)
            }
        }

        if (newGames.isNotEmpty()) repository.savePartyGames(newGames)
        if (changedGames.isNotEmpty()) repository.backupPartyGames(changedGames)
    }
}
