/*
 * Declares suspend insert and update of a single party game record.
 */
package com.telbevel.login.demo.domain

import com.telbevel.login.demo.data.party.PartyGameModel

interface PartyGameRepo {
    suspend fun insertPartyGame(partyGame: PartyGameModel): Long
    suspend fun updatePartyGame(partyGame: PartyGameModel): Int
}
