/*
 * Declares the ledger contract. Suspend calls insert, delete, clear and look up entries by id or
 * party, and observeLedger streams one party's entries with each emission wrapped in RequestState.
 */
package com.telbevel.login.demo.domain

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.ledger.LedgerFromToAmountModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import kotlinx.coroutines.flow.Flow

interface LedgerRepo {
    suspend fun insertLedgerEntry(entry: LedgerTableModel): Long
    suspend fun insertLedgerEntries(entries: List<LedgerTableModel>): List<Long>
    suspend fun deleteLedgerEntry(id: String): Int
    suspend fun deleteLedgerEntries(ids: List<String>): Int
    /**
     * Returns Unit, unlike deleteLedgerEntries, so callers get no count back from a clear.
     */
    suspend fun clearLedgerEntries(ids: List<String>)
    suspend fun getLedgerByParty(partyId: String): List<LedgerTableModel>
    /**
     * Takes two ids and returns LedgerFromToAmountModel rows rather than full LedgerTableModel
     * rows.
     */
    suspend fun getLedgerBetween(partyId: String, userId: String): List<LedgerFromToAmountModel>
    suspend fun getLedgerEntriesByIds(ids: List<String>): List<LedgerTableModel>
    suspend fun deleteLedgerForParty(partyId: String): Int
    /**
     * Despite its name, this deletes every ledger row of the result's transactions (commission
     * rows included) and returns how many were deleted.
     */
    suspend fun countLedgerForParty(partyId: String): Int
    /**
     * Not suspend; callers collect the Flow, and each list arrives inside RequestState.
     */
    fun observeLedger(partyId: String): Flow<RequestState<List<LedgerTableModel>>>
}
