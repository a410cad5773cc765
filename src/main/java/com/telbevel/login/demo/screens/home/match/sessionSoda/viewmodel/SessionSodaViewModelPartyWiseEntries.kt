/*
 * Groups transaction entries by party and loads each party's game data. It publishes the grouped
 * list as a success state, then derives a per-party verification map for the selections state from
 * the same grouped list.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.session.SessionSodaModel

internal suspend fun SessionSodaViewModel.getPartyWiseMatchEntryList(entrys: List<TransactionTblModel>) {
    val sessionModelList = ArrayList<SessionSodaModel>()
    // The set removes duplicate party ids, so each party is fetched once, in order of first
    // appearance.
    val partyIds = entrys.map { it.partyId }.toSet()
    partyIds.forEach { partyId ->
        val party = partyRepo.getPartyWithGame(partyId = partyId)
        val betEntryModel = SessionSodaModel(
            partyModel = party,
            transactionTblModelArrayList = entrys.filter { it.partyId.contentEquals(partyId) }
        )
        sessionModelList.add(betEntryModel)
    }
    mutableSelectedClientList.value = RequestState.Success(sessionModelList)

    // A party counts as verified when every live (not deleted, not updated) entry is verified
    val verificationMap = mutableMapOf<String, Boolean>()
    sessionModelList.forEach { model ->
        val key = model.partyModel?.party?.partyID ?: model.hashCode().toString()
        val allVerified = model.transactionTblModelArrayList
            .filter { it.isDelete == 0 && it.isUpdate == 0 }
            .all { it.isVerified == 1 }
        verificationMap[key] = allVerified
    }
    _selections.value = verificationMap
}
