/*
 * Carries out cleanup operations on the local SQLite store through Room. Three compound cleanups
 * run the CleanupDao interface's own default bodies inside one transaction. Each remaining method
 * passes its SQL to a companion helper, which prepares the statement on the connection Room
 * supplies, binds any Instant argument after converting it with the shared DateTimeConverters,
 * steps it, and closes it in a finally block. Writes return the count that getTotalChangedRows
 * reads after the step, and the one read maps rows into ResultTblModel. Rows hidden by
 * hideResultsUpdatedBefore are stamped with the cutoff, so getHiddenResultsByUpdateTime with that
 * same value selects them.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.util.DateTimeConverters
import kotlin.reflect.KClass
import kotlin.time.Instant

public class CleanupDao_Impl(
  __db: RoomDatabase,
) : CleanupDao {
  private val __db: RoomDatabase

  /**
   * One converter instance per DAO, which the companion helpers reach through their impl parameter
   * to turn Instant values into the Long bound to SQL and back again.
   */
  private val __dateTimeConverters: DateTimeConverters = DateTimeConverters()

  init {
    this.__db = __db
  }

  /**
   * The super call runs the interface's default body, so every query it makes shares one
   * transaction, and an exception part way through rolls the whole cleanup back.
   */
  public override suspend fun clearGameHistoryAndGetResults(cutoff: Instant?): Pair<List<ResultTblModel>, Int> = performInTransactionSuspending(__db) {
    super@CleanupDao_Impl.clearGameHistoryAndGetResults(cutoff)
  }

  /**
   * Same pattern: the default body runs inside one transaction, and its Int is returned unchanged.
   */
  public override suspend fun deleteAllExceptParties(): Int = performInTransactionSuspending(__db) {
    super@CleanupDao_Impl.deleteAllExceptParties()
  }

  /**
   * Also wrapped in a transaction, so its deletes apply together or not at all.
   */
  public override suspend fun nukeEverything(): Int = performInTransactionSuspending(__db) {
    super@CleanupDao_Impl.nukeEverything()
  }

  /**
   * Matches UpdateTime by equality, not by range, so only rows stamped with exactly this cutoff
   * come back; a null cutoff binds NULL, and because UpdateTime = NULL is never true in SQL, it
   * yields an empty list.
   */
  public override suspend fun getHiddenResultsByUpdateTime(cutoff: Instant?): List<ResultTblModel> {
    val _sql: String = """
        |
        |    SELECT *
        |    FROM ResultTBL
        |    WHERE isActive = 0 AND isVisible = 0 AND UpdateTime = ?
        |    
        """.trimMargin()
    // The flags open a read-only connection without a transaction, which is enough for a single
    // SELECT.
    return performSuspending(__db, true, false) { _connection ->
      mapResultRows(_sql, this@CleanupDao_Impl, cutoff, _connection)
    }
  }

  public override suspend fun deleteAllResults(): Int {
    val _sql: String = "DELETE FROM ResultTBL"
    // These flags ask for a writable connection inside a transaction, so the delete and the change
    // count that follows run on the same connection.
    return performSuspending(__db, false, true) { _connection ->
      executeDeleteResults(_sql, _connection)
    }
  }

  public override suspend fun deleteAllParties(): Int {
    // PartyIDs '1' and '2' are compared as text and kept; for example, with parties '1', '2', '7'
    // and '9' present, two rows go and 2 is returned.
    val _sql: String = "DELETE FROM PartyTBL WHERE PartyID NOT IN ('1', '2')"
    return performSuspending(__db, false, true) { _connection ->
      executeDeleteParties(_sql, _connection)
    }
  }

  public override suspend fun deleteAllPartyGames(): Int {
    // Uses the same kept IDs as deleteAllParties, so the games of parties '1' and '2' survive
    // along with those parties.
    val _sql: String = "DELETE FROM PartyGameTBL WHERE PartyID NOT IN ('1', '2')"
    return performSuspending(__db, false, true) { _connection ->
      executeDeletePartyGames(_sql, _connection)
    }
  }

  public override suspend fun deleteAllTransactions(): Int {
    val _sql: String = "DELETE FROM TransactionTBL"
    return performSuspending(__db, false, true) { _connection ->
      executeDeleteTransactions(_sql, _connection)
    }
  }

  public override suspend fun deleteAllLedgers(): Int {
    val _sql: String = "DELETE FROM LedgerTBL"
    return performSuspending(__db, false, true) { _connection ->
      executeDeleteLedgers(_sql, _connection)
    }
  }

  public override suspend fun deleteAllHawala(): Int {
    val _sql: String = "DELETE FROM HawalaTBL"
    return performSuspending(__db, false, true) { _connection ->
      executeDeleteHawala(_sql, _connection)
    }
  }

  /**
   * No time filter is applied: every inactive, visible row is hidden and gets cutoff as its
   * UpdateTime. The return value is the number of rows changed, and a null cutoff writes NULL into
   * UpdateTime.
   */
  public override suspend fun hideResultsUpdatedBefore(cutoff: Instant?): Int {
    val _sql: String = """
        |
        |        UPDATE ResultTBL
        |        SET    isVisible = 0, UpdateTime =?
        |        WHERE  isActive = 0 AND isVisible = 1
        |    
        """.trimMargin()
    return performSuspending(__db, false, true) { _connection ->
      executeHideResults(_sql, this@CleanupDao_Impl, cutoff, _connection)
    }
  }

  public companion object {
    public fun getKClasses(): List<KClass<*>> = emptyList()

    /**
     * Binds the cutoff as parameter 1 and looks up each column by name; getColumnIndexOrThrow
     * throws if one is missing. It then steps through all rows, building one ResultTblModel per
     * row, and an empty match yields an empty list.
     */
    private fun mapResultRows(_sql: String, impl: CleanupDao_Impl, cutoff: Instant?, _connection: SQLiteConnection): List<ResultTblModel> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex = 1
        val _cutoffMillis: Long? = impl.__dateTimeConverters.fromInstant(cutoff)
        if (_cutoffMillis == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _cutoffMillis)
        }
        val _resultIdIndex: Int = getColumnIndexOrThrow(_stmt, "ResultID")
        val _gameIdIndex: Int = getColumnIndexOrThrow(_stmt, "GameID")
        val _isCommissionIndex: Int = getColumnIndexOrThrow(_stmt, "IsCommission")
        val _isActiveIndex: Int = getColumnIndexOrThrow(_stmt, "IsActive")
        val _amountIndex: Int = getColumnIndexOrThrow(_stmt, "Amount")
        val _isVisibleIndex: Int = getColumnIndexOrThrow(_stmt, "IsVisible")
        val _team1Index: Int = getColumnIndexOrThrow(_stmt, "Team1")
        val _team2Index: Int = getColumnIndexOrThrow(_stmt, "Team2")
        val _team3Index: Int = getColumnIndexOrThrow(_stmt, "Team3")
        val _winnerIndex: Int = getColumnIndexOrThrow(_stmt, "Winner")
        val _resultDateIndex: Int = getColumnIndexOrThrow(_stmt, "ResultDate")
        val _deviceIdIndex: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _updateTimeIndex: Int = getColumnIndexOrThrow(_stmt, "UpdateTime")
        val _result: MutableList<ResultTblModel> = mutableListOf()
        while (_stmt.step()) {
          // ResultID, GameID and DeviceID are read without a null check because the model takes
          // them as non-null. The nullable columns check isNull first, so SQL NULL stays null
          // rather than becoming 0 or an empty string.
          val _resultId: String = _stmt.getText(_resultIdIndex)
          val _gameId: Int = _stmt.getLong(_gameIdIndex).toInt()
          val _isCommission: Int? = if (_stmt.isNull(_isCommissionIndex)) null else _stmt.getLong(_isCommissionIndex).toInt()
          val _isActive: Int? = if (_stmt.isNull(_isActiveIndex)) null else _stmt.getLong(_isActiveIndex).toInt()
          val _amount: Double? = if (_stmt.isNull(_amountIndex)) null else _stmt.getDouble(_amountIndex)
          val _isVisible: Int? = if (_stmt.isNull(_isVisibleIndex)) null else _stmt.getLong(_isVisibleIndex).toInt()
          val _team1: String? = if (_stmt.isNull(_team1Index)) null else _stmt.getText(_team1Index)
          val _team2: String? = if (_stmt.isNull(_team2Index)) null else _stmt.getText(_team2Index)
          val _team3: String? = if (_stmt.isNull(_team3Index)) null else _stmt.getText(_team3Index)
          val _winner: String? = if (_stmt.isNull(_winnerIndex)) null else _stmt.getText(_winnerIndex)
          val _resultDate: String? = if (_stmt.isNull(_resultDateIndex)) null else _stmt.getText(_resultDateIndex)
          val _deviceId: String = _stmt.getText(_deviceIdIndex)
          val _updateTimeMillis: Long? = if (_stmt.isNull(_updateTimeIndex)) null else _stmt.getLong(_updateTimeIndex)
          // A row whose UpdateTime converts to null ends the whole read with an
          // IllegalStateException from error, and the rows already collected are discarded.
          val _updateTime: Instant = impl.__dateTimeConverters.toInstant(_updateTimeMillis)
            ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          _result.add(ResultTblModel(_resultId, _gameId, _isCommission, _isActive, _amount, _isVisible, _team1, _team2, _team3, _winner, _resultDate, _deviceId, _updateTime))
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * One step runs the whole DELETE. getTotalChangedRows then reports how many rows the last
     * statement on this connection changed, so it has to be read before any other write runs on
     * it.
     */
    private fun executeDeleteResults(_sql: String, _connection: SQLiteConnection): Int {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same steps as executeDeleteResults; the delete helpers differ only in the SQL they are
     * given.
     */
    private fun executeDeleteParties(_sql: String, _connection: SQLiteConnection): Int {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun executeDeletePartyGames(_sql: String, _connection: SQLiteConnection): Int {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun executeDeleteTransactions(_sql: String, _connection: SQLiteConnection): Int {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun executeDeleteLedgers(_sql: String, _connection: SQLiteConnection): Int {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    private fun executeDeleteHawala(_sql: String, _connection: SQLiteConnection): Int {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds the cutoff (or NULL) as the single parameter, which becomes the new UpdateTime, then
     * steps once and returns the number of rows the UPDATE touched.
     */
    private fun executeHideResults(_sql: String, impl: CleanupDao_Impl, cutoff: Instant?, _connection: SQLiteConnection): Int {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex = 1
        val _cutoffMillis: Long? = impl.__dateTimeConverters.fromInstant(cutoff)
        if (_cutoffMillis == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _cutoffMillis)
        }
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }
}
