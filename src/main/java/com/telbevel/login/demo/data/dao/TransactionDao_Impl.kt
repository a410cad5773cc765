/*
 * Implements TransactionDao on a RoomDatabase, reading and writing rows of TransactionTBL and, in
 * one query, rows joined with ResultTBL. Writes go through entity adapters built once in init, or
 * through a prepared UPDATE, and each runs inside a read-write transaction. Reads prepare a
 * statement on a read-only connection, bind their arguments, map each stepped row to
 * TransactionTblModel field by field, and close the statement in a finally block. Observing
 * methods return Flows that rerun their query whenever TransactionTBL changes. Most fixed queries
 * share one ORDER BY expression that turns TransactionTime text into a sortable 24-hour key, and
 * the raw-query methods share one tolerant row converter.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.match.TransactionWithResult
import com.telbevel.login.demo.util.DateTimeConverters
import kotlin.reflect.KClass
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow

/**
 * No connection is held between calls: each statement is opened, used and closed inside a single
 * performSuspending or createFlow block against the database passed in.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TransactionDao_Impl(
    __db: RoomDatabase,
) : TransactionDao {
  /**
   * Every query and write runs against this database. It is set once in init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Only getActiveWithResults uses this, to turn the Long read from ResultTBL's UpdateTime into an
   * Instant.
   */
  private val __dateTimeConverters: DateTimeConverters = DateTimeConverters()

  /**
   * insert and insertAll share this adapter, so both handle a new row the same way, whatever that
   * adapter defines.
   */
  private val __insertAdapterOfTransactionTblModel: EntityInsertAdapter<TransactionTblModel>

  private val __deleteAdapterOfTransactionTblModel: EntityDeleteOrUpdateAdapter<TransactionTblModel>

  /**
   * update and updateAll share this adapter. Its handle methods report how many rows they changed,
   * and those methods return that count.
   */
  private val __updateAdapterOfTransactionTblModel: EntityDeleteOrUpdateAdapter<TransactionTblModel>
  init {
    // The constructor parameter shares the field's name, so the this. qualifier is what makes this
    // line assign the field.
    this.__db = __db
    // The adapters are held in vals, so each is built once per DAO instance and reused by every
    // later call.
    this.__insertAdapterOfTransactionTblModel = TransactionDaoImplClosure()
    this.__deleteAdapterOfTransactionTblModel = TransactionDaoImplClosure2()
    this.__updateAdapterOfTransactionTblModel = TransactionDaoImplClosure3()
  }

  /**
   * Runs in a read-write transaction (isReadOnly false, inTransaction true) and returns the row ID
   * that the insert adapter reports for the new row.
   */
  public override suspend fun insert(model: TransactionTblModel): Long = performSuspending(__db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfTransactionTblModel.insertAndReturnId(_connection, model)
    _result
  }

  /**
   * All models are inserted in one transaction, so an exception part way through leaves the
   * transaction uncommitted. The returned IDs follow the order of models.
   */
  public override suspend fun insertAll(models: List<TransactionTblModel>): List<Long> =
      performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfTransactionTblModel.insertAndReturnIdsList(_connection, models)
    _result
  }

  /**
   * Starts at zero and adds the count the adapter reports. The result is 0 when the adapter's
   * UPDATE matches no row and 1 when it changes one.
   */
  public override suspend fun update(model: TransactionTblModel): Int = performSuspending(__db,
      false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfTransactionTblModel.handle(_connection, model)
    _result
  }

  /**
   * Updates all models in one transaction and returns the summed changed-row count. For example,
   * three models of which only two match stored rows give 2.
   */
  public override suspend fun updateAll(models: List<TransactionTblModel>): Int =
      performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfTransactionTblModel.handleMultiple(_connection, models)
    _result
  }

  /**
   * Lists one ResultID's transactions newest first by the derived time key. Rows with equal keys
   * are ordered by TransactionID ascending, so the order is stable between calls.
   */
  public override suspend fun getByResultId(resultId: String): List<TransactionTblModel> {
    // When TransactionTime has more than 15 characters, characters 1–10 are read as the date,
    // 12–13 as the hour, 14–19 as ':mm:ss' and 21–22 as AM or PM. A PM hour other than 12 gets 12
    // added, and 12 AM becomes '00'. For example, a value ending '03:15:42 PM' keys as its date, a
    // space, then '15:15:42'.
    val _sql: String = "SELECT * FROM TransactionTBL WHERE ResultID = ? ORDER BY CASE WHEN LENGTH(TransactionTime) > 15 THEN SUBSTR(TransactionTime, 1, 10) || ' ' || CASE WHEN SUBSTR(TransactionTime, 21, 2) = 'PM' AND SUBSTR(TransactionTime, 12, 2) != '12' THEN CAST(SUBSTR(TransactionTime, 12, 2) AS INTEGER) + 12 WHEN SUBSTR(TransactionTime, 21, 2) = 'AM' AND SUBSTR(TransactionTime, 12, 2) = '12' THEN '00' ELSE SUBSTR(TransactionTime, 12, 2) END || SUBSTR(TransactionTime, 14, 6) ELSE DATE('now') || ' ' || CASE WHEN SUBSTR(TransactionTime, 7, 2) = 'PM' AND SUBSTR(TransactionTime, 1, 2) != '12' THEN CAST(SUBSTR(TransactionTime, 1, 2) AS INTEGER) + 12 WHEN SUBSTR(TransactionTime, 7, 2) = 'AM' AND SUBSTR(TransactionTime, 1, 2) = '12' THEN '00' ELSE SUBSTR(TransactionTime, 1, 2) END || SUBSTR(TransactionTime, 3, 3) || ':00' END DESC, TransactionID ASC"
    // Read-only and outside a transaction, because the block only steps a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally closes the statement even when a column lookup or a row read throws.
      try {
        var _argIndex: Int = 1
        // Binds resultId to the only ? placeholder. SQLite numbers placeholders from 1.
        _stmt.bindText(_argIndex, resultId)
        // Column positions are looked up by name once, before stepping, because SELECT * does not
        // fix them here. A column missing from the table throws at this point instead of causing a
        // wrong read later.
        val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "TransactionID")
        val _columnIndexOfPartyId: Int = getColumnIndexOrThrow(_stmt, "PartyID")
        val _columnIndexOfResultId: Int = getColumnIndexOrThrow(_stmt, "ResultID")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "Amount")
        val _columnIndexOfRate: Int = getColumnIndexOrThrow(_stmt, "Rate")
        val _columnIndexOfWinner: Int = getColumnIndexOrThrow(_stmt, "Winner")
        val _columnIndexOfIsLagai: Int = getColumnIndexOrThrow(_stmt, "IsLagai")
        val _columnIndexOfTransactionTime: Int = getColumnIndexOrThrow(_stmt, "TransactionTime")
        val _columnIndexOfIsVerified: Int = getColumnIndexOrThrow(_stmt, "IsVerified")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _columnIndexOfIsUpdate: Int = getColumnIndexOrThrow(_stmt, "IsUpdate")
        val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "IsDelete")
        val _columnIndexOfDeleteTime: Int = getColumnIndexOrThrow(_stmt, "DeleteTime")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "UpdateTime")
        val _result: MutableList<TransactionTblModel> = mutableListOf()
        // Each step advances to the next row. An ID with no rows returns an empty list, never
        // null.
        while (_stmt.step()) {
          val _item: TransactionTblModel
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId)
          val _tmpPartyId: String
          _tmpPartyId = _stmt.getText(_columnIndexOfPartyId)
          val _tmpResultId: String
          _tmpResultId = _stmt.getText(_columnIndexOfResultId)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpRate: Double
          _tmpRate = _stmt.getDouble(_columnIndexOfRate)
          // Winner and TransactionTime are the only nullable columns in this model, so only they
          // are checked with isNull before reading.
          val _tmpWinner: String?
          if (_stmt.isNull(_columnIndexOfWinner)) {
            _tmpWinner = null
          } else {
            _tmpWinner = _stmt.getText(_columnIndexOfWinner)
          }
          val _tmpIsLagai: Int
          // Flag columns are read as Long and narrowed with toInt, which keeps only the low 32
          // bits of any larger stored value.
          _tmpIsLagai = _stmt.getLong(_columnIndexOfIsLagai).toInt()
          val _tmpTransactionTime: String?
          if (_stmt.isNull(_columnIndexOfTransactionTime)) {
            _tmpTransactionTime = null
          } else {
            _tmpTransactionTime = _stmt.getText(_columnIndexOfTransactionTime)
          }
          val _tmpIsVerified: Int
          _tmpIsVerified = _stmt.getLong(_columnIndexOfIsVerified).toInt()
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpIsUpdate: Int
          _tmpIsUpdate = _stmt.getLong(_columnIndexOfIsUpdate).toInt()
          val _tmpIsDelete: Int
          _tmpIsDelete = _stmt.getLong(_columnIndexOfIsDelete).toInt()
          val _tmpDeleteTime: String
          _tmpDeleteTime = _stmt.getText(_columnIndexOfDeleteTime)
          val _tmpUpdateTime: String
          _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime)
          // Arguments are passed by position, so their order must match TransactionTblModel's
          // constructor. Swapping two String or Int fields would still compile but put values in
          // the wrong fields.
          _item =
              TransactionTblModel(_tmpTransactionId,_tmpPartyId,_tmpResultId,_tmpAmount,_tmpRate,_tmpWinner,_tmpIsLagai,_tmpTransactionTime,_tmpIsVerified,_tmpDeviceId,_tmpIsUpdate,_tmpIsDelete,_tmpDeleteTime,_tmpUpdateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row under the newest-first key, or null when the ResultID has no rows. There
   * is no TransactionID tie-break here.
   */
  public override suspend fun getLatestByResultId(resultId: String): TransactionTblModel? {
    // Values of 15 characters or fewer are read as 'hh:mm AM': the hour from characters 1–2, ':mm'
    // from 3–5 and AM or PM from 7–8. Then ':00' is appended and the date comes from DATE('now'),
    // so '12:05 AM' keys as today's date followed by '00:05:00'.
    val _sql: String = "SELECT * FROM TransactionTBL WHERE ResultID = ? ORDER BY CASE WHEN LENGTH(TransactionTime) > 15 THEN SUBSTR(TransactionTime, 1, 10) || ' ' || CASE WHEN SUBSTR(TransactionTime, 21, 2) = 'PM' AND SUBSTR(TransactionTime, 12, 2) != '12' THEN CAST(SUBSTR(TransactionTime, 12, 2) AS INTEGER) + 12 WHEN SUBSTR(TransactionTime, 21, 2) = 'AM' AND SUBSTR(TransactionTime, 12, 2) = '12' THEN '00' ELSE SUBSTR(TransactionTime, 12, 2) END || SUBSTR(TransactionTime, 14, 6) ELSE DATE('now') || ' ' || CASE WHEN SUBSTR(TransactionTime, 7, 2) = 'PM' AND SUBSTR(TransactionTime, 1, 2) != '12' THEN CAST(SUBSTR(TransactionTime, 1, 2) AS INTEGER) + 12 WHEN SUBSTR(TransactionTime, 7, 2) = 'AM' AND SUBSTR(TransactionTime, 1, 2) = '12' THEN '00' ELSE SUBSTR(TransactionTime, 1, 2) END || SUBSTR(TransactionTime, 3, 3) || ':00' END DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, resultId)
        val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "TransactionID")
        val _columnIndexOfPartyId: Int = getColumnIndexOrThrow(_stmt, "PartyID")
        val _columnIndexOfResultId: Int = getColumnIndexOrThrow(_stmt, "ResultID")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "Amount")
        val _columnIndexOfRate: Int = getColumnIndexOrThrow(_stmt, "Rate")
        val _columnIndexOfWinner: Int = getColumnIndexOrThrow(_stmt, "Winner")
        val _columnIndexOfIsLagai: Int = getColumnIndexOrThrow(_stmt, "IsLagai")
        val _columnIndexOfTransactionTime: Int = getColumnIndexOrThrow(_stmt, "TransactionTime")
        val _columnIndexOfIsVerified: Int = getColumnIndexOrThrow(_stmt, "IsVerified")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _columnIndexOfIsUpdate: Int = getColumnIndexOrThrow(_stmt, "IsUpdate")
        val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "IsDelete")
        val _columnIndexOfDeleteTime: Int = getColumnIndexOrThrow(_stmt, "DeleteTime")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "UpdateTime")
        val _result: TransactionTblModel?
        if (_stmt.step()) {
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId)
          val _tmpPartyId: String
          _tmpPartyId = _stmt.getText(_columnIndexOfPartyId)
          val _tmpResultId: String
          _tmpResultId = _stmt.getText(_columnIndexOfResultId)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpRate: Double
          _tmpRate = _stmt.getDouble(_columnIndexOfRate)
          val _tmpWinner: String?
          if (_stmt.isNull(_columnIndexOfWinner)) {
            _tmpWinner = null
          } else {
            _tmpWinner = _stmt.getText(_columnIndexOfWinner)
          }
          val _tmpIsLagai: Int
          _tmpIsLagai = _stmt.getLong(_columnIndexOfIsLagai).toInt()
          val _tmpTransactionTime: String?
          if (_stmt.isNull(_columnIndexOfTransactionTime)) {
            _tmpTransactionTime = null
          } else {
            _tmpTransactionTime = _stmt.getText(_columnIndexOfTransactionTime)
          }
          val _tmpIsVerified: Int
          _tmpIsVerified = _stmt.getLong(_columnIndexOfIsVerified).toInt()
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpIsUpdate: Int
          _tmpIsUpdate = _stmt.getLong(_columnIndexOfIsUpdate).toInt()
          val _tmpIsDelete: Int
          _tmpIsDelete = _stmt.getLong(_columnIndexOfIsDelete).toInt()
          val _tmpDeleteTime: String
          _tmpDeleteTime = _stmt.getText(_columnIndexOfDeleteTime)
          val _tmpUpdateTime: String
          _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime)
          _result =
              TransactionTblModel(_tmpTransactionId,_tmpPartyId,_tmpResultId,_tmpAmount,_tmpRate,_tmpWinner,_tmpIsLagai,_tmpTransactionTime,_tmpIsVerified,_tmpDeviceId,_tmpIsUpdate,_tmpIsDelete,_tmpDeleteTime,_tmpUpdateTime)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists every transaction across all results under the same newest-first key. Nothing is bound
   * because this SQL has no placeholder.
   */
  public override suspend fun getAll(): List<TransactionTblModel> {
    // Keys compare as text in descending order. An AM hour is kept exactly as stored, so the
    // ordering relies on it being two digits, as in '03'; 9 PM becomes 21. A NULL TransactionTime
    // makes LENGTH NULL, so the ELSE branch runs and yields a NULL key. SQLite sorts NULL lowest,
    // so under DESC those rows come last.
    val _sql: String = "SELECT * FROM TransactionTBL ORDER BY CASE WHEN LENGTH(TransactionTime) > 15 THEN SUBSTR(TransactionTime, 1, 10) || ' ' || CASE WHEN SUBSTR(TransactionTime, 21, 2) = 'PM' AND SUBSTR(TransactionTime, 12, 2) != '12' THEN CAST(SUBSTR(TransactionTime, 12, 2) AS INTEGER) + 12 WHEN SUBSTR(TransactionTime, 21, 2) = 'AM' AND SUBSTR(TransactionTime, 12, 2) = '12' THEN '00' ELSE SUBSTR(TransactionTime, 12, 2) END || SUBSTR(TransactionTime, 14, 6) ELSE DATE('now') || ' ' || CASE WHEN SUBSTR(TransactionTime, 7, 2) = 'PM' AND SUBSTR(TransactionTime, 1, 2) != '12' THEN CAST(SUBSTR(TransactionTime, 1, 2) AS INTEGER) + 12 WHEN SUBSTR(TransactionTime, 7, 2) = 'AM' AND SUBSTR(TransactionTime, 1, 2) = '12' THEN '00' ELSE SUBSTR(TransactionTime, 1, 2) END || SUBSTR(TransactionTime, 3, 3) || ':00' END DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "TransactionID")
        val _columnIndexOfPartyId: Int = getColumnIndexOrThrow(_stmt, "PartyID")
        val _columnIndexOfResultId: Int = getColumnIndexOrThrow(_stmt, "ResultID")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "Amount")
        val _columnIndexOfRate: Int = getColumnIndexOrThrow(_stmt, "Rate")
        val _columnIndexOfWinner: Int = getColumnIndexOrThrow(_stmt, "Winner")
        val _columnIndexOfIsLagai: Int = getColumnIndexOrThrow(_stmt, "IsLagai")
        val _columnIndexOfTransactionTime: Int = getColumnIndexOrThrow(_stmt, "TransactionTime")
        val _columnIndexOfIsVerified: Int = getColumnIndexOrThrow(_stmt, "IsVerified")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _columnIndexOfIsUpdate: Int = getColumnIndexOrThrow(_stmt, "IsUpdate")
        val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "IsDelete")
        val _columnIndexOfDeleteTime: Int = getColumnIndexOrThrow(_stmt, "DeleteTime")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "UpdateTime")
        val _result: MutableList<TransactionTblModel> = mutableListOf()
        while (_stmt.step()) {
          val _item: TransactionTblModel
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId)
          val _tmpPartyId: String
          _tmpPartyId = _stmt.getText(_columnIndexOfPartyId)
          val _tmpResultId: String
          _tmpResultId = _stmt.getText(_columnIndexOfResultId)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpRate: Double
          _tmpRate = _stmt.getDouble(_columnIndexOfRate)
          val _tmpWinner: String?
          if (_stmt.isNull(_columnIndexOfWinner)) {
            _tmpWinner = null
          } else {
            _tmpWinner = _stmt.getText(_columnIndexOfWinner)
          }
          val _tmpIsLagai: Int
          _tmpIsLagai = _stmt.getLong(_columnIndexOfIsLagai).toInt()
          val _tmpTransactionTime: String?
          if (_stmt.isNull(_columnIndexOfTransactionTime)) {
            _tmpTransactionTime = null
          } else {
            _tmpTransactionTime = _stmt.getText(_columnIndexOfTransactionTime)
          }
          val _tmpIsVerified: Int
          _tmpIsVerified = _stmt.getLong(_columnIndexOfIsVerified).toInt()
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpIsUpdate: Int
          _tmpIsUpdate = _stmt.getLong(_columnIndexOfIsUpdate).toInt()
          val _tmpIsDelete: Int
          _tmpIsDelete = _stmt.getLong(_columnIndexOfIsDelete).toInt()
          val _tmpDeleteTime: String
          _tmpDeleteTime = _stmt.getText(_columnIndexOfDeleteTime)
          val _tmpUpdateTime: String
          _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime)
          _item =
              TransactionTblModel(_tmpTransactionId,_tmpPartyId,_tmpResultId,_tmpAmount,_tmpRate,_tmpWinner,_tmpIsLagai,_tmpTransactionTime,_tmpIsVerified,_tmpDeviceId,_tmpIsUpdate,_tmpIsDelete,_tmpDeleteTime,_tmpUpdateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeByResultId(resultId: String): Flow<List<TransactionTblModel>> {
    // Same key as getByResultId, but without the TransactionID tie-break.
    val _sql: String = "SELECT * FROM TransactionTBL WHERE ResultID = ? ORDER BY CASE WHEN LENGTH(TransactionTime) > 15 THEN SUBSTR(TransactionTime, 1, 10) || ' ' || CASE WHEN SUBSTR(TransactionTime, 21, 2) = 'PM' AND SUBSTR(TransactionTime, 12, 2) != '12' THEN CAST(SUBSTR(TransactionTime, 12, 2) AS INTEGER) + 12 WHEN SUBSTR(TransactionTime, 21, 2) = 'AM' AND SUBSTR(TransactionTime, 12, 2) = '12' THEN '00' ELSE SUBSTR(TransactionTime, 12, 2) END || SUBSTR(TransactionTime, 14, 6) ELSE DATE('now') || ' ' || CASE WHEN SUBSTR(TransactionTime, 7, 2) = 'PM' AND SUBSTR(TransactionTime, 1, 2) != '12' THEN CAST(SUBSTR(TransactionTime, 1, 2) AS INTEGER) + 12 WHEN SUBSTR(TransactionTime, 7, 2) = 'AM' AND SUBSTR(TransactionTime, 1, 2) = '12' THEN '00' ELSE SUBSTR(TransactionTime, 1, 2) END || SUBSTR(TransactionTime, 3, 3) || ':00' END DESC"
    // The false argument runs each rerun outside a transaction. The array names the only table
    // whose writes trigger a rerun and a freshly built list for the bound resultId.
    return createFlow(__db, false, arrayOf("TransactionTBL")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, resultId)
        val _columnIndexOfTransactionId: Int = getColumnIndexOrThrow(_stmt, "TransactionID")
        val _columnIndexOfPartyId: Int = getColumnIndexOrThrow(_stmt, "PartyID")
        val _columnIndexOfResultId: Int = getColumnIndexOrThrow(_stmt, "ResultID")
        val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "Amount")
        val _columnIndexOfRate: Int = getColumnIndexOrThrow(_stmt, "Rate")
        val _columnIndexOfWinner: Int = getColumnIndexOrThrow(_stmt, "Winner")
        val _columnIndexOfIsLagai: Int = getColumnIndexOrThrow(_stmt, "IsLagai")
        val _columnIndexOfTransactionTime: Int = getColumnIndexOrThrow(_stmt, "TransactionTime")
        val _columnIndexOfIsVerified: Int = getColumnIndexOrThrow(_stmt, "IsVerified")
        val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _columnIndexOfIsUpdate: Int = getColumnIndexOrThrow(_stmt, "IsUpdate")
        val _columnIndexOfIsDelete: Int = getColumnIndexOrThrow(_stmt, "IsDelete")
        val _columnIndexOfDeleteTime: Int = getColumnIndexOrThrow(_stmt, "DeleteTime")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "UpdateTime")
        // A new list is built on every rerun, so no emission shares state with an earlier one.
        val _result: MutableList<TransactionTblModel> = mutableListOf()
        while (_stmt.step()) {
          val _item: TransactionTblModel
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId)
          val _tmpPartyId: String
          _tmpPartyId = _stmt.getText(_columnIndexOfPartyId)
          val _tmpResultId: String
          _tmpResultId = _stmt.getText(_columnIndexOfResultId)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpRate: Double
          _tmpRate = _stmt.getDouble(_columnIndexOfRate)
          val _tmpWinner: String?
          if (_stmt.isNull(_columnIndexOfWinner)) {
            _tmpWinner = null
          } else {
            _tmpWinner = _stmt.getText(_columnIndexOfWinner)
          }
          val _tmpIsLagai: Int
          _tmpIsLagai = _stmt.getLong(_columnIndexOfIsLagai).toInt()
          val _tmpTransactionTime: String?
          if (_stmt.isNull(_columnIndexOfTransactionTime)) {
            _tmpTransactionTime = null
          } else {
            _tmpTransactionTime = _stmt.getText(_columnIndexOfTransactionTime)
          }
          val _tmpIsVerified: Int
          _tmpIsVerified = _stmt.getLong(_columnIndexOfIsVerified).toInt()
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpIsUpdate: Int
          _tmpIsUpdate = _stmt.getLong(_columnIndexOfIsUpdate).toInt()
          val _tmpIsDelete: Int
          _tmpIsDelete = _stmt.getLong(_columnIndexOfIsDelete).toInt()
          val _tmpDeleteTime: String
          _tmpDeleteTime = _stmt.getText(_columnIndexOfDeleteTime)
          val _tmpUpdateTime: String
          _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime)
          _item =
              TransactionTblModel(_tmpTransactionId,_tmpPartyId,_tmpResultId,_tmpAmount,_tmpRate,_tmpWinner,_tmpIsLagai,_tmpTransactionTime,_tmpIsVerified,_tmpDeviceId,_tmpIsUpdate,_tmpIsDelete,_tmpDeleteTime,_tmpUpdateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns each undeleted transaction of partyId paired with its result row. A pair is kept only
   * when that result is active and has the given gameId. The INNER JOIN drops transactions whose
   * ResultID matches no row in ResultTBL.
   */
  public override suspend fun getActiveWithResults(partyId: String, gameId: Int):
      List<TransactionWithResult> {
    // The result columns carry a _result_ prefix so they don't clash with the transaction columns
    // of the same name, such as ResultID, Amount, Winner, DeviceID and UpdateTime. The SQL has no
    // ORDER BY, so row order is whatever SQLite produces.
    val _sql: String =
        "\n" +
        "    SELECT\n" +
        "        -- TransactionTblModel (NO prefix)\n" +
        "        t.TransactionID,\n" +
        "        t.PartyID,\n" +
        "        t.ResultID,\n" +
        "        t.Amount,\n" +
        "        t.Rate,\n" +
        "        t.Winner,\n" +
        "        t.IsLagai,\n" +
        "        t.TransactionTime,\n" +
        "        t.IsVerified,\n" +
        "        t.DeviceID,\n" +
        "        t.IsUpdate,\n" +
        "        t.IsDelete,\n" +
        "        t.DeleteTime,\n" +
        "        t.UpdateTime,\n" +
        "\n" +
        "        -- ResultTblModel (MUST use prefix)\n" +
        "        r.ResultID     AS _result_ResultID,\n" +
        "        r.GameID       AS _result_GameID,\n" +
        "        r.IsCommission AS _result_IsCommission,\n" +
        "        r.IsActive     AS _result_IsActive,\n" +
        "        r.Amount       AS _result_Amount,\n" +
        "        r.IsVisible    AS _result_IsVisible,\n" +
        "        r.Team1        AS _result_Team1,\n" +
        "        r.Team2        AS _result_Team2,\n" +
        "        r.Team3        AS _result_Team3,\n" +
        "        r.Winner       AS _result_Winner,\n" +
        "        r.ResultDate   AS _result_ResultDate,\n" +
        "        r.DeviceID     AS _result_DeviceID,\n" +
        "        r.UpdateTime   AS _result_UpdateTime\n" +
        "\n" +
        "    FROM TransactionTBL t\n" +
        "    INNER JOIN ResultTBL r\n" +
        "        ON t.ResultID = r.ResultID\n" +
        "    WHERE\n" +
        "        t.PartyID = ?\n" +
        "        AND t.IsDelete = 0\n" +
        "        AND r.IsActive = 1\n" +
        "        AND r.GameID = ?\n" +
        "    "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, partyId)
        // partyId fills the first placeholder and gameId the second, matching their order in the
        // WHERE clause. gameId is widened to Long for bindLong.
        _argIndex = 2
        _stmt.bindLong(_argIndex, gameId.toLong())
        // Indexes are fixed positions in the SELECT list, not lookups by name. Transaction columns
        // sit at 0–13 and result columns at 14–26, so reordering or adding a selected column means
        // shifting these numbers.
        val _columnIndexOfTransactionId: Int = 0
        val _columnIndexOfPartyId: Int = 1
        val _columnIndexOfResultId: Int = 2
        val _columnIndexOfAmount: Int = 3
        val _columnIndexOfRate: Int = 4
        val _columnIndexOfWinner: Int = 5
        val _columnIndexOfIsLagai: Int = 6
        val _columnIndexOfTransactionTime: Int = 7
        val _columnIndexOfIsVerified: Int = 8
        val _columnIndexOfDeviceId: Int = 9
        val _columnIndexOfIsUpdate: Int = 10
        val _columnIndexOfIsDelete: Int = 11
        val _columnIndexOfDeleteTime: Int = 12
        val _columnIndexOfUpdateTime: Int = 13
        val _columnIndexOfResult_ResultID: Int = 14
        val _columnIndexOfResult_GameID: Int = 15
        val _columnIndexOfResult_IsCommission: Int = 16
        val _columnIndexOfResult_IsActive: Int = 17
        val _columnIndexOfResult_Amount: Int = 18
        val _columnIndexOfResult_IsVisible: Int = 19
        val _columnIndexOfResult_Team1: Int = 20
        val _columnIndexOfResult_Team2: Int = 21
        val _columnIndexOfResult_Team3: Int = 22
        val _columnIndexOfResult_Winner: Int = 23
        val _columnIndexOfResult_ResultDate: Int = 24
        val _columnIndexOfResult_DeviceID: Int = 25
        val _columnIndexOfResult_UpdateTime: Int = 26
        // Holds one TransactionWithResult per joined row. It stays empty when the party has no
        // undeleted transaction under an active result of that game.
        val _result: MutableList<TransactionWithResult> = mutableListOf()
        while (_stmt.step()) {
          val _item: TransactionWithResult
          // Builds the transaction half from columns 0–13, the same way the single-table readers
          // do.
          val _tmpTransaction: TransactionTblModel
          val _tmpTransactionId: String
          _tmpTransactionId = _stmt.getText(_columnIndexOfTransactionId)
          val _tmpPartyId: String
          _tmpPartyId = _stmt.getText(_columnIndexOfPartyId)
          val _tmpResultId: String
          _tmpResultId = _stmt.getText(_columnIndexOfResultId)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpRate: Double
          _tmpRate = _stmt.getDouble(_columnIndexOfRate)
          val _tmpWinner: String?
          if (_stmt.isNull(_columnIndexOfWinner)) {
            _tmpWinner = null
          } else {
            _tmpWinner = _stmt.getText(_columnIndexOfWinner)
          }
          val _tmpIsLagai: Int
          _tmpIsLagai = _stmt.getLong(_columnIndexOfIsLagai).toInt()
          val _tmpTransactionTime: String?
          if (_stmt.isNull(_columnIndexOfTransactionTime)) {
            _tmpTransactionTime = null
          } else {
            _tmpTransactionTime = _stmt.getText(_columnIndexOfTransactionTime)
          }
          val _tmpIsVerified: Int
          _tmpIsVerified = _stmt.getLong(_columnIndexOfIsVerified).toInt()
          val _tmpDeviceId: String
          _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
          val _tmpIsUpdate: Int
          _tmpIsUpdate = _stmt.getLong(_columnIndexOfIsUpdate).toInt()
          val _tmpIsDelete: Int
          _tmpIsDelete = _stmt.getLong(_columnIndexOfIsDelete).toInt()
          val _tmpDeleteTime: String
          _tmpDeleteTime = _stmt.getText(_columnIndexOfDeleteTime)
          val _tmpUpdateTime: String
          _tmpUpdateTime = _stmt.getText(_columnIndexOfUpdateTime)
          _tmpTransaction =
              TransactionTblModel(_tmpTransactionId,_tmpPartyId,_tmpResultId,_tmpAmount,_tmpRate,_tmpWinner,_tmpIsLagai,_tmpTransactionTime,_tmpIsVerified,_tmpDeviceId,_tmpIsUpdate,_tmpIsDelete,_tmpDeleteTime,_tmpUpdateTime)
          // Most result columns are nullable and are read only when isNull is false. ResultID,
          // GameID and DeviceID are read directly.
          val _tmpResult: ResultTblModel
          val _tmpResult_ResultId: String
          _tmpResult_ResultId = _stmt.getText(_columnIndexOfResult_ResultID)
          val _tmpResult_GameId: Int
          _tmpResult_GameId = _stmt.getLong(_columnIndexOfResult_GameID).toInt()
          val _tmpResult_IsCommission: Int?
          if (_stmt.isNull(_columnIndexOfResult_IsCommission)) {
            _tmpResult_IsCommission = null
          } else {
            _tmpResult_IsCommission = _stmt.getLong(_columnIndexOfResult_IsCommission).toInt()
          }
          val _tmpResult_IsActive: Int?
          if (_stmt.isNull(_columnIndexOfResult_IsActive)) {
            _tmpResult_IsActive = null
          } else {
            _tmpResult_IsActive = _stmt.getLong(_columnIndexOfResult_IsActive).toInt()
          }
          val _tmpResult_Amount: Double?
          if (_stmt.isNull(_columnIndexOfResult_Amount)) {
            _tmpResult_Amount = null
          } else {
            _tmpResult_Amount = _stmt.getDouble(_columnIndexOfResult_Amount)
          }
          val _tmpResult_IsVisible: Int?
          if (_stmt.isNull(_columnIndexOfResult_IsVisible)) {
            _tmpResult_IsVisible = null
          } else {
            _tmpResult_IsVisible = _stmt.getLong(_columnIndexOfResult_IsVisible).toInt()
          }
          val _tmpResult_Team1: String?
          if (_stmt.isNull(_columnIndexOfResult_Team1)) {
            _tmpResult_Team1 = null
          } else {
            _tmpResult_Team1 = _stmt.getText(_columnIndexOfResult_Team1)
          }
          val _tmpResult_Team2: String?
          if (_stmt.isNull(_columnIndexOfResult_Team2)) {
            _tmpResult_Team2 = null
          } else {
            _tmpResult_Team2 = _stmt.getText(_columnIndexOfResult_Team2)
          }
          val _tmpResult_Team3: String?
          if (_stmt.isNull(_columnIndexOfResult_Team3)) {
            _tmpResult_Team3 = null
          } else {
            _tmpResult_Team3 = _stmt.getText(_columnIndexOfResult_Team3)
          }
          val _tmpResult_Winner: String?
          if (_stmt.isNull(_columnIndexOfResult_Winner)) {
            _tmpResult_Winner = null
          } else {
            _tmpResult_Winner = _stmt.getText(_columnIndexOfResult_Winner)
          }
          val _tmpResult_ResultDate: String?
          if (_stmt.isNull(_columnIndexOfResult_ResultDate)) {
            _tmpResult_ResultDate = null
          } else {
            _tmpResult_ResultDate = _stmt.getText(_columnIndexOfResult_ResultDate)
          }
          val _tmpResult_DeviceId: String
          _tmpResult_DeviceId = _stmt.getText(_columnIndexOfResult_DeviceID)
          val _tmpResult_UpdateTime: Instant
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfResult_UpdateTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfResult_UpdateTime)
          }
          // UpdateTime is read as a nullable Long and passed to the converter. If the converter
          // returns null, error throws IllegalStateException, which aborts the whole call rather
          // than skipping that row.
          val _tmpInstant: Instant? = __dateTimeConverters.toInstant(_tmp_1)
          if (_tmpInstant == null) {
            error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
          } else {
            _tmpResult_UpdateTime = _tmpInstant
          }
          _tmpResult =
              ResultTblModel(_tmpResult_ResultId,_tmpResult_GameId,_tmpResult_IsCommission,_tmpResult_IsActive,_tmpResult_Amount,_tmpResult_IsVisible,_tmpResult_Team1,_tmpResult_Team2,_tmpResult_Team3,_tmpResult_Winner,_tmpResult_ResultDate,_tmpResult_DeviceId,_tmpResult_UpdateTime)
          // Each joined row becomes one pair of the transaction and its result.
          _item = TransactionWithResult(_tmpTransaction,_tmpResult)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Soft-deletes one party's transactions for one result: it sets IsDelete to 1 and stamps
   * DeleteTime, and the rows stay in the table.
   */
  public override suspend fun markDeleted(
    partyId: String,
    resultId: String,
    deleteTime: String,
  ): Int {
    // The IsDelete = 0 filter keeps earlier DeleteTime stamps. A second call for the same party
    // and result changes nothing and returns 0.
    val _sql: String =
        "UPDATE TransactionTBL SET IsDelete = 1 , DeleteTime = ? WHERE PartyID = ? AND ResultID = ? AND IsDelete = 0"
    // Runs read-write in a transaction, so the UPDATE and the change count are read on the same
    // connection.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholders are bound in SQL order: deleteTime for the SET clause, then partyId and
        // resultId for the WHERE clause.
        _stmt.bindText(_argIndex, deleteTime)
        _argIndex = 2
        _stmt.bindText(_argIndex, partyId)
        _argIndex = 3
        _stmt.bindText(_argIndex, resultId)
        // One step runs the UPDATE. getTotalChangedRows then reads the connection's change count,
        // for example 3 when three undeleted rows match.
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs caller-supplied SQL. The query's binding function fills its placeholders before stepping,
   * and every row goes through the tolerant converter, so the SELECT may leave out columns that
   * have defaults.
   */
  public override suspend fun getByRawQuery(query: RoomRawQuery): List<TransactionTblModel> {
    val _sql: String = query.sql
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        query.getBindingFunction().invoke(_stmt)
        val _result: MutableList<TransactionTblModel> = mutableListOf()
        while (_stmt.step()) {
          val _item: TransactionTblModel
          // The converter looks up column indexes by name again for every row, so it works with
          // whatever column set the raw SQL returns.
          _item = __entityStatementConverter_comTelbevelLoginDemoDataMatchTransactionTblModel(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Maps only the first row the raw query yields and returns null when it yields none. Any
   * ordering or LIMIT must be in the caller's SQL.
   */
  public override suspend fun getLatestByRawQuery(query: RoomRawQuery): TransactionTblModel? {
    val _sql: String = query.sql
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Binding happens after prepare and before the first step, because the statement must
        // exist before its placeholders can be filled.
        query.getBindingFunction().invoke(_stmt)
        val _result: TransactionTblModel?
        if (_stmt.step()) {
          _result = __entityStatementConverter_comTelbevelLoginDemoDataMatchTransactionTblModel(_stmt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeByRawQuery(query: RoomRawQuery): Flow<List<TransactionTblModel>> {
    val _sql: String = query.sql
    // Reruns the raw SQL whenever TransactionTBL changes. If the raw SQL also reads other tables,
    // changes to only those tables emit nothing.
    return createFlow(__db, false, arrayOf("TransactionTBL")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        query.getBindingFunction().invoke(_stmt)
        val _result: MutableList<TransactionTblModel> = mutableListOf()
        while (_stmt.step()) {
          val _item: TransactionTblModel
          _item = __entityStatementConverter_comTelbevelLoginDemoDataMatchTransactionTblModel(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Reads the current row of a raw query; columns absent from the result fall back to defaults
  // where the field allows it, otherwise an error is raised.
  private fun __entityStatementConverter_comTelbevelLoginDemoDataMatchTransactionTblModel(statement: SQLiteStatement): TransactionTblModel {
    val _entity: TransactionTblModel
    // getColumnIndex returns -1 for a column absent from the result instead of throwing, and every
    // field below checks for -1 first.
    val _columnIndexOfTransactionId: Int = getColumnIndex(statement, "TransactionID")
    val _columnIndexOfPartyId: Int = getColumnIndex(statement, "PartyID")
    val _columnIndexOfResultId: Int = getColumnIndex(statement, "ResultID")
    val _columnIndexOfAmount: Int = getColumnIndex(statement, "Amount")
    val _columnIndexOfRate: Int = getColumnIndex(statement, "Rate")
    val _columnIndexOfWinner: Int = getColumnIndex(statement, "Winner")
    val _columnIndexOfIsLagai: Int = getColumnIndex(statement, "IsLagai")
    val _columnIndexOfTransactionTime: Int = getColumnIndex(statement, "TransactionTime")
    val _columnIndexOfIsVerified: Int = getColumnIndex(statement, "IsVerified")
    val _columnIndexOfDeviceId: Int = getColumnIndex(statement, "DeviceID")
    val _columnIndexOfIsUpdate: Int = getColumnIndex(statement, "IsUpdate")
    val _columnIndexOfIsDelete: Int = getColumnIndex(statement, "IsDelete")
    val _columnIndexOfDeleteTime: Int = getColumnIndex(statement, "DeleteTime")
    val _columnIndexOfUpdateTime: Int = getColumnIndex(statement, "UpdateTime")
    val _tmpTransactionId: String
    // TransactionID, PartyID, ResultID, DeviceID, DeleteTime and UpdateTime have no default.
    // Leaving any of them out of the raw SELECT throws IllegalStateException for the row.
    if (_columnIndexOfTransactionId == -1) {
      error("Missing column 'TransactionID' for a NON-NULL value, column not found in result.")
    } else {
      _tmpTransactionId = statement.getText(_columnIndexOfTransactionId)
    }
    val _tmpPartyId: String
    if (_columnIndexOfPartyId == -1) {
      error("Missing column 'PartyID' for a NON-NULL value, column not found in result.")
    } else {
      _tmpPartyId = statement.getText(_columnIndexOfPartyId)
    }
    val _tmpResultId: String
    if (_columnIndexOfResultId == -1) {
      error("Missing column 'ResultID' for a NON-NULL value, column not found in result.")
    } else {
      _tmpResultId = statement.getText(_columnIndexOfResultId)
    }
    val _tmpAmount: Double
    // A missing Amount or Rate becomes 0.0, and a missing IsLagai, IsVerified, IsUpdate or
    // IsDelete becomes 0.
    if (_columnIndexOfAmount == -1) {
      _tmpAmount = 0.0
    } else {
      _tmpAmount = statement.getDouble(_columnIndexOfAmount)
    }
    val _tmpRate: Double
    if (_columnIndexOfRate == -1) {
      _tmpRate = 0.0
    } else {
      _tmpRate = statement.getDouble(_columnIndexOfRate)
    }
    val _tmpWinner: String?
    if (_columnIndexOfWinner == -1) {
      _tmpWinner = null
    } else {
      if (statement.isNull(_columnIndexOfWinner)) {
        _tmpWinner = null
      } else {
        _tmpWinner = statement.getText(_columnIndexOfWinner)
      }
    }
    val _tmpIsLagai: Int
    if (_columnIndexOfIsLagai == -1) {
      _tmpIsLagai = 0
    } else {
      _tmpIsLagai = statement.getLong(_columnIndexOfIsLagai).toInt()
    }
    val _tmpTransactionTime: String?
    if (_columnIndexOfTransactionTime == -1) {
      _tmpTransactionTime = null
    } else {
      if (statement.isNull(_columnIndexOfTransactionTime)) {
        _tmpTransactionTime = null
      } else {
        _tmpTransactionTime = statement.getText(_columnIndexOfTransactionTime)
      }
    }
    val _tmpIsVerified: Int
    if (_columnIndexOfIsVerified == -1) {
      _tmpIsVerified = 0
    } else {
      _tmpIsVerified = statement.getLong(_columnIndexOfIsVerified).toInt()
    }
    val _tmpDeviceId: String
    if (_columnIndexOfDeviceId == -1) {
      error("Missing column 'DeviceID' for a NON-NULL value, column not found in result.")
    } else {
      _tmpDeviceId = statement.getText(_columnIndexOfDeviceId)
    }
    val _tmpIsUpdate: Int
    if (_columnIndexOfIsUpdate == -1) {
      _tmpIsUpdate = 0
    } else {
      _tmpIsUpdate = statement.getLong(_columnIndexOfIsUpdate).toInt()
    }
    val _tmpIsDelete: Int
    if (_columnIndexOfIsDelete == -1) {
      _tmpIsDelete = 0
    } else {
      _tmpIsDelete = statement.getLong(_columnIndexOfIsDelete).toInt()
    }
    val _tmpDeleteTime: String
    if (_columnIndexOfDeleteTime == -1) {
      error("Missing column 'DeleteTime' for a NON-NULL value, column not found in result.")
    } else {
      _tmpDeleteTime = statement.getText(_columnIndexOfDeleteTime)
    }
    val _tmpUpdateTime: String
    if (_columnIndexOfUpdateTime == -1) {
      error("Missing column 'UpdateTime' for a NON-NULL value, column not found in result.")
    } else {
      _tmpUpdateTime = statement.getText(_columnIndexOfUpdateTime)
    }
    _entity =
        TransactionTblModel(_tmpTransactionId,_tmpPartyId,_tmpResultId,_tmpAmount,_tmpRate,_tmpWinner,_tmpIsLagai,_tmpTransactionTime,_tmpIsVerified,_tmpDeviceId,_tmpIsUpdate,_tmpIsDelete,_tmpDeleteTime,_tmpUpdateTime)
    return _entity
  }

  public companion object {
    /**
     * Always returns an empty list.
     */
    public fun getTypes(): List<KClass<*>> = emptyList()
  }
}
