/*
 * Adapts PartyDao to PartyRepo. Two methods wrap DAO list flows as RequestState streams: Loading
 * first, then Success for each non-empty list, and Error for an empty list or an upstream
 * exception. All other methods return DAO results unchanged.
 */
package com.telbevel.login.demo.data.repository

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.dao.PartyDao
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.domain.PartyRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class PartyRepoImpl(
    private val partyDao: PartyDao
) : PartyRepo {
    override fun observePartiesWithGames(): Flow<RequestState<List<PartyWithGame>>> {
        // mapLatest cancels a mapping still running when a newer list arrives, and flowOn runs the
        // DAO collection, mapping and catch on Dispatchers.Default.
        return partyDao.observeActivePartiesWithGames().mapLatest {
            // An empty result gives Error("No data found") without ending the stream, so a later
            // non-empty list still becomes Success.
            if (it.isEmpty()) {
                RequestState.Error("No data found")
            } else {
                RequestState.Success(it)
            }
        }.onStart {
            // An exception ends the stream with one Error carrying its message, or "null" when the
            // message is null.
            emit(RequestState.Loading)
        }
            .catch { emit(RequestState.Error(it.message.toString())) }
            .flowOn(Dispatchers.Default)
    }

    override fun observeAllParties(): Flow<RequestState<List<PartyWithGame>>> {
        // Same Loading, Success or Error pipeline as above, over another DAO query.
        return partyDao.observePartiesWithGames().mapLatest {
            if (it.isEmpty()) {
                RequestState.Error("No data found")
            } else {
                RequestState.Success(it)
            }
        }.onStart {
            emit(RequestState.Loading)
        }
            .catch { emit(RequestState.Error(it.message.toString())) }
            .flowOn(Dispatchers.Default)
    }

    /**
     * Raw DAO flow with no Loading state, empty-list Error or exception handling.
     */
    override fun observePartyList(): Flow<List<PartyWithGame>> {
        return partyDao.observePartiesWithGamesExceptFirst()
    }

    override fun observeActiveParties(): Flow<List<PartyWithGame>> {
        return partyDao.observePartiesWithGamesExceptFirstOnly()
    }

    override suspend fun getPartiesWithGames(): List<PartyWithGame> {
        return partyDao.getPartiesWithGames()
    }

    override suspend fun insertParty(party: PartyModel): Long {
        return partyDao.insertParty(party)
    }

    override suspend fun updateParty(party: PartyModel): Int {
        return partyDao.updateParty(party)
    }

    override suspend fun getPartyById(id: String): PartyModel? {
        return partyDao.getPartyById(id)
    }

    override suspend fun getPartyWithGame(id: String): PartyWithGame? {
        return partyDao.getPartyWithGameById(id)
    }

    override suspend fun getPartiesByIds(ids: List<String>): List<PartyWithGame> {
        return partyDao.getPartiesWithGamesByIds(partyId = ids)
    }
}
