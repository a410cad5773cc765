/*
 * Declares Room operations on ResultTBL for ResultTblModel: inserts and updates that replace on
 * conflict, a single-column commission update, lookups by ResultID, full listings sorted by
 * ResultDate, and Flow-based observation that emits again when the table changes.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.RoomRawQuery
import androidx.room.Update
import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.coroutines.flow.Flow

@Dao
interface ResultDao {


    // INSERT
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(result: ResultTblModel): Long

    /**
     * All rows are written in one call, and the returned row ids follow the input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(results: List<ResultTblModel>): List<Long>

    // UPDATE
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(result: ResultTblModel): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateList(results: List<ResultTblModel>): Int

    /**
     * Changes only IsCommission and returns the number of rows changed, which is 0 when no row has
     * that ResultID.
     */
    @Query("UPDATE ResultTBL SET IsCommission = :isCommi WHERE ResultID = :resultId")
    suspend fun updateCommission(resultId: String, isCommi: Int): Int

    // SELECT

    @Query("SELECT * FROM ResultTBL WHERE ResultID = :resultId")
    suspend fun getById(resultId: String): ResultTblModel

    /**
     * The element type is nullable, so it emits null while no row has that ResultID, and a fresh
     * value after writes to ResultTBL.
     */
    @Query("SELECT * FROM ResultTBL WHERE ResultID = :resultId LIMIT 1")
    fun observeById(resultId: String): Flow<ResultTblModel?>

    @Query("SELECT * FROM ResultTBL ORDER BY ResultDate ASC")
    suspend fun getAllAscending(): List<ResultTblModel>

    @Query("SELECT * FROM ResultTBL ORDER BY ResultDate DESC")
    suspend fun getAllDescending(): List<ResultTblModel>

    // Query built at runtime, observed as a Flow
    @RawQuery(observedEntities = [ResultTblModel::class])
    fun observeRawQuery(query: RoomRawQuery): Flow<List<ResultTblModel>>
}
