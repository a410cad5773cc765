/*
 * Implements PartyGameRepo by passing PartyGameModel inserts and updates straight to PartyGameDao
 * and returning what the DAO returns, adding no logic or state.
 */
package com.telbevel.login.demo.data.repository

import com.telbevel.login.demo.data.dao.PartyGameDao
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.domain.PartyGameRepo

class PartyGameRepoImpl(private val partyGameDao: PartyGameDao) : PartyGameRepo {

    override suspend fun insertPartyGame(partyGame: PartyGameModel) = partyGameDao.insertPartyGame(partyGame)

    override suspend fun updatePartyGame(partyGame: PartyGameModel) = partyGameDao.updatePartyGame(partyGame)
    
}
