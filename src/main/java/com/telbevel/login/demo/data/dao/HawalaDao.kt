/*
 * Declares Room data access for HawalaTBL rows mapped to HawalaModel. It covers replacing inserts
 * and updates, deletes, lookups by ResultID, raw queries, sync and verification flag updates, and
 * two balance sums. Both balance queries use the same filter and the same signed-sum rule, and the
 * second only adds a date bound, so a change to one usually belongs in both.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.RoomRawQuery
import androidx.room.Update
import com.telbevel.login.demo.data.hawala.HawalaModel
import kotlinx.coroutines.flow.Flow

@Dao
interface HawalaDao {

    /**
     * REPLACE removes any existing row with the same primary key before writing this one; the Long
     * returned is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHawala(hawala: HawalaModel): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHawalaList(hawalas: List<HawalaModel>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateHawala(hawala: HawalaModel): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateHawalaList(hawalas: List<HawalaModel>): Int

    @Delete
    suspend fun deleteHawalaList(hawalas: List<HawalaModel>): Int

    @Query("SELECT * FROM HawalaTBL WHERE ResultID = :resultId")
    suspend fun getHawalasByResultId(resultId: String): List<HawalaModel>

    @Query("DELETE FROM HawalaTBL WHERE ResultID = :resultId")
    suspend fun deleteHawalasByResultId(resultId: String): Int

    @RawQuery(observedEntities = [HawalaModel::class])
    suspend fun rawQueryHawalas(query: RoomRawQuery): List<HawalaModel>

    @Query("SELECT * FROM HawalaTBL ORDER BY DateTimeStamp DESC")
    suspend fun getAllHawalas(): List<HawalaModel>

    /**
     * Each id in the list is bound as its own parameter; ids with no matching row simply add
     * nothing to the returned count.
     */
    @Query("UPDATE HawalaTBL SET IsSynced = 1 WHERE HawalaID IN (:hawalaIds)")
    suspend fun markHawalasSynced(hawalaIds: List<String>): Int

    @Query("UPDATE HawalaTBL SET IsVerified = :isVerified WHERE HawalaID = :hawalaId")
    suspend fun setHawalaVerified(hawalaId: String, isVerified: Int): Int

    /**
     * Because HawalaModel is listed as observed, the Flow runs the query again and emits a new
     * list whenever its table changes.
     */
    @RawQuery(observedEntities = [HawalaModel::class])
    fun observeRawHawalas(query: RoomRawQuery): Flow<List<HawalaModel>>

    // ==========================================
    // BALANCE CALCULATIONS
    // ==========================================

    @Query("""
        SELECT 
            IFNULL(SUM(
                CASE 
                    WHEN toPartyId = :partyId THEN amount
                    WHEN fromPartyId = :partyId THEN -amount
                    ELSE 0
                END
            ), 0) 
        FROM hawalaTBL
        WHERE isVisible = 1 
          AND isManualEntry = 0
          AND fromPartyId != '2'
          AND toPartyId != '2'
    """)
    /**
     * Money arriving at partyId counts as plus and money leaving counts as minus, and a row naming
     * partyId on both sides hits the first WHEN and counts as plus. Hidden rows, manual entries
     * and any row touching party '2' are skipped, and IFNULL turns an empty match into 0. Example:
     * receiving 100 and sending 30 gives 70.
     */
    suspend fun getPartyBalance(partyId: String): Double

    @Query("""
        SELECT IFNULL(SUM(
            CASE
                WHEN toPartyId = :partyId THEN amount
                WHEN fromPartyId = :partyId THEN -amount
                ELSE 0
            END
        ), 0)
        FROM hawalaTBL
        WHERE isVisible = 1
          AND isManualEntry = 0
          AND fromPartyId != '2'
          AND toPartyId != '2'
          AND substr(DateTimeStamp, 1, 10) < :startDate
    """)
    /**
     * Takes the first 10 characters of DateTimeStamp and compares them as text, so startDate must
     * use the same fixed-width date format for the order to hold. Rows dated on startDate itself
     * are excluded.
     */
    suspend fun getPartyBalanceBeforeDate(partyId: String, startDate: String): Double
}
