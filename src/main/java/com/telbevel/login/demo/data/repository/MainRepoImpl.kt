/*
 * Implements MainRepo by forwarding each call to one of six DAOs passed into the constructor.
 * Arguments and return values go through unchanged, with no caching, mapping or transactions added
 * here. Results, parties and party games each have an ascending read, a descending "pending" read,
 * an insert ("save") and an update ("backup"). Ledger and hawala rows also have a delete ("sync")
 * and an id-based marking step. The class keeps no state beyond the DAO references, so its methods
 * need no calling order among themselves.
 */
package com.telbevel.login.demo.data.repository

import com.telbevel.login.demo.data.dao.HawalaDao
import com.telbevel.login.demo.data.dao.LedgerDao
import com.telbevel.login.demo.data.dao.PartyDao
import com.telbevel.login.demo.data.dao.PartyGameDao
import com.telbevel.login.demo.data.dao.ResultDao
import com.telbevel.login.demo.data.dao.TransactionDao
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.domain.MainRepo

/**
 * Each DAO is private and serves only the methods for its own model type.
 */
class MainRepoImpl(
    private val partyDao: PartyDao,
    private val partyGameDao: PartyGameDao,
    private val resultDao: ResultDao,
    private val transactionDao: TransactionDao,
    private val ledgerDao: LedgerDao,
    private val hawalaDao: HawalaDao
) : MainRepo {

    override suspend fun getAllResults(): List<ResultTblModel> {
        return resultDao.getAllAscending()
    }

    /**
     * Returns the same rows as getAllResults, only from the descending query; nothing here filters
     * for pending rows, so any such filter lives in the DAO.
     */
    override suspend fun getPendingResults(): List<ResultTblModel> {
        return resultDao.getAllDescending()
    }

    override suspend fun saveResults(results: List<ResultTblModel>) {
        resultDao.insertList(results)
    }

    /**
     * Goes through the DAO update rather than an insert, so the DAO decides what happens to rows
     * it cannot match.
     */
    override suspend fun backupResults(results: List<ResultTblModel>) {
        resultDao.updateList(results)
    }

    override suspend fun getAllParties(): List<PartyModel> {
        return partyDao.getPartiesAscending()
    }

    override suspend fun getAllPartyGames(): List<PartyGameModel> {
        return partyGameDao.getPartyGamesAscending()
    }

    override suspend fun getPendingParties(): List<PartyModel> {
        return partyDao.getPartiesDescending()
    }

    override suspend fun getPendingPartyGames(): List<PartyGameModel> {
        return partyGameDao.getPartyGamesDescending()
    }

    override suspend fun saveParties(parties: List<PartyModel>) {
        partyDao.insertParties(parties)
    }

    override suspend fun backupParties(parties: List<PartyModel>) {
        partyDao.updateParties(parties)
    }

    override suspend fun savePartyGames(partyGames: List<PartyGameModel>) {
        partyGameDao.insertPartyGames(partyGames)
    }

    override suspend fun backupPartyGames(partyGames: List<PartyGameModel>) {
        partyGameDao.updatePartyGames(partyGames)
    }

    override suspend fun getAllTransactions(): List<TransactionTblModel> {
        return transactionDao.getAll()
    }

    override suspend fun saveTransactions(transactions: List<TransactionTblModel>) {
        transactionDao.insertAll(transactions)
    }

    override suspend fun backupTransactions(transactions: List<TransactionTblModel>) {
        transactionDao.updateAll(transactions)
    }

    override suspend fun getAllLedger(): List<LedgerTableModel> {
        return ledgerDao.getAllLedgers()
    }

    /**
     * The party id is the only argument to the DAO's since query, so the DAO decides what it
     * filters on.
     */
    override suspend fun getLedgerForParty(partyId: String): List<LedgerTableModel> {
        return ledgerDao.getLedgersSince(partyId)
    }

    override suspend fun saveLedger(ledger: List<LedgerTableModel>) {
        ledgerDao.insertLedgers(ledger)
    }

    override suspend fun backupLedger(ledger: List<LedgerTableModel>) {
        ledgerDao.updateLedgers(ledger)
    }

    /**
     * Passes the given rows to the DAO delete, which matches them itself; no ids are pulled out
     * here.
     */
    override suspend fun syncLedger(ledger: List<LedgerTableModel>) {
        ledgerDao.deleteLedgers(ledger)
    }

    /**
     * An empty list returns without a DAO call, so callers may pass a filter result that matched
     * nothing. A non-empty list marks rows synced rather than deleting them.
     */
    override suspend fun deleteLedgerByIds(ids: List<String>) {
        if (ids.isNotEmpty()) {
            ledgerDao.markLedgersSynced(ids)
        }

    }

    override suspend fun getAllHawalas(): List<HawalaModel> {
        return hawalaDao.getAllHawalas()
    }

    override suspend fun saveHawalas(hawalas: List<HawalaModel>) {
        hawalaDao.insertHawalaList(hawalas)
    }

    override suspend fun backupHawalas(hawalas: List<HawalaModel>) {
        hawalaDao.updateHawalaList(hawalas)
    }

    /**
     * Mirrors syncLedger: the given hawala rows go to the DAO delete.
     */
    override suspend fun syncHawalas(hawalas: List<HawalaModel>) {
        hawalaDao.deleteHawalaList(hawalas)
    }

    /**
     * As with ledger ids, an empty list skips the DAO, and a non-empty list marks hawalas synced.
     */
    override suspend fun deleteHawalasByIdList(ids: List<String>) {
        if (ids.isNotEmpty()) {
            hawalaDao.markHawalasSynced(ids)
        }
    }
}
