/*
 * Room data access for TransactionTBL: single and batch writes replace on key conflict, and
 * markDeleted flags rows instead of removing them. Reads by result or over the whole table sort
 * newest first using an expression that rebuilds TransactionTime as "date HH:MM:SS" text.
 * Raw-query variants let callers supply their own SQL. A join returns each live transaction paired
 * with its active result row. Suspend methods return one snapshot, while Flow methods emit again
 * after TransactionTBL changes.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.RoomRawQuery
import androidx.room.Update

import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.match.TransactionWithResult

import kotlinx.coroutines.flow.Flow

@Dao
interface TransactionDao {

    /**
     * Rows are matched by TransactionID, and the Int is the count of rows changed, so 0 means no
     * stored row had that key. REPLACE lets the update remove any other row whose unique values it
     * would collide with.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(item: TransactionTblModel): Int

    /**
     * REPLACE means an existing row with the same key is removed and the new values are written,
     * so insert also works as an upsert and never fails on a duplicate key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: TransactionTblModel): Long

    /**
     * Batch insert - insert multiple items
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<TransactionTblModel>): List<Long>

    /**
     * Batch update - update multiple items
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAll(items: List<TransactionTblModel>): Int

    // Soft delete by setting IsDelete = 1 and updating DeleteTime
    @Query("UPDATE TransactionTBL SET IsDelete = 1 , DeleteTime = :deleteTime WHERE PartyID = :partyId AND ResultID = :resultId AND IsDelete = 0")
    suspend fun markDeleted(partyId: String, resultId: String , deleteTime: String): Int

    // Newest first: TransactionTime is turned from 12-hour into 24-hour form; time-only values take today's date
    @Query("SELECT * FROM TransactionTBL WHERE ResultID = :resultId ORDER BY CASE WHEN LENGTH(TransactionTime) > 15 THEN SUBSTR(TransactionTime, 1, 10) || ' ' || CASE WHEN SUBSTR(TransactionTime, 21, 2) = 'PM' AND SUBSTR(TransactionTime, 12, 2) != '12' THEN CAST(SUBSTR(TransactionTime, 12, 2) AS INTEGER) + 12 WHEN SUBSTR(TransactionTime, 21, 2) = 'AM' AND SUBSTR(TransactionTime, 12, 2) = '12' THEN '00' ELSE SUBSTR(TransactionTime, 12, 2) END || SUBSTR(TransactionTime, 14, 6) ELSE DATE('now') || ' ' || CASE WHEN SUBSTR(TransactionTime, 7, 2) = 'PM' AND SUBSTR(TransactionTime, 1, 2) != '12' THEN CAST(SUBSTR(TransactionTime, 1, 2) AS INTEGER) + 12 WHEN SUBSTR(TransactionTime, 7, 2) = 'AM' AND SUBSTR(TransactionTime, 1, 2) = '12' THEN '00' ELSE SUBSTR(TransactionTime, 1, 2) END || SUBSTR(TransactionTime, 3, 3) || ':00' END DESC, TransactionID ASC")
    suspend fun getByResultId(resultId: String): List<TransactionTblModel>

    /**
     * Uses the same sort key as getByResultId and keeps only the first row, returning null when no
     * row has this ResultID. Rows flagged by markDeleted are not excluded. In the long form
     * "YYYY-MM-DD 03:07:09 PM", SUBSTR(12,2)="03" and "PM" gives 3+12=15, so the key is
     * "YYYY-MM-DD 15:07:09". In the short form "12:30 AM", the hour becomes "00", so the key is
     * today's date plus " 00:30:00". Keys are compared as text.
     */
    @Query("SELECT * FROM TransactionTBL WHERE ResultID = :resultId ORDER BY CASE WHEN LENGTH(TransactionTime) > 15 THEN SUBSTR(TransactionTime, 1, 10) || ' ' || CASE WHEN SUBSTR(TransactionTime, 21, 2) = 'PM' AND SUBSTR(TransactionTime, 12, 2) != '12' THEN CAST(SUBSTR(TransactionTime, 12, 2) AS INTEGER) + 12 WHEN SUBSTR(TransactionTime, 21, 2) = 'AM' AND SUBSTR(TransactionTime, 12, 2) = '12' THEN '00' ELSE SUBSTR(TransactionTime, 12, 2) END || SUBSTR(TransactionTime, 14, 6) ELSE DATE('now') || ' ' || CASE WHEN SUBSTR(TransactionTime, 7, 2) = 'PM' AND SUBSTR(TransactionTime, 1, 2) != '12' THEN CAST(SUBSTR(TransactionTime, 1, 2) AS INTEGER) + 12 WHEN SUBSTR(TransactionTime, 7, 2) = 'AM' AND SUBSTR(TransactionTime, 1, 2) = '12' THEN '00' ELSE SUBSTR(TransactionTime, 1, 2) END || SUBSTR(TransactionTime, 3, 3) || ':00' END DESC LIMIT 1")
    suspend fun getLatestByResultId(resultId: String): TransactionTblModel?

    /**
     * Get all transactions
     */
    @Query("SELECT * FROM TransactionTBL ORDER BY CASE WHEN LENGTH(TransactionTime) > 15 THEN SUBSTR(TransactionTime, 1, 10) || ' ' || CASE WHEN SUBSTR(TransactionTime, 21, 2) = 'PM' AND SUBSTR(TransactionTime, 12, 2) != '12' THEN CAST(SUBSTR(TransactionTime, 12, 2) AS INTEGER) + 12 WHEN SUBSTR(TransactionTime, 21, 2) = 'AM' AND SUBSTR(TransactionTime, 12, 2) = '12' THEN '00' ELSE SUBSTR(TransactionTime, 12, 2) END || SUBSTR(TransactionTime, 14, 6) ELSE DATE('now') || ' ' || CASE WHEN SUBSTR(TransactionTime, 7, 2) = 'PM' AND SUBSTR(TransactionTime, 1, 2) != '12' THEN CAST(SUBSTR(TransactionTime, 1, 2) AS INTEGER) + 12 WHEN SUBSTR(TransactionTime, 7, 2) = 'AM' AND SUBSTR(TransactionTime, 1, 2) = '12' THEN '00' ELSE SUBSTR(TransactionTime, 1, 2) END || SUBSTR(TransactionTime, 3, 3) || ':00' END DESC")
    suspend fun getAll(): List<TransactionTblModel>

    /**
     * The caller's SQL must return columns that map onto TransactionTblModel, and an empty result
     * gives an empty list.
     */
    @RawQuery(observedEntities = [TransactionTblModel::class])
    suspend fun getByRawQuery(query: androidx.room.RoomRawQuery): List<TransactionTblModel>

    /**
     * Returns the first row the query yields, or null when there is none, so ordering and LIMIT
     * are up to the caller's SQL.
     */
    @RawQuery(observedEntities = [TransactionTblModel::class])
    suspend fun getLatestByRawQuery(query: androidx.room.RoomRawQuery): TransactionTblModel?

    @RawQuery(observedEntities = [TransactionTblModel::class])
    fun observeByRawQuery(query: androidx.room.RoomRawQuery): Flow<List<TransactionTblModel>>

    /**
     * ResultID, Amount, Winner, DeviceID and UpdateTime exist in both tables. The _result_ aliases
     * keep the result columns apart from the transaction columns of the same name in one result
     * set.
     */
    @Query("""
    SELECT
        -- TransactionTblModel (NO prefix)
        t.TransactionID,
        t.PartyID,
        t.ResultID,
        t.Amount,
        t.Rate,
        t.Winner,
        t.IsLagai,
        t.TransactionTime,
        t.IsVerified,
        t.DeviceID,
        t.IsUpdate,
        t.IsDelete,
        t.DeleteTime,
        t.UpdateTime,

        -- ResultTblModel (MUST use prefix)
        r.ResultID     AS _result_ResultID,
        r.GameID       AS _result_GameID,
        r.IsCommission AS _result_IsCommission,
        r.IsActive     AS _result_IsActive,
        r.Amount       AS _result_Amount,
        r.IsVisible    AS _result_IsVisible,
        r.Team1        AS _result_Team1,
        r.Team2        AS _result_Team2,
        r.Team3        AS _result_Team3,
        r.Winner       AS _result_Winner,
        r.ResultDate   AS _result_ResultDate,
        r.DeviceID     AS _result_DeviceID,
        r.UpdateTime   AS _result_UpdateTime

    FROM TransactionTBL t
    INNER JOIN ResultTBL r
        ON t.ResultID = r.ResultID
    WHERE
        t.PartyID = :partyId
        AND t.IsDelete = 0
        AND r.IsActive = 1
        AND r.GameID = :gameId
    """)
    /**
     * Only rows with IsDelete = 0 for this party are kept, and only where the joined result has
     * IsActive = 1 and the given GameID. There is no ORDER BY, so callers must not rely on row
     * order, and no match gives an empty list.
     */
    suspend fun getActiveWithResults(
        partyId: String,
        gameId: Int
    ): List<TransactionWithResult>

    /**
     * Observe transactions for a specific result
     */
    @Query("SELECT * FROM TransactionTBL WHERE ResultID = :resultId ORDER BY CASE WHEN LENGTH(TransactionTime) > 15 THEN SUBSTR(TransactionTime, 1, 10) || ' ' || CASE WHEN SUBSTR(TransactionTime, 21, 2) = 'PM' AND SUBSTR(TransactionTime, 12, 2) != '12' THEN CAST(SUBSTR(TransactionTime, 12, 2) AS INTEGER) + 12 WHEN SUBSTR(TransactionTime, 21, 2) = 'AM' AND SUBSTR(TransactionTime, 12, 2) = '12' THEN '00' ELSE SUBSTR(TransactionTime, 12, 2) END || SUBSTR(TransactionTime, 14, 6) ELSE DATE('now') || ' ' || CASE WHEN SUBSTR(TransactionTime, 7, 2) = 'PM' AND SUBSTR(TransactionTime, 1, 2) != '12' THEN CAST(SUBSTR(TransactionTime, 1, 2) AS INTEGER) + 12 WHEN SUBSTR(TransactionTime, 7, 2) = 'AM' AND SUBSTR(TransactionTime, 1, 2) = '12' THEN '00' ELSE SUBSTR(TransactionTime, 1, 2) END || SUBSTR(TransactionTime, 3, 3) || ':00' END DESC")
    fun observeByResultId(resultId: String): Flow<List<TransactionTblModel>>
}
