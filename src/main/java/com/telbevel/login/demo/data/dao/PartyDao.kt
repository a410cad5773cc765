/*
 * Reads and writes PartyTBL rows through Room, mostly joined with their settings from
 * PartyGameTBL. The observe methods return Flows that Room re-runs when either queried table
 * changes, while the suspend get methods return one snapshot. Each joined query uses a LEFT JOIN,
 * so a party with no game row still appears with null game_ columns, and a party with two game
 * rows appears twice. List queries skip PartyIDs '1' and '2', except the ExceptFirst ones, which
 * skip only '1', and the lookups by id, which skip none.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.party.PartyWithGame

import kotlinx.coroutines.flow.Flow

@Dao
interface PartyDao {

    /**
     * The game_ aliases keep the game columns apart from pt.*, since both tables have PartyID and
     * DeviceID, and a new PartyGameTBL column is returned only once it is listed here and in each
     * copy below. In SQLite's ascending order, NULL names come first and equal names have no set
     * order.
     */
    @Query(
        """
SELECT 
    pt.*,
    g.PartyGameID as game_PartyGameID,
    g.PartyID as game_PartyID,
    g.MatchCommission as game_MatchCommission,
    g.SessionCommission as game_SessionCommission,
    g.TestCommission as game_TestCommission,
    g.IsTakeCommission as game_IsTakeCommission,
    g.TPID as game_TPID,
    g.TPMatchCommi as game_TPMatchCommi,
    g.TPSessionCommi as game_TPSessionCommi,
    g.TPTestCommi as game_TPTestCommi,
    g.IsEntryViseLoss as game_IsEntryViseLoss,
    g.TPBhag as game_TPBhag,
    g.IsCommiWithPatti as game_IsCommiWithPatti,
    g.DeviceID as game_DeviceID
FROM PartyTBL pt
LEFT JOIN PartyGameTBL g ON pt.PartyID = g.PartyID
    WHERE pt.PartyID NOT IN ('1', '2')
    ORDER BY pt.PartyName ASC
    """
    )
    fun observePartiesWithGames(): Flow<List<PartyWithGame>>

    @Query(
        """
SELECT 
    pt.*,
    g.PartyGameID as game_PartyGameID,
    g.PartyID as game_PartyID,
    g.MatchCommission as game_MatchCommission,
    g.SessionCommission as game_SessionCommission,
    g.TestCommission as game_TestCommission,
    g.IsTakeCommission as game_IsTakeCommission,
    g.TPID as game_TPID,
    g.TPMatchCommi as game_TPMatchCommi,
    g.TPSessionCommi as game_TPSessionCommi,
    g.TPTestCommi as game_TPTestCommi,
    g.IsEntryViseLoss as game_IsEntryViseLoss,
    g.TPBhag as game_TPBhag,
    g.IsCommiWithPatti as game_IsCommiWithPatti,
    g.DeviceID as game_DeviceID
FROM PartyTBL pt
LEFT JOIN PartyGameTBL g ON pt.PartyID = g.PartyID
    WHERE pt.PartyID NOT IN ('1', '2') AND pt.IsTP = 0
    ORDER BY pt.PartyName ASC
    """
    )
    /**
     * IsTP = 0 also drops rows whose IsTP is NULL, so of IsTP values 0, 1 and NULL only the first
     * is kept.
     */
    fun observeActivePartiesWithGames(): Flow<List<PartyWithGame>>

    @Query(
        """
SELECT 
    pt.*,
    g.PartyGameID as game_PartyGameID,
    g.PartyID as game_PartyID,
    g.MatchCommission as game_MatchCommission,
    g.SessionCommission as game_SessionCommission,
    g.TestCommission as game_TestCommission,
    g.IsTakeCommission as game_IsTakeCommission,
    g.TPID as game_TPID,
    g.TPMatchCommi as game_TPMatchCommi,
    g.TPSessionCommi as game_TPSessionCommi,
    g.TPTestCommi as game_TPTestCommi,
    g.IsEntryViseLoss as game_IsEntryViseLoss,
    g.TPBhag as game_TPBhag,
    g.IsCommiWithPatti as game_IsCommiWithPatti,
    g.DeviceID as game_DeviceID
FROM PartyTBL pt
LEFT JOIN PartyGameTBL g ON pt.PartyID = g.PartyID
    WHERE pt.PartyID NOT IN ('1')
    """
    )
    /**
     * Keeps PartyID '2' and drops only '1'; with no ORDER BY the row order is not guaranteed.
     */
    fun observePartiesWithGamesExceptFirst(): Flow<List<PartyWithGame>>

    @Query(
        """
SELECT 
    pt.*,
    g.PartyGameID as game_PartyGameID,
    g.PartyID as game_PartyID,
    g.MatchCommission as game_MatchCommission,
    g.SessionCommission as game_SessionCommission,
    g.TestCommission as game_TestCommission,
    g.IsTakeCommission as game_IsTakeCommission,
    g.TPID as game_TPID,
    g.TPMatchCommi as game_TPMatchCommi,
    g.TPSessionCommi as game_TPSessionCommi,
    g.TPTestCommi as game_TPTestCommi,
    g.IsEntryViseLoss as game_IsEntryViseLoss,
    g.TPBhag as game_TPBhag,
    g.IsCommiWithPatti as game_IsCommiWithPatti,
    g.DeviceID as game_DeviceID
FROM PartyTBL pt
LEFT JOIN PartyGameTBL g ON pt.PartyID = g.PartyID
    WHERE pt.PartyID NOT IN ('1')
    """
    )
    /**
     * Runs the same SQL as observePartiesWithGamesExceptFirst, so both Flows emit the same rows.
     */
    fun observePartiesWithGamesExceptFirstOnly(): Flow<List<PartyWithGame>>

    /**
     * REPLACE deletes a row whose key or unique column clashes and inserts the new one, so a
     * repeated party overwrites instead of failing; the result is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertParty(party: PartyModel): Long

    /**
     * Returns one row id per input party, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertParties(parties: List<PartyModel>): List<Long>

    /**
     * Room finds the row by primary key and returns the number changed, 0 when no row has that
     * key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateParty(party: PartyModel): Int

    /**
     * A count below the list size means some parties had no matching row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateParties(parties: List<PartyModel>): Int

    /**
     * One-shot party list without game data, with the same exclusions as the joined lists.
     */
    @Query("SELECT * FROM PartyTBL WHERE PartyID NOT IN ('1', '2') ORDER BY PartyName ASC")
    suspend fun getPartiesAscending(): List<PartyModel>

    @Query("SELECT * FROM PartyTBL WHERE PartyID NOT IN ('1', '2') ORDER BY PartyName DESC")
    suspend fun getPartiesDescending(): List<PartyModel>

    @Query(
        """
SELECT 
    pt.*,
    g.PartyGameID as game_PartyGameID,
    g.PartyID as game_PartyID,
    g.MatchCommission as game_MatchCommission,
    g.SessionCommission as game_SessionCommission,
    g.TestCommission as game_TestCommission,
    g.IsTakeCommission as game_IsTakeCommission,
    g.TPID as game_TPID,
    g.TPMatchCommi as game_TPMatchCommi,
    g.TPSessionCommi as game_TPSessionCommi,
    g.TPTestCommi as game_TPTestCommi,
    g.IsEntryViseLoss as game_IsEntryViseLoss,
    g.TPBhag as game_TPBhag,
    g.IsCommiWithPatti as game_IsCommiWithPatti,
    g.DeviceID as game_DeviceID
FROM PartyTBL pt
LEFT JOIN PartyGameTBL g ON pt.PartyID = g.PartyID
    WHERE pt.PartyID NOT IN ('1', '2')
    ORDER BY pt.PartyName ASC
    """
    )
    /**
     * Snapshot form of observePartiesWithGames, with the same filter and order.
     */
    suspend fun getPartiesWithGames(): List<PartyWithGame>

    /**
     * Matches PartyID exactly with no exclusions, so '1' and '2' are found too; null when no row
     * matches.
     */
    @Query("SELECT * FROM PartyTBL WHERE PartyID = :partyId")
    suspend fun getPartyById(partyId: String): PartyModel?

    @Query(
        """
SELECT 
    pt.*,
    g.PartyGameID as game_PartyGameID,
    g.PartyID as game_PartyID,
    g.MatchCommission as game_MatchCommission,
    g.SessionCommission as game_SessionCommission,
    g.TestCommission as game_TestCommission,
    g.IsTakeCommission as game_IsTakeCommission,
    g.TPID as game_TPID,
    g.TPMatchCommi as game_TPMatchCommi,
    g.TPSessionCommi as game_TPSessionCommi,
    g.TPTestCommi as game_TPTestCommi,
    g.IsEntryViseLoss as game_IsEntryViseLoss,
    g.TPBhag as game_TPBhag,
    g.IsCommiWithPatti as game_IsCommiWithPatti,
    g.DeviceID as game_DeviceID
FROM PartyTBL pt
LEFT JOIN PartyGameTBL g ON pt.PartyID = g.PartyID
    WHERE pt.PartyID = :partyId
    """
    )
    /**
     * With several game rows Room reads only the first result row, and without ORDER BY which one
     * is not fixed; null if the party is missing.
     */
    suspend fun getPartyWithGameById(partyId: String): PartyWithGame?

    @Query(
        """
SELECT 
    pt.*,
    g.PartyGameID as game_PartyGameID,
    g.PartyID as game_PartyID,
    g.MatchCommission as game_MatchCommission,
    g.SessionCommission as game_SessionCommission,
    g.TestCommission as game_TestCommission,
    g.IsTakeCommission as game_IsTakeCommission,
    g.TPID as game_TPID,
    g.TPMatchCommi as game_TPMatchCommi,
    g.TPSessionCommi as game_TPSessionCommi,
    g.TPTestCommi as game_TPTestCommi,
    g.IsEntryViseLoss as game_IsEntryViseLoss,
    g.TPBhag as game_TPBhag,
    g.IsCommiWithPatti as game_IsCommiWithPatti,
    g.DeviceID as game_DeviceID
FROM PartyTBL pt
LEFT JOIN PartyGameTBL g ON pt.PartyID = g.PartyID
    WHERE pt.PartyID IN (:partyId)
    """
    )
    /**
     * Room expands :partyId into one placeholder per element; duplicate ids do not repeat rows and
     * an empty list returns nothing.
     */
    suspend fun getPartiesWithGamesByIds(partyId: List<String>): List<PartyWithGame>

}
