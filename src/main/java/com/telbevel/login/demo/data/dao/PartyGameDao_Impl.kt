/*
 * Maps PartyGameModel objects to and from rows of PartyGameTBL through Room's connection API. The
 * init block builds three statement adapters around the shared RoomDatabase: an insert that
 * replaces on conflict, a delete keyed on PartyGameID, and an update-or-replace keyed on the same
 * column. Each adapter binds entity fields to numbered placeholders in a fixed order. The write
 * methods run those adapters inside a writable transaction through performSuspending. The two read
 * methods run the same SELECT on a read-only connection, differ only in sort direction, and
 * rebuild each row into a PartyGameModel field by field.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.telbevel.login.demo.data.party.PartyGameModel
import kotlin.reflect.KClass

public class PartyGameDao_Impl(
  __db: RoomDatabase,
) : PartyGameDao {
  /**
   * Database whose connections every method here reaches through performSuspending.
   */
  private val __db: RoomDatabase

  /**
   * Its SQL uses INSERT OR REPLACE, so a row whose key clashes with an existing one deletes that
   * row and inserts the new one rather than failing.
   */
  private val __insertAdapterOfPartyGameModel: EntityInsertAdapter<PartyGameModel>

  private val __deleteAdapterOfPartyGameModel: EntityDeleteOrUpdateAdapter<PartyGameModel>

  private val __updateAdapterOfPartyGameModel: EntityDeleteOrUpdateAdapter<PartyGameModel>
  init {
    this.__db = __db
    this.__insertAdapterOfPartyGameModel = object : EntityInsertAdapter<PartyGameModel>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `PartyGameTBL` (`PartyGameID`,`PartyID`,`MatchCommission`,`SessionCommission`,`TestCommission`,`IsTakeCommission`,`TPID`,`TPMatchCommi`,`TPSessionCommi`,`TPTestCommi`,`IsEntryViseLoss`,`TPBhag`,`IsCommiWithPatti`,`DeviceID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers must match the column order in createQuery, from 1 for PartyGameID to
      // 14 for DeviceID. Swapping two binds of the same type would store values in the wrong
      // columns without any error.
      protected override fun bind(statement: SQLiteStatement, `entity`: PartyGameModel) {
        statement.bindText(1, `entity`.partyGameID)
        statement.bindText(2, `entity`.partyID)
        statement.bindDouble(3, `entity`.matchCommission)
        statement.bindDouble(4, `entity`.sessionCommission)
        statement.bindDouble(5, `entity`.testCommission)
        // IsTakeCommission is an Int in the model and is widened to Long for SQLite's integer
        // binding; the read path narrows it back with toInt.
        statement.bindLong(6, `entity`.isTakeCommission.toLong())
        statement.bindText(7, `entity`.tpID)
        statement.bindDouble(8, `entity`.tpMatchCommi)
        statement.bindDouble(9, `entity`.tpSessionCommi)
        statement.bindDouble(10, `entity`.tpTestCommi)
        // IsEntryViseLoss is the only nullable field, so it alone needs an explicit bindNull
        // branch; every other field is bound directly.
        val _tmpIsEntryViseLoss: Int? = `entity`.isEntryViseLoss
        if (_tmpIsEntryViseLoss == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpIsEntryViseLoss.toLong())
        }
        statement.bindDouble(12, `entity`.tpBhag)
        statement.bindLong(13, `entity`.isCommiWithPatti.toLong())
        statement.bindText(14, `entity`.deviceId)
      }
    }
    this.__deleteAdapterOfPartyGameModel = object : EntityDeleteOrUpdateAdapter<PartyGameModel>() {
      // Only the key is bound, so a delete removes the row with that PartyGameID whatever the
      // other fields of the passed model hold.
      protected override fun createQuery(): String = "DELETE FROM `PartyGameTBL` WHERE `PartyGameID` = ?"

      protected override fun bind(statement: SQLiteStatement, `entity`: PartyGameModel) {
        statement.bindText(1, `entity`.partyGameID)
      }
    }
    this.__updateAdapterOfPartyGameModel = object : EntityDeleteOrUpdateAdapter<PartyGameModel>() {
      // With UPDATE OR REPLACE, if the new values collide with a unique constraint on another row,
      // that other row is removed instead of the update failing.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `PartyGameTBL` SET `PartyGameID` = ?,`PartyID` = ?,`MatchCommission` = ?,`SessionCommission` = ?,`TestCommission` = ?,`IsTakeCommission` = ?,`TPID` = ?,`TPMatchCommi` = ?,`TPSessionCommi` = ?,`TPTestCommi` = ?,`IsEntryViseLoss` = ?,`TPBhag` = ?,`IsCommiWithPatti` = ?,`DeviceID` = ? WHERE `PartyGameID` = ?"

      protected override fun bind(statement: SQLiteStatement, `entity`: PartyGameModel) {
        statement.bindText(1, `entity`.partyGameID)
        statement.bindText(2, `entity`.partyID)
        statement.bindDouble(3, `entity`.matchCommission)
        statement.bindDouble(4, `entity`.sessionCommission)
        statement.bindDouble(5, `entity`.testCommission)
        statement.bindLong(6, `entity`.isTakeCommission.toLong())
        statement.bindText(7, `entity`.tpID)
        statement.bindDouble(8, `entity`.tpMatchCommi)
        statement.bindDouble(9, `entity`.tpSessionCommi)
        statement.bindDouble(10, `entity`.tpTestCommi)
        val _tmpIsEntryViseLoss: Int? = `entity`.isEntryViseLoss
        if (_tmpIsEntryViseLoss == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpIsEntryViseLoss.toLong())
        }
        statement.bindDouble(12, `entity`.tpBhag)
        statement.bindLong(13, `entity`.isCommiWithPatti.toLong())
        statement.bindText(14, `entity`.deviceId)
        // Placeholder 15 feeds the WHERE clause and reuses partyGameID, so the key column is
        // rewritten with its own value and only the row already holding that ID is touched. A
        // model whose ID is not in the table changes nothing and counts as 0.
        statement.bindText(15, `entity`.partyGameID)
      }
    }
  }

  /**
   * Runs as a writable transaction (not read-only, in a transaction) and returns the SQLite row id
   * of the inserted row.
   */
  public override suspend fun insertPartyGame(partyGame: PartyGameModel): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPartyGameModel.insertAndReturnId(_connection, partyGame)
  }

  /**
   * All inserts share one transaction, so an exception partway rolls back the whole batch. The
   * returned ids follow the order of the input list.
   */
  public override suspend fun insertPartyGames(partyGames: List<PartyGameModel>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPartyGameModel.insertAndReturnIdsList(_connection, partyGames)
  }

  public override suspend fun updatePartyGame(partyGame: PartyGameModel): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // handle returns the number of rows the statement changed: 1 for a matching ID and 0
    // otherwise. The total starts at 0.
    _result += __updateAdapterOfPartyGameModel.handle(_connection, partyGame)
    _result
  }

  public override suspend fun updatePartyGames(partyGames: List<PartyGameModel>): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // handleMultiple runs the update once per model and sums the changed-row counts. For example,
    // three models of which two exist in the table give 2, and an empty list gives 0.
    _result += __updateAdapterOfPartyGameModel.handleMultiple(_connection, partyGames)
    _result
  }

  public override suspend fun getPartyGamesAscending(): List<PartyGameModel> {
    // Rows whose PartyID equals the text '1' or '2' are left out. PartyGameID is bound as text, so
    // when stored that way the ordering follows text comparison, and '10' sorts before '9'.
    val _sql: String = "SELECT * FROM PartyGameTBL WHERE PartyID NOT IN ('1', '2') ORDER BY PartyGameID ASC"
    // Uses a read-only, non-transactional connection.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement even when a column lookup or a row mapping
      // throws.
      try {
        // Column positions are resolved once by name before stepping. getColumnIndexOrThrow throws
        // if the result set lacks a column, so a schema mismatch fails before any row is read.
        val _columnIndexOfPartyGameID: Int = getColumnIndexOrThrow(_stmt, "PartyGameID")
        val _columnIndexOfPartyID: Int = getColumnIndexOrThrow(_stmt, "PartyID")
        val _columnIndexOfMatchCommission: Int = getColumnIndexOrThrow(_stmt, "MatchCommission")
        val _columnIndexOfSessionCommission: Int = getColumnIndexOrThrow(_stmt, "SessionCommission")
        val _columnIndexOfTestCommission: Int = getColumnIndexOrThrow(_stmt, "TestCommission")
        val _columnIndexOfIsTakeCommission: Int = getColumnIndexOrThrow(_stmt, "IsTakeCommission")
        val _columnIndexOfTPID: Int = getColumnIndexOrThrow(_stmt, "TPID")
        val _columnIndexOfTPMatchCommi: Int = getColumnIndexOrThrow(_stmt, "TPMatchCommi")
        val _columnIndexOfTPSessionCommi: Int = getColumnIndexOrThrow(_stmt, "TPSessionCommi")
        val _columnIndexOfTPTestCommi: Int = getColumnIndexOrThrow(_stmt, "TPTestCommi")
        val _columnIndexOfIsEntryViseLoss: Int = getColumnIndexOrThrow(_stmt, "IsEntryViseLoss")
        val _columnIndexOfTPBhag: Int = getColumnIndexOrThrow(_stmt, "TPBhag")
        val _columnIndexOfIsCommiWithPatti: Int = getColumnIndexOrThrow(_stmt, "IsCommiWithPatti")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _result: MutableList<PartyGameModel> = mutableListOf()
        // step returns false once the rows run out, so an empty table or a fully filtered result
        // yields an empty list.
        while (_stmt.step()) {
          val _item: PartyGameModel
          val _tmpPartyGameID: String
          _tmpPartyGameID = _stmt.getText(_columnIndexOfPartyGameID)
          val _tmpPartyID: String
          _tmpPartyID = _stmt.getText(_columnIndexOfPartyID)
          val _tmpMatchCommission: Double
          _tmpMatchCommission = _stmt.getDouble(_columnIndexOfMatchCommission)
          val _tmpSessionCommission: Double
          _tmpSessionCommission = _stmt.getDouble(_columnIndexOfSessionCommission)
          val _tmpTestCommission: Double
          _tmpTestCommission = _stmt.getDouble(_columnIndexOfTestCommission)
          val _tmpIsTakeCommission: Int
          // Narrowing with toInt keeps only the low 32 bits, so a stored 4294967297 reads back as
          // 1.
          _tmpIsTakeCommission = _stmt.getLong(_columnIndexOfIsTakeCommission).toInt()
          val _tmpTPID: String
          _tmpTPID = _stmt.getText(_columnIndexOfTPID)
          val _tmpTPMatchCommi: Double
          _tmpTPMatchCommi = _stmt.getDouble(_columnIndexOfTPMatchCommi)
          val _tmpTPSessionCommi: Double
          _tmpTPSessionCommi = _stmt.getDouble(_columnIndexOfTPSessionCommi)
          val _tmpTPTestCommi: Double
          _tmpTPTestCommi = _stmt.getDouble(_columnIndexOfTPTestCommi)
          val _tmpIsEntryViseLoss: Int?
          if (_stmt.isNull(_columnIndexOfIsEntryViseLoss)) {
            _tmpIsEntryViseLoss = null
          } else {
            _tmpIsEntryViseLoss = _stmt.getLong(_columnIndexOfIsEntryViseLoss).toInt()
          }
          val _tmpTPBhag: Double
          _tmpTPBhag = _stmt.getDouble(_columnIndexOfTPBhag)
          val _tmpIsCommiWithPatti: Int
          _tmpIsCommiWithPatti = _stmt.getLong(_columnIndexOfIsCommiWithPatti).toInt()
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          // Arguments are positional, so any reordering of the model's constructor parameters
          // needs the same change here.
          _item = PartyGameModel(_tmpPartyGameID,_tmpPartyID,_tmpMatchCommission,_tmpSessionCommission,_tmpTestCommission,_tmpIsTakeCommission,_tmpTPID,_tmpTPMatchCommi,_tmpTPSessionCommi,_tmpTPTestCommi,_tmpIsEntryViseLoss,_tmpTPBhag,_tmpIsCommiWithPatti,_tmpDeviceId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getPartyGamesDescending(): List<PartyGameModel> {
    // Uses the same filter, mapping and statement cleanup as getPartyGamesAscending; only the sort
    // direction is reversed.
    val _sql: String = "SELECT * FROM PartyGameTBL WHERE PartyID NOT IN ('1', '2') ORDER BY PartyGameID DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfPartyGameID: Int = getColumnIndexOrThrow(_stmt, "PartyGameID")
        val _columnIndexOfPartyID: Int = getColumnIndexOrThrow(_stmt, "PartyID")
        val _columnIndexOfMatchCommission: Int = getColumnIndexOrThrow(_stmt, "MatchCommission")
        val _columnIndexOfSessionCommission: Int = getColumnIndexOrThrow(_stmt, "SessionCommission")
        val _columnIndexOfTestCommission: Int = getColumnIndexOrThrow(_stmt, "TestCommission")
        val _columnIndexOfIsTakeCommission: Int = getColumnIndexOrThrow(_stmt, "IsTakeCommission")
        val _columnIndexOfTPID: Int = getColumnIndexOrThrow(_stmt, "TPID")
        val _columnIndexOfTPMatchCommi: Int = getColumnIndexOrThrow(_stmt, "TPMatchCommi")
        val _columnIndexOfTPSessionCommi: Int = getColumnIndexOrThrow(_stmt, "TPSessionCommi")
        val _columnIndexOfTPTestCommi: Int = getColumnIndexOrThrow(_stmt, "TPTestCommi")
        val _columnIndexOfIsEntryViseLoss: Int = getColumnIndexOrThrow(_stmt, "IsEntryViseLoss")
        val _columnIndexOfTPBhag: Int = getColumnIndexOrThrow(_stmt, "TPBhag")
        val _columnIndexOfIsCommiWithPatti: Int = getColumnIndexOrThrow(_stmt, "IsCommiWithPatti")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _result: MutableList<PartyGameModel> = mutableListOf()
        while (_stmt.step()) {
          val _item: PartyGameModel
          val _tmpPartyGameID: String
          _tmpPartyGameID = _stmt.getText(_columnIndexOfPartyGameID)
          val _tmpPartyID: String
          _tmpPartyID = _stmt.getText(_columnIndexOfPartyID)
          val _tmpMatchCommission: Double
          _tmpMatchCommission = _stmt.getDouble(_columnIndexOfMatchCommission)
          val _tmpSessionCommission: Double
          _tmpSessionCommission = _stmt.getDouble(_columnIndexOfSessionCommission)
          val _tmpTestCommission: Double
          _tmpTestCommission = _stmt.getDouble(_columnIndexOfTestCommission)
          val _tmpIsTakeCommission: Int
          _tmpIsTakeCommission = _stmt.getLong(_columnIndexOfIsTakeCommission).toInt()
          val _tmpTPID: String
          _tmpTPID = _stmt.getText(_columnIndexOfTPID)
          val _tmpTPMatchCommi: Double
          _tmpTPMatchCommi = _stmt.getDouble(_columnIndexOfTPMatchCommi)
          val _tmpTPSessionCommi: Double
          _tmpTPSessionCommi = _stmt.getDouble(_columnIndexOfTPSessionCommi)
          val _tmpTPTestCommi: Double
          _tmpTPTestCommi = _stmt.getDouble(_columnIndexOfTPTestCommi)
          val _tmpIsEntryViseLoss: Int?
          if (_stmt.isNull(_columnIndexOfIsEntryViseLoss)) {
            _tmpIsEntryViseLoss = null
          } else {
            _tmpIsEntryViseLoss = _stmt.getLong(_columnIndexOfIsEntryViseLoss).toInt()
          }
          val _tmpTPBhag: Double
          _tmpTPBhag = _stmt.getDouble(_columnIndexOfTPBhag)
          val _tmpIsCommiWithPatti: Int
          _tmpIsCommiWithPatti = _stmt.getLong(_columnIndexOfIsCommiWithPatti).toInt()
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          _item = PartyGameModel(_tmpPartyGameID,_tmpPartyID,_tmpMatchCommission,_tmpSessionCommission,_tmpTestCommission,_tmpIsTakeCommission,_tmpTPID,_tmpTPMatchCommi,_tmpTPSessionCommi,_tmpTPTestCommi,_tmpIsEntryViseLoss,_tmpTPBhag,_tmpIsCommiWithPatti,_tmpDeviceId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps to a text, double, integer or nullable integer value without
     * a type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
