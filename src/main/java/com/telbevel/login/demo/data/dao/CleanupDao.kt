package com.telbevel.login.demo.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.telbevel.login.demo.data.match.ResultTblModel
import kotlin.time.Instant

/**
 * Room DAO for clearing records. The multi-step methods are default bodies that CleanupDao_Impl
 * runs inside one transaction.
 */
@Dao
interface CleanupDao {

    /**
     * Hides every finished, visible result, stamped with cutoff, and returns those results with
     * their count.
     */
    @Transaction
    suspend fun clearGameHistoryAndGetResults(cutoff: Instant?): Pair<List<ResultTblModel>, Int> {
        val count = hideResultsUpdatedBefore(cutoff)
        return getHiddenResultsByUpdateTime(cutoff) to count
    }

    /** Deletes results, transactions, ledgers and hawala; returns the rows deleted. */
    @Transaction
    suspend fun deleteAllExceptParties(): Int =
        deleteAllResults() + deleteAllTransactions() + deleteAllLedgers() + deleteAllHawala()

    /** Deletes everything, parties and their games too (but parties '1' and '2'). */
    @Transaction
    suspend fun nukeEverything(): Int =
        deleteAllExceptParties() + deleteAllPartyGames() + deleteAllParties()

    @Query(
        """
    SELECT *
    FROM ResultTBL
    WHERE isActive = 0 AND isVisible = 0 AND UpdateTime = :cutoff
    """
    )
    suspend fun getHiddenResultsByUpdateTime(cutoff: Instant?): List<ResultTblModel>

    @Query("DELETE FROM ResultTBL")
    suspend fun deleteAllResults(): Int

    @Query("DELETE FROM PartyTBL WHERE PartyID NOT IN ('1', '2')")
    suspend fun deleteAllParties(): Int

    @Query("DELETE FROM PartyGameTBL WHERE PartyID NOT IN ('1', '2')")
    suspend fun deleteAllPartyGames(): Int

    @Query("DELETE FROM TransactionTBL")
    suspend fun deleteAllTransactions(): Int

    @Query("DELETE FROM LedgerTBL")
    suspend fun deleteAllLedgers(): Int

    @Query("DELETE FROM HawalaTBL")
    suspend fun deleteAllHawala(): Int

    @Query(
        """
        UPDATE ResultTBL
        SET    isVisible = 0, UpdateTime =:cutoff
        WHERE  isActive = 0 AND isVisible = 1
    """
    )
    suspend fun hideResultsUpdatedBefore(cutoff: Instant?): Int
}
