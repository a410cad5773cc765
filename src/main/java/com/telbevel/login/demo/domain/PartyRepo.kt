/*
 * Declares party access. Some observers emit PartyWithGame lists wrapped in RequestState and
 * others emit bare lists. Suspend calls fetch lists or single parties and insert or update a
 * PartyModel.
 */
package com.telbevel.login.demo.domain

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.coroutines.flow.Flow

interface PartyRepo {
    fun observeAllParties(): Flow<RequestState<List<PartyWithGame>>>
    fun observePartiesWithGames(): Flow<RequestState<List<PartyWithGame>>>
    suspend fun getPartiesWithGames(): List<PartyWithGame>
    /**
     * Nullable result, so callers must handle a missing party.
     */
    suspend fun getPartyWithGame(partyId: String): PartyWithGame?
    fun observeActiveParties(): Flow<List<PartyWithGame>>
    fun observePartyList(): Flow<List<PartyWithGame>>
    suspend fun getPartiesByIds(ids: List<String>): List<PartyWithGame>

    suspend fun insertParty(party: PartyModel): Long
    suspend fun updateParty(party: PartyModel): Int
    suspend fun getPartyById(partyId: String): PartyModel?
}
