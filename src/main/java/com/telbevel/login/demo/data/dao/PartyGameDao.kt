/*
 * Writes and lists PartyGameTBL rows through Room; inserts and updates use REPLACE, and the lists
 * skip rows for PartyIDs '1' and '2'.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telbevel.login.demo.data.party.PartyGameModel

@Dao
interface PartyGameDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPartyGame(partyGame: PartyGameModel): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPartyGames(games: List<PartyGameModel>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updatePartyGame(partyGame: PartyGameModel): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updatePartyGames(games: List<PartyGameModel>): Int

    /**
     * NOT IN also drops rows whose PartyID is NULL, since the comparison is then unknown; rows
     * come back by PartyGameID ascending.
     */
    @Query("SELECT * FROM PartyGameTBL WHERE PartyID NOT IN ('1', '2') ORDER BY PartyGameID ASC")
    suspend fun getPartyGamesAscending(): List<PartyGameModel>

    @Query("SELECT * FROM PartyGameTBL WHERE PartyID NOT IN ('1', '2') ORDER BY PartyGameID DESC")
    suspend fun getPartyGamesDescending(): List<PartyGameModel>
}
