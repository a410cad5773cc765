/*
 * Stores and reads rows of LedgerTBL through Room. Each suspend method builds its SQL, borrows a
 * connection from the shared database through performSuspending, binds 1-based parameters, steps
 * the statement and closes it in a finally block. Query rows are turned into LedgerTableModel
 * objects, and writes return a row id or a count of changed rows. The database and the three
 * entity adapters are set once in init, before any method can run. Callers can also pass their own
 * RoomRawQuery to get one list now or a Flow that reruns when LedgerTBL, TransactionTBL or
 * ResultTBL change.
 */
package com.telbevel.login.demo.data.dao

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

import com.telbevel.login.demo.data.ledger.LedgerFromToAmountModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements LedgerDao over one RoomDatabase. Write methods pass isReadOnly false and
 * inTransaction true to performSuspending, so each call commits or rolls back as one unit. Most
 * reads are read-only and run outside a transaction. The adapters are built once per instance and
 * reused on every call.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "FunctionName", "LocalVariableName", "RedundantVisibilityModifier")
public class LedgerDao_Impl(`database`: RoomDatabase) : LedgerDao {
  /**
   * The one database that every method and the observing Flow get their connections from.
   */
  private val `database`: RoomDatabase

  /**
   * Binds a LedgerTableModel into the insert statement. How insert conflicts are resolved is set
   * in LedgerDaoImplClosure, not in this class.
   */
  private val __insertAdapterOfLedgerTableModel: EntityInsertAdapter<LedgerTableModel>

  /**
   * Used by deleteLedgers. handleMultiple runs the delete once per entity and sums the affected
   * rows.
   */
  private val __deleteAdapterOfLedgerTableModel: EntityDeleteOrUpdateAdapter<LedgerTableModel>

  /**
   * Used by updateLedgers with the same per-entity, summed-count behaviour as the delete adapter.
   */
  private val __updateAdapterOfLedgerTableModel: EntityDeleteOrUpdateAdapter<LedgerTableModel>
  /**
   * Every field is assigned here, so all three adapters exist before any DAO method can be called.
   */
  init {
    this.`database` = `database`
    this.__insertAdapterOfLedgerTableModel = LedgerDaoImplClosure()
    this.__deleteAdapterOfLedgerTableModel = LedgerDaoImplClosure2()
    this.__updateAdapterOfLedgerTableModel = LedgerDaoImplClosure3()
  }


  /**
   * Returns the Long row id SQLite reports for the new row. That id is separate from the String
   * LedgerID stored in the model.
   */
  public override suspend fun insertLedger(model: LedgerTableModel): Long = performSuspending(database, false, true) { _connection ->
    val _result: Long = __insertAdapterOfLedgerTableModel.insertAndReturnId(_connection, model)
    _result
  }

  /**
   * Returns one id per input model, in input order. All inserts share one transaction, so an
   * exception on the third model also rolls back the first two.
   */
  public override suspend fun insertLedgers(ledgers: List<LedgerTableModel>): List<Long> = performSuspending(database, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfLedgerTableModel.insertAndReturnIdsList(_connection, ledgers)
    _result
  }

  /**
   * Rows are matched by the key the adapter binds. Models with no matching row add 0 to the total,
   * and an empty list returns 0.
   */
  public override suspend fun deleteLedgers(ledgers: List<LedgerTableModel>): Int = performSuspending(database, false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfLedgerTableModel.handleMultiple(_connection, ledgers)
    _result
  }

  /**
   * Counts only rows that already exist. A model whose key is missing adds 0 and is not inserted.
   */
  public override suspend fun updateLedgers(ledgers: List<LedgerTableModel>): Int = performSuspending(database, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfLedgerTableModel.handleMultiple(_connection, ledgers)
    _result
  }

  /**
   * Selects full rows whose TransactionID is in ids. For example, ["t1","t2","t3"] becomes "IN
   * (?,?,?)" with t1 bound at 1, t2 at 2 and t3 at 3. There is no ORDER BY, so the order of the
   * returned rows is not tied to the order of ids. A duplicate id does not return a row twice.
   */
  public override suspend fun getByTransactionIds(ids: List<String>): List<LedgerTableModel> {
    val _sql: String = buildString {
      append("SELECT * FROM LedgerTBL WHERE TransactionID IN (")
      val _inputSize: Int = ids.size
      // Appends one "?" per id. An empty list appends none, which leaves "IN ()". A very large
      // list can go past SQLite's limit on bound parameters and fail at prepare.
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameter indexes start at 1, so the counter starts there and moves forward once
        // per id.
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Column indexes are looked up once, before the first step. With SELECT *,
        // getColumnIndexOrThrow fails only if the table itself lacks one of these columns.
        val _columnIndexOfLedgerID: Int = getColumnIndexOrThrow(_stmt, "LedgerID")
        val _columnIndexOfFromPartyID: Int = getColumnIndexOrThrow(_stmt, "FromPartyID")
        val _columnIndexOfToPartyID: Int = getColumnIndexOrThrow(_stmt, "ToPartyID")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "Amount")
        val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "TransactionID")
        val _columnIndexOfIsCommission: Int = getColumnIndexOrThrow(_stmt, "IsCommission")
        val _columnIndexOfIsTpCommission: Int = getColumnIndexOrThrow(_stmt, "IsTPCommission")
        val _columnIndexOfIsTpBhag: Int = getColumnIndexOrThrow(_stmt, "IsTPBhag")
        val _columnIndexOfPartyId: Int = getColumnIndexOrThrow(_stmt, "PartyID")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _columnIndexOfTransactionDate: Int = getColumnIndexOrThrow(_stmt, "TransactionDate")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "IsSynced")
        val _result: MutableList<LedgerTableModel> = mutableListOf()
        // Each step moves to the next row. When it returns false, the loop ends with the list
        // built so far, which is empty if nothing matched.
        while (_stmt.step()) {
          val _item_1: LedgerTableModel
          val _tmpLedgerId: String
          // LedgerID is read with no isNull check because the model declares it a non-null String.
          _tmpLedgerId = _stmt.getText(_columnIndexOfLedgerID)
          val _tmpFromPartyId: String?
          if (_stmt.isNull(_columnIndexOfFromPartyID)) {
            _tmpFromPartyId = null
          } else {
            _tmpFromPartyId = _stmt.getText(_columnIndexOfFromPartyID)
          }
          val _tmpToPartyId: String?
          if (_stmt.isNull(_columnIndexOfToPartyID)) {
            _tmpToPartyId = null
          } else {
            _tmpToPartyId = _stmt.getText(_columnIndexOfToPartyID)
          }
          val _tmpAmount: Double?
          if (_stmt.isNull(_columnIndexOfAmount)) {
            _tmpAmount = null
          } else {
            _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          }
          val _tmpTransactionId: String?
          if (_stmt.isNull(_columnIndexOfTransactionId)) {
            _tmpTransactionId = null
          } else {
            _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId)
          }
          val _tmpIsCommission: Int?
          if (_stmt.isNull(_columnIndexOfIsCommission)) {
            _tmpIsCommission = null
          } else {
            // The flag columns are read as Long and narrowed to Int. A stored 1 becomes 1 and a
            // stored 0 becomes 0.
            _tmpIsCommission = _stmt.getLong(_columnIndexOfIsCommission).toInt()
          }
          val _tmpIsTpCommission: Int?
          if (_stmt.isNull(_columnIndexOfIsTpCommission)) {
            _tmpIsTpCommission = null
          } else {
            _tmpIsTpCommission = _stmt.getLong(_columnIndexOfIsTpCommission).toInt()
          }
          val _tmpIsTpBhag: Int?
          if (_stmt.isNull(_columnIndexOfIsTpBhag)) {
            _tmpIsTpBhag = null
          } else {
            _tmpIsTpBhag = _stmt.getLong(_columnIndexOfIsTpBhag).toInt()
          }
          val _tmpPartyId: String?
          if (_stmt.isNull(_columnIndexOfPartyId)) {
            _tmpPartyId = null
          } else {
            _tmpPartyId = _stmt.getText(_columnIndexOfPartyId)
          }
          val _tmpDeviceId: String
          // DeviceID is read like LedgerID, with no isNull check, because the model field is
          // non-null.
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpTransactionDate: String?
          if (_stmt.isNull(_columnIndexOfTransactionDate)) {
            _tmpTransactionDate = null
          } else {
            _tmpTransactionDate = _stmt.getText(_columnIndexOfTransactionDate)
          }
          val _tmpIsSynced: Int
          // IsSynced is non-null in the model, so it is read directly with no isNull branch.
          _tmpIsSynced = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          // The arguments are positional and must follow the order of LedgerTableModel's
          // constructor. Adding a column means editing this call, the matching calls in
          // getAllLedgers and getLedgersSince, and readLedger.
          _item_1 =
              LedgerTableModel(_tmpLedgerId,_tmpFromPartyId,_tmpToPartyId,_tmpAmount,_tmpTransactionId,_tmpIsCommission,_tmpIsTpCommission,_tmpIsTpBhag,_tmpPartyId,_tmpDeviceId,_tmpTransactionDate,_tmpIsSynced)
          _result.add(_item_1)
        }
        // The list is the value of the block. The finally clause still closes the statement before
        // the list is returned.
        _result
      } finally {
        // Closing in finally frees the statement even when binding, a getter or
        // getColumnIndexOrThrow throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns every ledger row, with LedgerID in descending order. An empty table gives an empty
   * list.
   */
  public override suspend fun getAllLedgers(): List<LedgerTableModel> {
    val _sql: String = "SELECT * FROM LedgerTBL ORDER BY LedgerID DESC"
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfLedgerID: Int = getColumnIndexOrThrow(_stmt, "LedgerID")
        val _columnIndexOfFromPartyID: Int = getColumnIndexOrThrow(_stmt, "FromPartyID")
        val _columnIndexOfToPartyID: Int = getColumnIndexOrThrow(_stmt, "ToPartyID")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "Amount")
        val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "TransactionID")
        val _columnIndexOfIsCommission: Int = getColumnIndexOrThrow(_stmt, "IsCommission")
        val _columnIndexOfIsTpCommission: Int = getColumnIndexOrThrow(_stmt, "IsTPCommission")
        val _columnIndexOfIsTpBhag: Int = getColumnIndexOrThrow(_stmt, "IsTPBhag")
        val _columnIndexOfPartyId: Int = getColumnIndexOrThrow(_stmt, "PartyID")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _columnIndexOfTransactionDate: Int = getColumnIndexOrThrow(_stmt, "TransactionDate")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "IsSynced")
        val _result: MutableList<LedgerTableModel> = mutableListOf()
        // Each row is mapped exactly as in getByTransactionIds, with the same NULL handling for
        // each column.
        while (_stmt.step()) {
          val _item: LedgerTableModel
          val _tmpLedgerId: String
          _tmpLedgerId = _stmt.getText(_columnIndexOfLedgerID)
          val _tmpFromPartyId: String?
          if (_stmt.isNull(_columnIndexOfFromPartyID)) {
            _tmpFromPartyId = null
          } else {
            _tmpFromPartyId = _stmt.getText(_columnIndexOfFromPartyID)
          }
          val _tmpToPartyId: String?
          if (_stmt.isNull(_columnIndexOfToPartyID)) {
            _tmpToPartyId = null
          } else {
            _tmpToPartyId = _stmt.getText(_columnIndexOfToPartyID)
          }
          val _tmpAmount: Double?
          if (_stmt.isNull(_columnIndexOfAmount)) {
            _tmpAmount = null
          } else {
            _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          }
          val _tmpTransactionId: String?
          if (_stmt.isNull(_columnIndexOfTransactionId)) {
            _tmpTransactionId = null
          } else {
            _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId)
          }
          val _tmpIsCommission: Int?
          if (_stmt.isNull(_columnIndexOfIsCommission)) {
            _tmpIsCommission = null
          } else {
            _tmpIsCommission = _stmt.getLong(_columnIndexOfIsCommission).toInt()
          }
          val _tmpIsTpCommission: Int?
          if (_stmt.isNull(_columnIndexOfIsTpCommission)) {
            _tmpIsTpCommission = null
          } else {
            _tmpIsTpCommission = _stmt.getLong(_columnIndexOfIsTpCommission).toInt()
          }
          val _tmpIsTpBhag: Int?
          if (_stmt.isNull(_columnIndexOfIsTpBhag)) {
            _tmpIsTpBhag = null
          } else {
            _tmpIsTpBhag = _stmt.getLong(_columnIndexOfIsTpBhag).toInt()
          }
          val _tmpPartyId: String?
          if (_stmt.isNull(_columnIndexOfPartyId)) {
            _tmpPartyId = null
          } else {
            _tmpPartyId = _stmt.getText(_columnIndexOfPartyId)
          }
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpTransactionDate: String?
          if (_stmt.isNull(_columnIndexOfTransactionDate)) {
            _tmpTransactionDate = null
          } else {
            _tmpTransactionDate = _stmt.getText(_columnIndexOfTransactionDate)
          }
          val _tmpIsSynced: Int
          _tmpIsSynced = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          _item =
              LedgerTableModel(_tmpLedgerId,_tmpFromPartyId,_tmpToPartyId,_tmpAmount,_tmpTransactionId,_tmpIsCommission,_tmpIsTpCommission,_tmpIsTpBhag,_tmpPartyId,_tmpDeviceId,_tmpTransactionDate,_tmpIsSynced)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * TransactionDate is compared to date as text. Rows with a NULL date are never returned, because
   * NULL >= ? is not true. The text comparison gives correct ranges only when dates are stored in
   * a format that sorts lexically, such as zero-padded year-month-day.
   */
  public override suspend fun getLedgersSince(date: String): List<LedgerTableModel> {
    val _sql: String = "SELECT * FROM LedgerTBL WHERE TransactionDate >= ? ORDER BY LedgerID DESC"
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The query has a single placeholder, so date is bound at index 1.
        _stmt.bindText(_argIndex, date)
        val _columnIndexOfLedgerID: Int = getColumnIndexOrThrow(_stmt, "LedgerID")
        val _columnIndexOfFromPartyID: Int = getColumnIndexOrThrow(_stmt, "FromPartyID")
        val _columnIndexOfToPartyID: Int = getColumnIndexOrThrow(_stmt, "ToPartyID")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "Amount")
        val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "TransactionID")
        val _columnIndexOfIsCommission: Int = getColumnIndexOrThrow(_stmt, "IsCommission")
        val _columnIndexOfIsTpCommission: Int = getColumnIndexOrThrow(_stmt, "IsTPCommission")
        val _columnIndexOfIsTpBhag: Int = getColumnIndexOrThrow(_stmt, "IsTPBhag")
        val _columnIndexOfPartyId: Int = getColumnIndexOrThrow(_stmt, "PartyID")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _columnIndexOfTransactionDate: Int = getColumnIndexOrThrow(_stmt, "TransactionDate")
        val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "IsSynced")
        val _result: MutableList<LedgerTableModel> = mutableListOf()
        while (_stmt.step()) {
          // The row is mapped exactly as in getAllLedgers.
          val _item: LedgerTableModel
          val _tmpLedgerId: String
          _tmpLedgerId = _stmt.getText(_columnIndexOfLedgerID)
          val _tmpFromPartyId: String?
          if (_stmt.isNull(_columnIndexOfFromPartyID)) {
            _tmpFromPartyId = null
          } else {
            _tmpFromPartyId = _stmt.getText(_columnIndexOfFromPartyID)
          }
          val _tmpToPartyId: String?
          if (_stmt.isNull(_columnIndexOfToPartyID)) {
            _tmpToPartyId = null
          } else {
            _tmpToPartyId = _stmt.getText(_columnIndexOfToPartyID)
          }
          val _tmpAmount: Double?
          if (_stmt.isNull(_columnIndexOfAmount)) {
            _tmpAmount = null
          } else {
            _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          }
          val _tmpTransactionId: String?
          if (_stmt.isNull(_columnIndexOfTransactionId)) {
            _tmpTransactionId = null
          } else {
            _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId)
          }
          val _tmpIsCommission: Int?
          if (_stmt.isNull(_columnIndexOfIsCommission)) {
            _tmpIsCommission = null
          } else {
            _tmpIsCommission = _stmt.getLong(_columnIndexOfIsCommission).toInt()
          }
          val _tmpIsTpCommission: Int?
          if (_stmt.isNull(_columnIndexOfIsTpCommission)) {
            _tmpIsTpCommission = null
          } else {
            _tmpIsTpCommission = _stmt.getLong(_columnIndexOfIsTpCommission).toInt()
          }
          val _tmpIsTpBhag: Int?
          if (_stmt.isNull(_columnIndexOfIsTpBhag)) {
            _tmpIsTpBhag = null
          } else {
            _tmpIsTpBhag = _stmt.getLong(_columnIndexOfIsTpBhag).toInt()
          }
          val _tmpPartyId: String?
          if (_stmt.isNull(_columnIndexOfPartyId)) {
            _tmpPartyId = null
          } else {
            _tmpPartyId = _stmt.getText(_columnIndexOfPartyId)
          }
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpTransactionDate: String?
          if (_stmt.isNull(_columnIndexOfTransactionDate)) {
            _tmpTransactionDate = null
          } else {
            _tmpTransactionDate = _stmt.getText(_columnIndexOfTransactionDate)
          }
          val _tmpIsSynced: Int
          _tmpIsSynced = _stmt.getLong(_columnIndexOfIsSynced).toInt()
          _item =
              LedgerTableModel(_tmpLedgerId,_tmpFromPartyId,_tmpToPartyId,_tmpAmount,_tmpTransactionId,_tmpIsCommission,_tmpIsTpCommission,_tmpIsTpBhag,_tmpPartyId,_tmpDeviceId,_tmpTransactionDate,_tmpIsSynced)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The sub-select joins each ledger row to its transaction and then to the result, keeping rows
   * whose IsCommission and IsTPCommission are both 0. Commission rows survive. Rows with NULL in
   * either flag also survive, because NULL = 0 is not true. Returns how many rows were deleted.
   */
  public override suspend fun deleteByResultId(resultId: String): Int {
    val _sql: String =
        "DELETE FROM LedgerTBL WHERE LedgerID In (SELECT lt.LedgerID FROM LedgerTBL lt INNER JOIN TransactionTBL tt on lt.TransactionID = tt.TransactionID  INNER JOIN ResultTBL rt on tt.ResultID = rt.ResultID WHERE lt.IsCommission = 0 AND lt.IsTPCommission = 0 AND rt.ResultID = ?)"
    return performSuspending(database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, resultId)
        // A DELETE returns no rows, so a single step runs it to completion.
        _stmt.step()
        // getTotalChangedRows reads SQLite's change count for the latest statement on this
        // connection. It must run on the same connection right after step, before any other write.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every ledger row whose transaction belongs to the result, commission rows included.
   * Unlike deleteByResultId, it has no flag filter and does not read ResultTBL.
   */
  public override suspend fun deleteByResultTransactions(resultId: String): Int {
    val _sql: String =
        "DELETE from LedgerTBL WHERE TransactionID In (SELECT TransactionID FROM TransactionTBL WHERE ResultID = ?)"
    return performSuspending(database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, resultId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes rows by exact TransactionID match. Rows with a NULL TransactionID never match, and the
   * method returns 0 when nothing matched.
   */
  public override suspend fun deleteByTransactionId(transactionId: String): Int {
    val _sql: String = "DELETE FROM LedgerTBL WHERE TransactionID = ?"
    return performSuspending(database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, transactionId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same one-placeholder-per-id scheme as getByTransactionIds, but runs as a single
   * DELETE. The count covers all ids together: two ids with two ledger rows each return 4.
   */
  public override suspend fun deleteByTransactionIds(ids: List<String>): Int {
    val _sql: String = buildString {
      append("DELETE FROM LedgerTBL WHERE TransactionID IN (")
      val _inputSize: Int = ids.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    return performSuspending(database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in ids) {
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
   * Matches by LedgerID, not TransactionID. Rows that are already synced are set to 1 again and
   * still counted, so the return value can be larger than the number of rows newly marked.
   */
  public override suspend fun markLedgersSynced(ids: List<String>): Int {
    val _sql: String = buildString {
      append("UPDATE LedgerTBL SET IsSynced = 1 WHERE LedgerID IN (")
      val _inputSize: Int = ids.size
      appendPlaceholders(this, _inputSize)
      append(")")
    }
    return performSuspending(database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in ids) {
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
   * Runs SQL and bindings supplied by the caller. readLedger maps columns by name, so the query
   * may select only some columns, but it must include LedgerID and DeviceID.
   */
  public override suspend fun rawQueryLedgers(query: RoomRawQuery): List<LedgerTableModel> {
    val _sql: String = query.sql
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bindings must be applied after prepare and before the first step. Otherwise the
        // placeholders would be unbound when the query runs.
        query.getBindingFunction().invoke(_stmt)
        buildList {
          while (_stmt.step()) {
            add(_stmt.readLedger())
          }
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The query must alias its columns as fromPartyID, toPartyId and totalAmount. If the first two
   * are missing, an IllegalStateException is thrown on the first row. A missing totalAmount gives
   * 0.0 on every row. With no rows, missing columns raise nothing, because the checks run only
   * inside the loop.
   */
  public override suspend fun rawQueryFromToAmounts(query: RoomRawQuery): List<LedgerFromToAmountModel> {
    val _sql: String = query.sql
    // The third argument is true here, so unlike the other reads this one runs inside a
    // transaction.
    return performSuspending(database, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        query.getBindingFunction().invoke(_stmt)
        val _columnIndexOfFromPartyID: Int = getColumnIndex(_stmt, "fromPartyID")
        val _columnIndexOfToPartyId: Int = getColumnIndex(_stmt, "toPartyId")
        val _columnIndexOfTotalAmount: Int = getColumnIndex(_stmt, "totalAmount")
        buildList {
          while (_stmt.step()) {
            add(
                LedgerFromToAmountModel(
                    fromPartyID = if (_columnIndexOfFromPartyID == -1) error("Missing column 'fromPartyID' for a NON-NULL value, column not found in result.") else _stmt.getText(_columnIndexOfFromPartyID),
                    toPartyId = if (_columnIndexOfToPartyId == -1) error("Missing column 'toPartyId' for a NON-NULL value, column not found in result.") else _stmt.getText(_columnIndexOfToPartyId),
                    totalAmount = if (_columnIndexOfTotalAmount == -1) {
                      0.0
                    } else {
                      _stmt.getDouble(_columnIndexOfTotalAmount)
                    },
                ))
          }
        }
      } finally {
        _stmt.close()
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  public override fun observeRawLedgers(query: RoomRawQuery): Flow<List<LedgerTableModel>> {
    val _sql: String = query.sql
    return createFlow(database, true, arrayOf("LedgerTBL","TransactionTBL","ResultTBL")) { _connection
        ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A new statement is prepared on each rerun, so the bindings are applied again every time.
        query.getBindingFunction().invoke(_stmt)
        buildList {
          while (_stmt.step()) {
            add(_stmt.readLedger())
          }
        }
      } finally {
        _stmt.close()
      }
    }
  }

  // Reads the current row by column name; columns absent from the result read as null (IsSynced as 0).
  private fun SQLiteStatement.readLedger(): LedgerTableModel {
    // Uses getColumnIndex, which returns -1 for a missing column instead of throwing. That lets
    // partial projections reach the per-column branches below.
    val _columnIndexOfLedgerID: Int = getColumnIndex(this, "LedgerID")
    val _columnIndexOfFromPartyID: Int = getColumnIndex(this, "FromPartyID")
    val _columnIndexOfToPartyID: Int = getColumnIndex(this, "ToPartyID")
    val _columnIndexOfAmount: Int = getColumnIndex(this, "Amount")
    val _columnIndexOfTransactionId: Int = getColumnIndex(this, "TransactionID")
    val _columnIndexOfIsCommission: Int = getColumnIndex(this, "IsCommission")
    val _columnIndexOfIsTpCommission: Int = getColumnIndex(this, "IsTPCommission")
    val _columnIndexOfIsTpBhag: Int = getColumnIndex(this, "IsTPBhag")
    val _columnIndexOfPartyId: Int = getColumnIndex(this, "PartyID")
    val _columnIndexOfDeviceId: Int = getColumnIndex(this, "DeviceID")
    val _columnIndexOfTransactionDate: Int = getColumnIndex(this, "TransactionDate")
    val _columnIndexOfIsSynced: Int = getColumnIndex(this, "IsSynced")
    // LedgerID and DeviceID are the only columns whose absence raises IllegalStateException
    // through error(), because the model needs non-null Strings for both.
    if (_columnIndexOfLedgerID == -1) {
      error("Missing column 'LedgerID' for a NON-NULL value, column not found in result.")
    }
    val _tmpLedgerId: String = getText(_columnIndexOfLedgerID)
    val _tmpFromPartyId: String?
    if (_columnIndexOfFromPartyID == -1) {
      _tmpFromPartyId = null
    } else if (isNull(_columnIndexOfFromPartyID)) {
      _tmpFromPartyId = null
    } else {
      _tmpFromPartyId = getText(_columnIndexOfFromPartyID)
    }
    val _tmpToPartyId: String?
    if (_columnIndexOfToPartyID == -1) {
      _tmpToPartyId = null
    } else if (isNull(_columnIndexOfToPartyID)) {
      _tmpToPartyId = null
    } else {
      _tmpToPartyId = getText(_columnIndexOfToPartyID)
    }
    val _tmpAmount: Double?
    if (_columnIndexOfAmount == -1) {
      _tmpAmount = null
    } else if (isNull(_columnIndexOfAmount)) {
      _tmpAmount = null
    } else {
      _tmpAmount = getDouble(_columnIndexOfAmount)
    }
    val _tmpTransactionId: String?
    if (_columnIndexOfTransactionId == -1) {
      _tmpTransactionId = null
    } else if (isNull(_columnIndexOfTransactionId)) {
      _tmpTransactionId = null
    } else {
      _tmpTransactionId = getText(_columnIndexOfTransactionId)
    }
    val _tmpIsCommission: Int?
    if (_columnIndexOfIsCommission == -1) {
      _tmpIsCommission = null
    } else if (isNull(_columnIndexOfIsCommission)) {
      _tmpIsCommission = null
    } else {
      _tmpIsCommission = getLong(_columnIndexOfIsCommission).toInt()
    }
    val _tmpIsTpCommission: Int?
    if (_columnIndexOfIsTpCommission == -1) {
      _tmpIsTpCommission = null
    } else if (isNull(_columnIndexOfIsTpCommission)) {
      _tmpIsTpCommission = null
    } else {
      _tmpIsTpCommission = getLong(_columnIndexOfIsTpCommission).toInt()
    }
    val _tmpIsTpBhag: Int?
    if (_columnIndexOfIsTpBhag == -1) {
      _tmpIsTpBhag = null
    } else if (isNull(_columnIndexOfIsTpBhag)) {
      _tmpIsTpBhag = null
    } else {
      _tmpIsTpBhag = getLong(_columnIndexOfIsTpBhag).toInt()
    }
    val _tmpPartyId: String?
    if (_columnIndexOfPartyId == -1) {
      _tmpPartyId = null
    } else if (isNull(_columnIndexOfPartyId)) {
      _tmpPartyId = null
    } else {
      _tmpPartyId = getText(_columnIndexOfPartyId)
    }
    // A missing DeviceID stops the read before getText could be called with index -1.
    if (_columnIndexOfDeviceId == -1) {
      error("Missing column 'DeviceID' for a NON-NULL value, column not found in result.")
    }
    val _tmpDeviceId: String = getText(_columnIndexOfDeviceId)
    val _tmpTransactionDate: String?
    if (_columnIndexOfTransactionDate == -1) {
      _tmpTransactionDate = null
    } else if (isNull(_columnIndexOfTransactionDate)) {
      _tmpTransactionDate = null
    } else {
      _tmpTransactionDate = getText(_columnIndexOfTransactionDate)
    }
    val _tmpIsSynced: Int
    // A missing IsSynced column defaults to 0. A present one is read without an isNull check.
    if (_columnIndexOfIsSynced == -1) {
      _tmpIsSynced = 0
    } else {
      _tmpIsSynced = getLong(_columnIndexOfIsSynced).toInt()
    }
    // Uses the same positional argument order as the constructor calls in the three fixed-SQL
    // queries.
    return LedgerTableModel(_tmpLedgerId,_tmpFromPartyId,_tmpToPartyId,_tmpAmount,_tmpTransactionId,_tmpIsCommission,_tmpIsTpCommission,_tmpIsTpBhag,_tmpPartyId,_tmpDeviceId,_tmpTransactionDate,_tmpIsSynced)
  }

  public companion object {
    /**
     * Returns an empty list because every column maps straight to String, Double or Int, so no
     * type converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
