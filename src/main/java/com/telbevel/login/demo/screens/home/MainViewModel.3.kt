/*
 * Hands six collections to their update functions and merges remote record lists into local
 * repository tables. safeParallelUpdate runs on Dispatchers.Default and passes each update call a
 * collection name from Constants, the user id, the user's stationId, a created-at column and a
 * serializer. Each insertFireStoreList function reads every local row and indexes both sides by
 * id. It then splits the work into local synced rows that the remote list lacks, remote rows that
 * are new or differ, and, for results and transactions, local unsynced rows. The remote models are
 * changed in place to isSynced = 1 before they are saved.
 */
package com.telbevel.login.demo.screens.home

import com.cricket.util.Constants
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainViewModel {

    /**
     * Calls the six update functions in the order written inside one withContext block, so it
     * returns only after the last call returns. The first three calls take the collection name
     * first, while the party game, ledger and hawala calls take the serializer first.
     */
    suspend fun safeParallelUpdate(
        userInfo: UserInfo,
        userId: String
    ): Unit = withContext(Dispatchers.Default) {
        updateIntoResultCollection(
            Constants.getRdtbName(),
            userId,
            userInfo.stationId,
            ResultTblModel.COL_RESULT_CREATED_AT,
            resultModelSerializer()
        )

        updateIntoTransactionCollection(
            Constants.getTdtbName(),
            userId,
            userInfo.stationId,
            TransactionTblModel.COL_TRES_CREATED_AT,
            transactionModelSerializer()
        )

        updateIntoPartyInfoCollection(
            Constants.getPartyInfoName(),
            userId,
            userInfo.stationId,
            PartyModel.COL_PARTY_CREATED_AT,
            partyModelSerializer()
        )

        updateIntoPartyGameCollection(
            partyGameModelSerializer(),
            userId,
            Constants.getPartyGameName(),
            userInfo.stationId,
            PartyGameModel.COL_PARTY_GAME_CREATED_AT
        )
        updateIntoLedgerCollection(
            ledgerModelSerializer(),
            userId,
            Constants.getLedgerName(),
            userInfo.stationId,
            LedgerTableModel.COL_LEDGER_CREATED_AT
        )

        updateIntoHawalaCollection(
            hawalaModelSerializer(),
            userId,
            Constants.getHawalaName(),
            userInfo.stationId,
            HawalaModel.COL_HAWALA_CREATED_AT
        )
    }


    private suspend fun insertFireStoreListToResultDataBase(
        resultList: List<ResultTblModel>
    ): Unit = withContext(Dispatchers.Default) {
        // associateBy keeps the last element for a repeated id, so duplicate resultIds collapse to
        // one entry on each side. The remote map is used only for its key set.
        val localGames = repository.getAllResults()
        val resultMap = localGames.associateBy { it.resultId }
        val fireStoreResultMap = resultList.associateBy { it.resultId }
        val fireStoreIds = fireStoreResultMap.keys

        // Collects local rows marked synced (isSynced == 1) whose id the remote list lacks. takeIf
        // turns an empty result into null so that syncResult is skipped.
        val newData = localGames.filter {
            it.resultId !in fireStoreIds && it.isSynced == 1
        }.takeIf {
            it.isNotEmpty()
        }
        val modifyData = mutableListOf<ResultTblModel>()
        val modifyParty = mutableListOf<ResultTblModel>()

        // Each remote model is set to isSynced = 1 in place before it is classified, so saved rows
        // are stored as synced. Example: local A (isSynced 1) and B (isSynced 0), remote B
        // unchanged and C. A goes to newData, B's local copy goes to modifyParty and C goes to
        // modifyData.
        resultList.forEach { fireModel ->
            fireModel.isSynced = 1
            val localModel = resultMap[fireModel.resultId]
            when {
                localModel == null -> {
                    // A remote row with no local match and an empty resultId is dropped.
                    if(fireModel.resultId.isNotEmpty()) {
                        modifyData.add(fireModel)
                    }
                }

                // when stops at the first match, so a changed row goes to modifyData even if its
                // local copy is unsynced. Only unchanged unsynced local rows reach modifyParty,
                // and the local copy is kept, not the remote one.
                localModel.hasChanges(fireModel) -> modifyData.add(fireModel)
                localModel.isSynced == 0 -> {
                    modifyParty.add(localModel)
                }

            }
        }

        newData?.let {
            repository.syncResult(it)
        }
        // Runs after syncResult and before the saves; the transaction, party and party game merges
        // pause at other points in their sequence.
        delay(100)

        if (modifyData.isNotEmpty()) {
            repository.saveResult(modifyData)
        }

        if (modifyParty.isNotEmpty()) {
            repository.backupResult(modifyParty)
        }

    }

    /**
     * Same merge as for results, except that remote rows with an empty transactionId are not
     * filtered out and the 100 ms pause comes before syncTransaction.
     */
    private suspend fun insertFireStoreListToTransactionDataBase(
        transactionList: List<TransactionTblModel>
    ): Unit = withContext(Dispatchers.Default) {
        val localTransactions = repository.getAllTransactions()
        val transactionMap = localTransactions.associateBy { it.transactionId }
        val fireStoreTransactionMap = transactionList.associateBy { it.transactionId }
        val fireStoreIds = fireStoreTransactionMap.keys

        val modifyParty = mutableListOf<TransactionTblModel>()

        val newData = localTransactions.filter {
            it.transactionId !in fireStoreIds && it.isSynced == 1
        }.takeIf {
            it.isNotEmpty()
        }

        val modifyData = mutableListOf<TransactionTblModel>()

        transactionList.forEach { fireModel ->
            fireModel.isSynced = 1
            val localModel = transactionMap[fireModel.transactionId]
            when {
                localModel == null -> {
                    modifyData.add(fireModel)
                }

                localModel.hasChanges(fireModel) -> modifyData.add(fireModel)
                localModel.isSynced == 0 -> {
                    modifyParty.add(localModel)
                }

            }
        }
        delay(100)
        newData?.let {
            repository.syncTransaction(it)
        }

        if (modifyData.isNotEmpty()) {
            repository.saveTransaction(modifyData)
        }

        if (modifyParty.isNotEmpty()) {
            repository.backupTransaction(modifyParty)
        }

    }

    /**
     * Unlike results and transactions, local rows with isSynced == 0 that match an unchanged
     * remote row are not collected, so nothing is backed up here.
     */
    private suspend fun insertFireStoreListToPartyInfoDataBase(
        partyList: List<PartyModel>
    ): Unit = withContext(Dispatchers.Default) {

        val localParties = repository.getAllParties()
        val partyMap = localParties.associateBy { it.partyID }

        val fireStorePartyMap = partyList.associateBy { it.partyID }
        val fireStoreIds = fireStorePartyMap.keys

        val modifyData = mutableListOf<PartyModel>()

        val newData = localParties.filter {
            it.partyID !in fireStoreIds && it.isSynced == 1
        }.takeIf {
            it.isNotEmpty()
        }

        partyList.forEach { fireModel ->
            fireModel.isSynced = 1
            val localModel = partyMap[fireModel.partyID]
            when {
                localModel == null -> modifyData.add(fireModel)
                localModel.hasChanges(fireModel) -> modifyData.add(fireModel)
            }
        }
        delay(100)
        newData?.let {
            repository.syncParty(it)
        }

        if (modifyData.isNotEmpty()) {
            repository.saveParty(modifyData)
        }

    }

    private suspend fun insertFireStoreListToPartyGameDataBase(
        partyGameList: List<PartyGameModel>
    ): Unit = withContext(Dispatchers.Default) {
        val localPartyGames = repository.getAllPartyGames()
        val partyGameMap = localPartyGames.associateBy { it.partyGameID }
        val fireStorePartyGameMap = partyGameList.associateBy { it.partyGameID }
        val fireStoreIds = fireStorePartyGameMap.keys

        val newData = localPartyGames.filter {
            it.partyGameID !in fireStoreIds && it.isSynced == 1
        }.takeIf {
            it.isNotEmpty()
        }

        // One remote row with isActive == 0 is enough to call activatePartyGames, and that call
        // runs before any rows are inserted.
        val isAnyRemoved = partyGameList.any { remote ->
            remote.isActive == 0
        }

        if (isAnyRemoved) {
            repository.activatePartyGames()
        }

        val modifyData = mutableListOf<PartyGameModel>()

        partyGameList.forEach { fireModel ->
            fireModel.isSynced = 1
            val localModel = partyGameMap[fireModel.partyGameID]
            when {
                localModel == null -> modifyData.add(fireModel)
                localModel.hasChanges(fireModel) -> modifyData.add(fireModel)
            }
        }

        // Local synced rows missing remotely are handed to syncPartyGame, as the other tables do.
        newData?.let {
            repository.syncPartyGame(it)
        }

        delay(100)
        if (modifyData.isNotEmpty()) {
            // New and changed remote party games are written through partyGameInsert rather than a
            // save method.
            repository.partyGameInsert(modifyData)
        }

    }
}
