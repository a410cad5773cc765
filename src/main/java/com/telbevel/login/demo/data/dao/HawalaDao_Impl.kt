/*
 * Implements HawalaDao on a RoomDatabase by mapping rows of the HawalaTBL table to HawalaModel
 * objects and back. Whole-model inserts, deletes and updates go through three entity adapters that
 * are built once in init. The other queries each prepare an SQLiteStatement, bind arguments
 * starting at index 1, step it and close it in a finally block. Every suspending method runs
 * through performSuspending: reads are flagged read-only and run outside a transaction, and writes
 * are flagged read-write and run inside one. Party balances are computed in SQL as signed sums.
 * Caller-supplied raw queries use a converter that tolerates missing columns, and
 * observeRawHawalas alone returns a Flow instead of a single result.
 */
package com.telbevel.login.demo.`data`.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.telbevel.login.demo.`data`.hawala.HawalaModel
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Takes the database that every method runs against; each block receives its connection from
 * performSuspending or createFlow rather than opening one.
 */
public class HawalaDao_Impl(
  __db: RoomDatabase,
) : HawalaDao {
  /**
   * Kept for the object's lifetime and passed to every performSuspending and createFlow call.
   */
  private val __db: RoomDatabase

  /**
   * Shared by both insert methods, so the adapter, not these methods, decides how an insert that
   * hits an existing key behaves.
   */
  private val __insertAdapterOfHawalaModel: EntityInsertAdapter<HawalaModel>

  /**
   * Used only by deleteHawalaList, whose returned count comes straight from this adapter.
   */
  private val __deleteAdapterOfHawalaModel: EntityDeleteOrUpdateAdapter<HawalaModel>

  /**
   * Shared by updateHawala and updateHawalaList, so both match stored rows the same way.
   */
  private val __updateAdapterOfHawalaModel: EntityDeleteOrUpdateAdapter<HawalaModel>
  /**
   * The adapters are created once per DAO instance and the same objects are reused by every later
   * call.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfHawalaModel = HawalaDaoImplClosure()
    this.__deleteAdapterOfHawalaModel = HawalaDaoImplClosure2()
    this.__updateAdapterOfHawalaModel = HawalaDaoImplClosure3()
  }

  /**
   * The flags false, true mean read-write and inside a transaction; the Long returned is the row
   * id the adapter reports for the inserted row.
   */
  public override suspend fun insertHawala(hawalaModel: HawalaModel): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfHawalaModel.insertAndReturnId(_connection, hawalaModel)
    _result
  }

  /**
   * All inserts share one transaction, so an exception on any item rolls back the whole batch; the
   * ids come back in the order of the input list.
   */
  public override suspend fun insertHawalaList(hawalaModels: List<HawalaModel>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfHawalaModel.insertAndReturnIdsList(_connection, hawalaModels)
    _result
  }

  /**
   * The count starts at 0 and adds the adapter's total, so an empty list, or models that match no
   * row, give 0.
   */
  public override suspend fun deleteHawalaList(hawalaModels: List<HawalaModel>): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfHawalaModel.handleMultiple(_connection, hawalaModels)
    _result
  }

  /**
   * Returns the number of rows changed, which is 0 when no stored row matches the model.
   */
  public override suspend fun updateHawala(hawalaModel: HawalaModel): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfHawalaModel.handle(_connection, hawalaModel)
    _result
  }

  /**
   * All updates run in one transaction and the method returns their summed row count.
   */
  public override suspend fun updateHawalaList(hawalaModels: List<HawalaModel>): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfHawalaModel.handleMultiple(_connection, hawalaModels)
    _result
  }

  /**
   * Rows whose ResultID is NULL never match, because NULL = ? is never true in SQL, so this query
   * cannot fetch them.
   */
  public override suspend fun getHawalasByResultId(resultId: String): List<HawalaModel> {
    val _sql: String = "SELECT * FROM HawalaTBL WHERE ResultID = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, resultId)
        // The column indices are resolved once before stepping, and getColumnIndexOrThrow fails at
        // once if SELECT * lacks any mapped column.
        val _columnIndexOfHawalaId: Int = getColumnIndexOrThrow(_stmt, "HawalaID")
        val _columnIndexOfFromPartyId: Int = getColumnIndexOrThrow(_stmt, "FromPartyID")
        val _columnIndexOfToPartyId: Int = getColumnIndexOrThrow(_stmt, "ToPartyID")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "Amount")
        val _columnIndexOfIsManualEntry: Int = getColumnIndexOrThrow(_stmt, "IsManualEntry")
        val _columnIndexOfResultId: Int = getColumnIndexOrThrow(_stmt, "ResultID")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "Description")
        val _columnIndexOfDateTimeStamp: Int = getColumnIndexOrThrow(_stmt, "DateTimeStamp")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "IsVisible")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _columnIndexOfIsVerified: Int = getColumnIndexOrThrow(_stmt, "IsVerified")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "IsSynced")
        val _result: MutableList<HawalaModel> = mutableListOf()
        // Each step moves to the next row; an empty result ends the loop at once and returns an
        // empty list.
        while (_stmt.step()) {
          val _item: HawalaModel
          // HawalaID, FromPartyID, ToPartyID and DeviceID are read with no isNull check, matching
          // their non-null HawalaModel parameters.
          val _tmpHawalaId: String
          _tmpHawalaId = _stmt.getText(_columnIndexOfHawalaId)
          val _tmpFromPartyId: String
          _tmpFromPartyId = _stmt.getText(_columnIndexOfFromPartyId)
          val _tmpToPartyId: String
          _tmpToPartyId = _stmt.getText(_columnIndexOfToPartyId)
          val _tmpAmount: Double?
          if (_stmt.isNull(_columnIndexOfAmount)) {
            _tmpAmount = null
          } else {
            _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          }
          val _tmpIsManualEntry: Int
          // Integer flags are read as 64-bit values and narrowed with toInt.
          _tmpIsManualEntry = _stmt.getLong(_columnIndexOfIsManualEntry).toInt()
          val _tmpResultId_1: String?
          if (_stmt.isNull(_columnIndexOfResultId)) {
            _tmpResultId_1 = null
          } else {
            _tmpResultId_1 = _stmt.getText(_columnIndexOfResultId)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpDateTimeStamp: String?
          if (_stmt.isNull(_columnIndexOfDateTimeStamp)) {
            _tmpDateTimeStamp = null
          } else {
            _tmpDateTimeStamp = _stmt.getText(_columnIndexOfDateTimeStamp)
          }
          val _tmpIsVisible: Int?
          if (_stmt.isNull(_columnIndexOfIsVisible)) {
            _tmpIsVisible = null
          } else {
            _tmpIsVisible = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          }
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpIsVerified: Int
          _tmpIsVerified = _stmt.getLong(_columnIndexOfIsVerified).toInt()
          val _tmpIsSynced: Int
          _tmpIsSynced = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          // The arguments are positional and must follow the order of the HawalaModel constructor.
          _item = HawalaModel(_tmpHawalaId,_tmpFromPartyId,_tmpToPartyId,_tmpAmount,_tmpIsManualEntry,_tmpResultId_1,_tmpDescription,_tmpDateTimeStamp,_tmpIsVisible,_tmpDeviceId,_tmpIsVerified,_tmpIsSynced)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a getter or the constructor throws.
        _stmt.close()
      }
    }
  }

  /**
   * DateTimeStamp is sorted as text, so the newest-first order holds only if all stamps share one
   * sortable format; NULL stamps come last under DESC because SQLite ranks NULL lowest.
   */
  public override suspend fun getAllHawalas(): List<HawalaModel> {
    val _sql: String = "SELECT * FROM HawalaTBL ORDER BY DateTimeStamp DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfHawalaId: Int = getColumnIndexOrThrow(_stmt, "HawalaID")
        val _columnIndexOfFromPartyId: Int = getColumnIndexOrThrow(_stmt, "FromPartyID")
        val _columnIndexOfToPartyId: Int = getColumnIndexOrThrow(_stmt, "ToPartyID")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "Amount")
        val _columnIndexOfIsManualEntry: Int = getColumnIndexOrThrow(_stmt, "IsManualEntry")
        val _columnIndexOfResultId: Int = getColumnIndexOrThrow(_stmt, "ResultID")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "Description")
        val _columnIndexOfDateTimeStamp: Int = getColumnIndexOrThrow(_stmt, "DateTimeStamp")
        val _columnIndexOfIsVisible: Int = getColumnIndexOrThrow(_stmt, "IsVisible")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _columnIndexOfIsVerified: Int = getColumnIndexOrThrow(_stmt, "IsVerified")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "IsSynced")
        val _result: MutableList<HawalaModel> = mutableListOf()
        while (_stmt.step()) {
          val _item: HawalaModel
          val _tmpHawalaId: String
          _tmpHawalaId = _stmt.getText(_columnIndexOfHawalaId)
          val _tmpFromPartyId: String
          _tmpFromPartyId = _stmt.getText(_columnIndexOfFromPartyId)
          val _tmpToPartyId: String
          _tmpToPartyId = _stmt.getText(_columnIndexOfToPartyId)
          val _tmpAmount: Double?
          if (_stmt.isNull(_columnIndexOfAmount)) {
            _tmpAmount = null
          } else {
            _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          }
          val _tmpIsManualEntry: Int
          _tmpIsManualEntry = _stmt.getLong(_columnIndexOfIsManualEntry).toInt()
          val _tmpResultId: String?
          if (_stmt.isNull(_columnIndexOfResultId)) {
            _tmpResultId = null
          } else {
            _tmpResultId = _stmt.getText(_columnIndexOfResultId)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpDateTimeStamp: String?
          if (_stmt.isNull(_columnIndexOfDateTimeStamp)) {
            _tmpDateTimeStamp = null
          } else {
            _tmpDateTimeStamp = _stmt.getText(_columnIndexOfDateTimeStamp)
          }
          val _tmpIsVisible: Int?
          if (_stmt.isNull(_columnIndexOfIsVisible)) {
            _tmpIsVisible = null
          } else {
            _tmpIsVisible = _stmt.getLong(_columnIndexOfIsVisible).toInt()
          }
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpIsVerified: Int
          _tmpIsVerified = _stmt.getLong(_columnIndexOfIsVerified).toInt()
          val _tmpIsSynced: Int
          _tmpIsSynced = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          // Uses the same mapping as getHawalasByResultId, so a column change must be made in both
          // loops and in the raw-query converter.
          _item = HawalaModel(_tmpHawalaId,_tmpFromPartyId,_tmpToPartyId,_tmpAmount,_tmpIsManualEntry,_tmpResultId,_tmpDescription,_tmpDateTimeStamp,_tmpIsVisible,_tmpDeviceId,_tmpIsVerified,_tmpIsSynced)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sums the signed amounts of visible, non-manual rows: money sent to partyId counts plus and
   * money sent from it counts minus. For party A with rows A to B of 100 and B to A of 30, the
   * result is -100 + 30 = -70. A row with partyId on both sides hits the first WHEN and counts
   * plus. Rows with '2' on either side are left out.
   */
  public override suspend fun getPartyBalance(partyId: String): Double {
    // SQLite names are case-insensitive, so hawalaTBL and toPartyId match HawalaTBL and ToPartyID.
    // IFNULL turns the NULL that SUM gives over no matching rows into 0, SUM skips NULL amounts,
    // and rows with a NULL isVisible fail the isVisible = 1 test.
    val _sql: String = "\n        SELECT \n            IFNULL(SUM(\n                CASE \n                    WHEN toPartyId = ? THEN amount\n                    WHEN fromPartyId = ? THEN -amount\n                    ELSE 0\n                END\n            ), 0) \n        FROM hawalaTBL\n        WHERE isVisible = 1 \n          AND isManualEntry = 0\n          AND fromPartyId != '2'\n          AND toPartyId != '2'\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The same partyId fills both placeholders, one for each WHEN branch.
        _stmt.bindText(_argIndex, partyId)
        _argIndex = 2
        _stmt.bindText(_argIndex, partyId)
        val _result: Double
        // An aggregate with no GROUP BY yields exactly one row, so the 0.0 branch only covers an
        // unexpected empty result.
        if (_stmt.step()) {
          val _tmp: Double
          // Column 0 holds the single computed sum.
          _tmp = _stmt.getDouble(0)
          _result = _tmp
        } else {
          _result = 0.0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Computes the same signed sum as getPartyBalance, limited to rows whose first ten DateTimeStamp
   * characters sort strictly before date.
   */
  public override suspend fun getPartyBalanceBeforeDate(partyId: String, date: String): Double {
    // The test compares text, so it follows calendar order only when both sides use the same
    // fixed-width, year-first form. Rows on the given day itself are excluded. Rows with a NULL
    // stamp drop out because the comparison yields NULL.
    val _sql: String = "\n        SELECT IFNULL(SUM(\n            CASE\n                WHEN toPartyId = ? THEN amount\n                WHEN fromPartyId = ? THEN -amount\n                ELSE 0\n            END\n        ), 0)\n        FROM hawalaTBL\n        WHERE isVisible = 1\n          AND isManualEntry = 0\n          AND fromPartyId != '2'\n          AND toPartyId != '2'\n          AND substr(DateTimeStamp, 1, 10) < ?\n    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, partyId)
        _argIndex = 2
        _stmt.bindText(_argIndex, partyId)
        _argIndex = 3
        // Placeholders bind in text order: partyId twice for the CASE, then date for the substr
        // test.
        _stmt.bindText(_argIndex, date)
        val _result: Double
        if (_stmt.step()) {
          val _tmp: Double
          _tmp = _stmt.getDouble(0)
          _result = _tmp
        } else {
          _result = 0.0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * As in getHawalasByResultId, rows with a NULL ResultID are never deleted by this query.
   */
  public override suspend fun deleteHawalasByResultId(resultId: String): Int {
    val _sql: String = "DELETE FROM HawalaTBL WHERE ResultID = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, resultId)
        // The single step runs the DELETE, and getTotalChangedRows then reads how many rows it
        // removed on this connection; that read must come before any other statement runs.
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The SQL is built before a connection is taken because its placeholder count depends on the
   * list size; for example, three ids yield IN (?,?,?).
   */
  public override suspend fun markHawalasSynced(hawalaIds: List<String>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE HawalaTBL SET IsSynced = 1 WHERE HawalaID IN (")
    val _inputSize: Int = hawalaIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids bind from index 1 in list order, one per placeholder. A repeated id still updates
        // its row only once, so the count can be lower than the list size.
        for (_item: String in hawalaIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * isVerified is stored as given, with no range check, and the method returns the number of rows
   * with that HawalaID, which is 0 when none exists.
   */
  public override suspend fun setHawalaVerified(hawalaId: String, isVerified: Int): Int {
    val _sql: String = "UPDATE HawalaTBL SET IsVerified = ? WHERE HawalaID = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, isVerified.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, hawalaId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs a caller-built query read-only and outside a transaction; the query's binding function
   * fills its placeholders before the first step.
   */
  public override suspend fun rawQueryHawalas(query: RoomRawQuery): List<HawalaModel> {
    val _sql: String = query.sql
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        query.getBindingFunction().invoke(_stmt)
        val _result: MutableList<HawalaModel> = mutableListOf()
        while (_stmt.step()) {
          val _item: HawalaModel
          // Uses the tolerant converter, because a raw query may select only some of the columns.
          _item = __entityStatementConverterOfHawalaModel(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * createFlow re-runs the block and emits a new list each time HawalaTBL is invalidated. Changes
   * to other tables that the query may read do not trigger a new emission. The false argument runs
   * each query outside a transaction.
   */
  public override fun observeRawHawalas(query: RoomRawQuery): Flow<List<HawalaModel>> {
    val _sql: String = query.sql
    return createFlow(__db, false, arrayOf("HawalaTBL")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        query.getBindingFunction().invoke(_stmt)
        val _result: MutableList<HawalaModel> = mutableListOf()
        while (_stmt.step()) {
          val _item: HawalaModel
          _item = __entityStatementConverterOfHawalaModel(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Raw queries may not return every column: missing nullable columns become null,
  // missing int columns become 0, missing non-null text columns are an error.
  private fun __entityStatementConverterOfHawalaModel(statement: SQLiteStatement): HawalaModel {
    // getColumnIndex returns -1 for an absent column instead of throwing, and these lookups run on
    // every call, which means once per row.
    val _entity: HawalaModel
    val _columnIndexOfHawalaId: Int = getColumnIndex(statement, "HawalaID")
    val _columnIndexOfFromPartyId: Int = getColumnIndex(statement, "FromPartyID")
    val _columnIndexOfToPartyId: Int = getColumnIndex(statement, "ToPartyID")
    val _columnIndexOfAmount: Int = getColumnIndex(statement, "Amount")
    val _columnIndexOfIsManualEntry: Int = getColumnIndex(statement, "IsManualEntry")
    val _columnIndexOfResultId: Int = getColumnIndex(statement, "ResultID")
    val _columnIndexOfDescription: Int = getColumnIndex(statement, "Description")
    val _columnIndexOfDateTimeStamp: Int = getColumnIndex(statement, "DateTimeStamp")
    val _columnIndexOfIsVisible: Int = getColumnIndex(statement, "IsVisible")
    val _columnIndexOfDeviceId: Int = getColumnIndex(statement, "DeviceID")
    val _columnIndexOfIsVerified: Int = getColumnIndex(statement, "IsVerified")
    val _columnIndexOfIsSynced: Int = getColumnIndex(statement, "IsSynced")
    val _tmpHawalaId: String
    if (_columnIndexOfHawalaId == -1) {
      // error throws IllegalStateException, which aborts the whole query; the statement is still
      // closed by the caller's finally block.
      error("Missing column 'HawalaID' for a NON-NULL value, column not found in result.")
    } else {
      _tmpHawalaId = statement.getText(_columnIndexOfHawalaId)
    }
    val _tmpFromPartyId: String
    if (_columnIndexOfFromPartyId == -1) {
      error("Missing column 'FromPartyID' for a NON-NULL value, column not found in result.")
    } else {
      _tmpFromPartyId = statement.getText(_columnIndexOfFromPartyId)
    }
    val _tmpToPartyId: String
    if (_columnIndexOfToPartyId == -1) {
      error("Missing column 'ToPartyID' for a NON-NULL value, column not found in result.")
    } else {
      _tmpToPartyId = statement.getText(_columnIndexOfToPartyId)
    }
    val _tmpAmount: Double?
    if (_columnIndexOfAmount == -1) {
      _tmpAmount = null
    } else {
      if (statement.isNull(_columnIndexOfAmount)) {
        _tmpAmount = null
      } else {
        _tmpAmount = statement.getDouble(_columnIndexOfAmount)
      }
    }
    val _tmpIsManualEntry: Int
    if (_columnIndexOfIsManualEntry == -1) {
      // An absent flag column defaults to 0, so it reads the same as a stored 0.
      _tmpIsManualEntry = 0
    } else {
      _tmpIsManualEntry = statement.getLong(_columnIndexOfIsManualEntry).toInt()
    }
    val _tmpResultId: String?
    if (_columnIndexOfResultId == -1) {
      _tmpResultId = null
    } else {
      if (statement.isNull(_columnIndexOfResultId)) {
        _tmpResultId = null
      } else {
        _tmpResultId = statement.getText(_columnIndexOfResultId)
      }
    }
    val _tmpDescription: String?
    if (_columnIndexOfDescription == -1) {
      _tmpDescription = null
    } else {
      if (statement.isNull(_columnIndexOfDescription)) {
        _tmpDescription = null
      } else {
        _tmpDescription = statement.getText(_columnIndexOfDescription)
      }
    }
    val _tmpDateTimeStamp: String?
    if (_columnIndexOfDateTimeStamp == -1) {
      _tmpDateTimeStamp = null
    } else {
      if (statement.isNull(_columnIndexOfDateTimeStamp)) {
        _tmpDateTimeStamp = null
      } else {
        _tmpDateTimeStamp = statement.getText(_columnIndexOfDateTimeStamp)
      }
    }
    val _tmpIsVisible: Int?
    if (_columnIndexOfIsVisible == -1) {
      _tmpIsVisible = null
    } else {
      if (statement.isNull(_columnIndexOfIsVisible)) {
        _tmpIsVisible = null
      } else {
        _tmpIsVisible = statement.getLong(_columnIndexOfIsVisible).toInt()
      }
    }
    val _tmpDeviceId: String
    if (_columnIndexOfDeviceId == -1) {
      error("Missing column 'DeviceID' for a NON-NULL value, column not found in result.")
    } else {
      _tmpDeviceId = statement.getText(_columnIndexOfDeviceId)
    }
    val _tmpIsVerified: Int
    if (_columnIndexOfIsVerified == -1) {
      _tmpIsVerified = 0
    } else {
      _tmpIsVerified = statement.getLong(_columnIndexOfIsVerified).toInt()
    }
    val _tmpIsSynced: Int
    if (_columnIndexOfIsSynced == -1) {
      _tmpIsSynced = 0
    } else {
      _tmpIsSynced = statement.getLong(_columnIndexOfIsSynced).toInt()
    }
    // Uses the same positional order as the typed queries.
    _entity = HawalaModel(_tmpHawalaId,_tmpFromPartyId,_tmpToPartyId,_tmpAmount,_tmpIsManualEntry,_tmpResultId,_tmpDescription,_tmpDateTimeStamp,_tmpIsVisible,_tmpDeviceId,_tmpIsVerified,_tmpIsSynced)
    return _entity
  }

  public companion object {
    /**
     * Returns no classes, so this DAO declares no extra dependencies to the database.
     */
    public fun getDependencies(): List<KClass<*>> = emptyList()
  }
}
