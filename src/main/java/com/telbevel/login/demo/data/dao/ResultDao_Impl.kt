package com.telbevel.login.demo.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.util.DateTimeConverters
import kotlin.reflect.KClass
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO implementation for ResultTBL; UpdateTime is stored as epoch milliseconds through
 * DateTimeConverters.
 */
public class ResultDao_Impl(
  __db: RoomDatabase,
) : ResultDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfResultTblModel: EntityInsertAdapter<ResultTblModel>

  private val __updateAdapterOfResultTblModel: EntityDeleteOrUpdateAdapter<ResultTblModel>

  private val __dateTimeConverters: DateTimeConverters = DateTimeConverters()
  init {
    this.__db = __db
    this.__insertAdapterOfResultTblModel = object : EntityInsertAdapter<ResultTblModel>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ResultTBL` (`ResultID`,`GameID`,`IsCommission`,`IsActive`,`Amount`,`IsVisible`,`Team1`,`Team2`,`Team3`,`Winner`,`ResultDate`,`DeviceID`,`UpdateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, `entity`: ResultTblModel) {
        __bindResultTblModel(statement, `entity`)
      }
    }
    this.__updateAdapterOfResultTblModel = object : EntityDeleteOrUpdateAdapter<ResultTblModel>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `ResultTBL` SET `ResultID` = ?,`GameID` = ?,`IsCommission` = ?,`IsActive` = ?,`Amount` = ?,`IsVisible` = ?,`Team1` = ?,`Team2` = ?,`Team3` = ?,`Winner` = ?,`ResultDate` = ?,`DeviceID` = ?,`UpdateTime` = ? WHERE `ResultID` = ?"

      protected override fun bind(statement: SQLiteStatement, `entity`: ResultTblModel) {
        __bindResultTblModel(statement, `entity`)
        statement.bindText(14, `entity`.resultId)
      }
    }
  }

  // Positions 1 to 13 follow the column order of the INSERT and of the UPDATE's SET list.
  private fun __bindResultTblModel(statement: SQLiteStatement, `entity`: ResultTblModel) {
    statement.bindText(1, `entity`.resultId)
    statement.bindLong(2, `entity`.gameId.toLong())
    val _tmpIsCommission: Int? = `entity`.isCommission
    if (_tmpIsCommission == null) statement.bindNull(3) else statement.bindLong(3, _tmpIsCommission.toLong())
    val _tmpIsActive: Int? = `entity`.isActive
    if (_tmpIsActive == null) statement.bindNull(4) else statement.bindLong(4, _tmpIsActive.toLong())
    val _tmpAmount: Double? = `entity`.amount
    if (_tmpAmount == null) statement.bindNull(5) else statement.bindDouble(5, _tmpAmount)
    val _tmpIsVisible: Int? = `entity`.isVisible
    if (_tmpIsVisible == null) statement.bindNull(6) else statement.bindLong(6, _tmpIsVisible.toLong())
    val _tmpTeam1: String? = `entity`.team1
    if (_tmpTeam1 == null) statement.bindNull(7) else statement.bindText(7, _tmpTeam1)
    val _tmpTeam2: String? = `entity`.team2
    if (_tmpTeam2 == null) statement.bindNull(8) else statement.bindText(8, _tmpTeam2)
    val _tmpTeam3: String? = `entity`.team3
    if (_tmpTeam3 == null) statement.bindNull(9) else statement.bindText(9, _tmpTeam3)
    val _tmpWinner: String? = `entity`.winnerTeam
    if (_tmpWinner == null) statement.bindNull(10) else statement.bindText(10, _tmpWinner)
    val _tmpResultDate: String? = `entity`.resultDate
    if (_tmpResultDate == null) statement.bindNull(11) else statement.bindText(11, _tmpResultDate)
    statement.bindText(12, `entity`.deviceId)
    val _tmpUpdateTime: Long? = __dateTimeConverters.fromInstant(`entity`.updateTime)
    if (_tmpUpdateTime == null) statement.bindNull(13) else statement.bindLong(13, _tmpUpdateTime)
  }

  public override suspend fun insert(result: ResultTblModel): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfResultTblModel.insertAndReturnId(_connection, result)
  }

  public override suspend fun insertList(results: List<ResultTblModel>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfResultTblModel.insertAndReturnIdsList(_connection, results)
  }

  public override suspend fun update(result: ResultTblModel): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfResultTblModel.handle(_connection, result)
    _result
  }

  public override suspend fun updateList(results: List<ResultTblModel>): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfResultTblModel.handleMultiple(_connection, results)
    _result
  }

  public override suspend fun updateCommission(resultId: String, isCommi: Int): Int {
    val _sql: String = "UPDATE ResultTBL SET IsCommission = ? WHERE ResultID = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, isCommi.toLong())
        _stmt.bindText(2, resultId)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(resultId: String): ResultTblModel {
    val _sql: String = "SELECT * FROM ResultTBL WHERE ResultID = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, resultId)
        if (_stmt.step()) {
          __entityStatementConverterOfResultTblModel(_stmt)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.telbevel.login.demo.data.match.ResultTblModel>.")
        }
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeById(resultId: String): Flow<ResultTblModel?> {
    val _sql: String = "SELECT * FROM ResultTBL WHERE ResultID = ? LIMIT 1"
    return createFlow(__db, false, arrayOf("ResultTBL")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, resultId)
        if (_stmt.step()) __entityStatementConverterOfResultTblModel(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllAscending(): List<ResultTblModel> =
      __queryList("SELECT * FROM ResultTBL ORDER BY ResultDate ASC")

  public override suspend fun getAllDescending(): List<ResultTblModel> =
      __queryList("SELECT * FROM ResultTBL ORDER BY ResultDate DESC")

  private suspend fun __queryList(_sql: String): List<ResultTblModel> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: MutableList<ResultTblModel> = mutableListOf()
      while (_stmt.step()) {
        _result.add(__entityStatementConverterOfResultTblModel(_stmt))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override fun observeRawQuery(query: RoomRawQuery): Flow<List<ResultTblModel>> {
    val _sql: String = query.sql
    // Only ResultTBL is watched, the table named in observedEntities.
    return createFlow(__db, false, arrayOf("ResultTBL")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        query.getBindingFunction().invoke(_stmt)
        val _result: MutableList<ResultTblModel> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverterOfResultTblModel(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Columns absent from the result fall back to null or 0 where the field allows it; a missing
  // ResultID or DeviceID is an error.
  private fun __entityStatementConverterOfResultTblModel(statement: SQLiteStatement): ResultTblModel {
    fun index(name: String): Int = getColumnIndex(statement, name)
    fun intOrNull(i: Int): Int? = if (i == -1 || statement.isNull(i)) null else statement.getLong(i).toInt()
    fun textOrNull(i: Int): String? = if (i == -1 || statement.isNull(i)) null else statement.getText(i)
    fun text(name: String): String {
      val i = index(name)
      if (i == -1) error("Missing column '$name' for a NON-NULL value, column not found in result.")
      return statement.getText(i)
    }
    val _amountIndex: Int = index("Amount")
    val _updateTimeIndex: Int = index("UpdateTime")
    val _updateTimeMillis: Long? = if (_updateTimeIndex == -1 || statement.isNull(_updateTimeIndex)) null else statement.getLong(_updateTimeIndex)
    val _updateTime: Instant = __dateTimeConverters.toInstant(_updateTimeMillis)
      ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
    return ResultTblModel(
      text("ResultID"),
      intOrNull(index("GameID")) ?: 0,
      intOrNull(index("IsCommission")),
      intOrNull(index("IsActive")),
      if (_amountIndex == -1 || statement.isNull(_amountIndex)) null else statement.getDouble(_amountIndex),
      intOrNull(index("IsVisible")),
      textOrNull(index("Team1")),
      textOrNull(index("Team2")),
      textOrNull(index("Team3")),
      textOrNull(index("Winner")),
      textOrNull(index("ResultDate")),
      text("DeviceID"),
      _updateTime
    )
  }

  public companion object {
    public fun getDependencies(): List<KClass<*>> = emptyList()
  }
}
