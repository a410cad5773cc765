/*
 * Declares a bulk contract over six record kinds: results, parties, party games, transactions,
 * ledger and hawalas. Each kind has a getAll read plus save and backup calls that take a whole
 * list. Results, parties and party games also have a pending read. Ledger and hawalas add sync and
 * delete-by-id calls. Every call suspends, so it must run inside a coroutine.
 */
package com.telbevel.login.demo.domain

import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel

interface MainRepo {

    suspend fun getAllResults(): List<ResultTblModel>
    /**
     * Pending reads exist only for results, parties and party games; transactions, ledger and
     * hawalas have none here.
     */
    suspend fun getPendingResults(): List<ResultTblModel>
    suspend fun saveResults(results: List<ResultTblModel>)
    suspend fun backupResults(results: List<ResultTblModel>)

    suspend fun getAllParties(): List<PartyModel>
    suspend fun getPendingParties(): List<PartyModel>
    suspend fun saveParties(parties: List<PartyModel>)
    suspend fun backupParties(parties: List<PartyModel>)

    suspend fun getAllPartyGames(): List<PartyGameModel>
    suspend fun getPendingPartyGames(): List<PartyGameModel>
    suspend fun savePartyGames(partyGames: List<PartyGameModel>)
    suspend fun backupPartyGames(partyGames: List<PartyGameModel>)

    suspend fun getAllTransactions(): List<TransactionTblModel>
    suspend fun saveTransactions(transactions: List<TransactionTblModel>)
    suspend fun backupTransactions(transactions: List<TransactionTblModel>)

    suspend fun getAllLedger(): List<LedgerTableModel>
    /**
     * The only read here that takes a filter argument; every other read takes none.
     */
    suspend fun getLedgerForParty(partyId: String): List<LedgerTableModel>
    suspend fun saveLedger(ledger: List<LedgerTableModel>)
    suspend fun backupLedger(ledger: List<LedgerTableModel>)
    suspend fun syncLedger(ledger: List<LedgerTableModel>)
    /**
     * Returns Unit, so callers cannot tell how many ledger rows were removed.
     */
    suspend fun deleteLedgerByIds(ids: List<String>)

    suspend fun getAllHawalas(): List<HawalaModel>
    suspend fun saveHawalas(hawalas: List<HawalaModel>)
    suspend fun backupHawalas(hawalas: List<HawalaModel>)
    suspend fun syncHawalas(hawalas: List<HawalaModel>)
    /**
     * Takes an id list like deleteLedgerByIds and also returns nothing.
     */
    suspend fun deleteHawalasByIdList(ids: List<String>)
}
