/*
 * Declares the access methods for ledger rows. These cover entity inserts, updates and deletes;
 * SQL deletes and selects scoped by transaction or result; raw queries built by callers; and a
 * flag that marks rows as synced. Insert and update replace rows on key conflicts. The raw queries
 * list the ledger, transaction and result tables as observed entities, so observeRawLedgers
 * re-emits when any of those tables changes.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.RoomRawQuery
import androidx.room.Transaction
import androidx.room.Update

import com.telbevel.login.demo.data.ledger.LedgerFromToAmountModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel

import kotlinx.coroutines.flow.Flow

@Dao
interface LedgerDao {

    // ======== Insert ========
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLedger(ledger: LedgerTableModel): Long

    /**
     * Returns one row id for each inserted element, in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLedgers(ledgers: List<LedgerTableModel>): List<Long>

    // ======== Update ========
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateLedgers(ledgers: List<LedgerTableModel>): Int

    // ======== Delete ========
    @Delete
    suspend fun deleteLedgers(ledgers: List<LedgerTableModel>): Int

    /**
     * Removes only non-commission ledger rows (IsCommission = 0 and IsTPCommission = 0) linked
     * through TransactionTBL to the given result, so that result's commission rows stay. Rows
     * whose flags are NULL also stay, because NULL = 0 is not true in SQL.
     */
    @Query("DELETE FROM LedgerTBL WHERE LedgerID In (SELECT lt.LedgerID FROM LedgerTBL lt INNER JOIN TransactionTBL tt on lt.TransactionID = tt.TransactionID  INNER JOIN ResultTBL rt on tt.ResultID = rt.ResultID WHERE lt.IsCommission = 0 AND lt.IsTPCommission = 0 AND rt.ResultID = :resultId)")
    suspend fun deleteByResultId(resultId: String): Int

    /**
     * Unlike deleteByResultId, this removes every ledger row of the result's transactions,
     * commission rows included.
     */
    @Query("DELETE from LedgerTBL WHERE TransactionID In (SELECT TransactionID FROM TransactionTBL WHERE ResultID = :resultId)")
    suspend fun deleteByResultTransactions(resultId: String): Int

    @Query("DELETE FROM LedgerTBL WHERE TransactionID = :transactionId")
    suspend fun deleteByTransactionId(transactionId: String): Int

    @Query("DELETE FROM LedgerTBL WHERE TransactionID IN (:transactionIds)")
    suspend fun deleteByTransactionIds(transactionIds: List<String>): Int

    @Query("SELECT * FROM LedgerTBL WHERE TransactionID IN (:transactionIds)")
    suspend fun getByTransactionIds(transactionIds: List<String>): List<LedgerTableModel>

    @RawQuery(observedEntities = [LedgerTableModel::class])
    suspend fun rawQueryLedgers(query: RoomRawQuery): List<LedgerTableModel>

    @RawQuery(observedEntities = [LedgerTableModel::class, TransactionTblModel::class, ResultTblModel::class])
    @Transaction
    suspend fun rawQueryFromToAmounts(query: RoomRawQuery): List<LedgerFromToAmountModel>

    // ======== Queries ========
    @Query("SELECT * FROM LedgerTBL ORDER BY LedgerID DESC")
    suspend fun getAllLedgers(): List<LedgerTableModel>

    /**
     * TransactionDate is compared as text, so rows are selected correctly only when dates are
     * stored in a format whose string order matches time order, such as yyyy-MM-dd.
     */
    @Query("SELECT * FROM LedgerTBL WHERE TransactionDate >= :minDate ORDER BY LedgerID DESC")
    suspend fun getLedgersSince(minDate: String): List<LedgerTableModel>


    /**
     * This is not a suspend function: it returns a Flow that queries again whenever an observed
     * table changes.
     */
    @RawQuery(observedEntities = [LedgerTableModel::class, TransactionTblModel::class, ResultTblModel::class])
    @Transaction
    fun observeRawLedgers(query: RoomRawQuery): Flow<List<LedgerTableModel>>

    /**
     * Returns how many rows changed; ids that are not present are skipped without error.
     */
    @Query("UPDATE LedgerTBL SET IsSynced = 1 WHERE LedgerID IN (:ledgerIds)")
    suspend fun markLedgersSynced(ledgerIds: List<String>): Int

}
