/*
 * Reads and writes party records in PartyTBL for the PartyDao interface, and for some queries
 * joins them with PartyGameTBL. Writes go through entity adapters held as fields.
 * performSuspending runs each write on the shared RoomDatabase inside a transaction. Reads prepare
 * a SQLiteStatement, look up column indexes by name, step through the rows and map each one to a
 * PartyModel or PartyWithGame, then close the statement in a finally block. The observe methods
 * wrap that mapping in createFlow so the query runs again when either table changes, while the
 * suspend getters run it once. In the joined queries every game column carries a game_ prefix,
 * which keeps the party half and the game half of a row apart.
 */
package com.telbevel.login.demo.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * All work goes through the one RoomDatabase passed in at construction. The class caches no rows,
 * so each call or flow emission reads the tables as they stand at that moment.
 */
public class PartyDao_Impl(
  __db: RoomDatabase,
) : PartyDao {
  /**
   * This property has no initializer and is set in the init block. There the constructor parameter
   * of the same name shadows it, so the assignment must go through this.
   */
  private val __db: RoomDatabase

  /**
   * Insert adapter for PartyModel. It binds the entity's fields to an INSERT on PartyTBL. The
   * conflict behaviour lives in PartyDaoImplClosure, not here.
   */
  private val __insertAdapterOfPartyModel: EntityInsertAdapter<PartyModel> =
      PartyDaoImplClosure()

  /**
   * Update adapter used by both updateParty and updateParties. It supplies the UPDATE statement
   * and decides which stored row each entity targets. Its handle calls return how many rows
   * changed.
   */
  private val __updateAdapterOfPartyModel: EntityDeleteOrUpdateAdapter<PartyModel> =
      PartyDaoImplClosure3()

  /**
   * Delete adapter for PartyModel, built the same way as the other two adapters, with no database
   * argument.
   */
  private val __deleteAdapterOfPartyModel: EntityDeleteOrUpdateAdapter<PartyModel> =
      PartyDaoImplClosure2()

  /**
   * Kotlin runs property initializers and init blocks in declaration order, so the three adapters
   * already exist when __db is assigned. They are built without the database; only the methods
   * below pass __db on, through performSuspending and createFlow.
   */
  init {
    this.__db = __db
  }

  /**
   * Runs as a write (isReadOnly false, inTransaction true) and returns the row id that the insert
   * adapter reports for this single entity. The adapter, not this method, decides what happens
   * when the row already exists.
   */
  public override suspend fun insertParty(party: PartyModel): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPartyModel.insertAndReturnId(_connection, party)
  }

  /**
   * Inserts the whole list inside one transaction, so if any element throws, the rows already
   * written in the same call are rolled back. The returned ids follow the order of the input list,
   * one per entity.
   */
  public override suspend fun insertParties(parties: List<PartyModel>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPartyModel.insertAndReturnIdsList(_connection, parties)
  }

  /**
   * Returns the number of rows the update adapter reports as changed. A result of 0 means no
   * stored row matched the given party, and nothing is written in that case. The counter starts at
   * zero and is added to exactly once.
   */
  public override suspend fun updateParty(party: PartyModel): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // handle binds this one entity to the adapter's UPDATE and executes it on the connection
    // supplied by performSuspending, so the write happens inside the transaction opened for this
    // call.
    _result += __updateAdapterOfPartyModel.handle(_connection, party)
    _result
  }

  /**
   * Applies every update in one transaction and returns the summed changed-row count. For example,
   * three parties of which two match stored rows give 2. An exception partway through rolls back
   * the earlier updates of the same call.
   */
  public override suspend fun updateParties(parties: List<PartyModel>): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // handleMultiple runs the UPDATE once per list element and adds up the per-row counts. An
    // empty list therefore leaves _result at 0.
    _result += __updateAdapterOfPartyModel.handleMultiple(_connection, parties)
    _result
  }

  /**
   * Emits the list of parties with their game settings, sorted by PartyName ascending, and emits
   * it again whenever PartyTBL or PartyGameTBL changes. The WHERE clause leaves out parties whose
   * PartyID is '1' or '2'. Because of the LEFT JOIN, a party with no game row still appears once
   * with a null game, and a party with two matching game rows appears twice.
   */
  public override fun observePartiesWithGames(): Flow<List<PartyWithGame>> {
    // trimMargin strips each line's leading whitespace up to and including the '|' and drops the
    // blank first and last lines. The game columns are renamed with a game_ prefix because pt.*
    // already yields PartyID and DeviceID; without the aliases, two columns of the same name would
    // make the lookups by name below ambiguous.
    val _sql: String = """
        |
        |SELECT 
        |    pt.*,
        |    g.PartyGameID as game_PartyGameID,
        |    g.PartyID as game_PartyID,
        |    g.MatchCommission as game_MatchCommission,
        |    g.SessionCommission as game_SessionCommission,
        |    g.TestCommission as game_TestCommission,
        |    g.IsTakeCommission as game_IsTakeCommission,
        |    g.TPID as game_TPID,
        |    g.TPMatchCommi as game_TPMatchCommi,
        |    g.TPSessionCommi as game_TPSessionCommi,
        |    g.TPTestCommi as game_TPTestCommi,
        |    g.IsEntryViseLoss as game_IsEntryViseLoss,
        |    g.TPBhag as game_TPBhag,
        |    g.IsCommiWithPatti as game_IsCommiWithPatti,
        |    g.DeviceID as game_DeviceID
        |FROM PartyTBL pt
        |LEFT JOIN PartyGameTBL g ON pt.PartyID = g.PartyID
        |    WHERE pt.PartyID NOT IN ('1', '2')
        |    ORDER BY pt.PartyName ASC
        |    
        """.trimMargin()
    // createFlow (inTransaction false) runs the block on a connection and runs it again each time
    // one of the two listed tables is invalidated. Leaving a table out of the array would stop
    // emissions for changes to that table. Each run prepares a fresh statement and builds a new
    // list.
    return createFlow(__db, false, arrayOf("PartyTBL", "PartyGameTBL")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the statement even when a lookup below throws or a row fails to
      // map, so a failing run does not leave its prepared statement open.
      try {
        // Column indexes are looked up once by name, before any row is stepped, and reused for
        // every row. getColumnIndexOrThrow throws if a name is absent, so a column renamed in the
        // SQL but not here fails on the first run instead of reading the wrong column.
        val _columnIndexOfPartyID: Int = getColumnIndexOrThrow(_stmt, "PartyID")
        val _columnIndexOfPartyName: Int = getColumnIndexOrThrow(_stmt, "PartyName")
        val _columnIndexOfPartyDate: Int = getColumnIndexOrThrow(_stmt, "PartyDate")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "Remarks")
        val _columnIndexOfIsTP: Int = getColumnIndexOrThrow(_stmt, "IsTP")
        val _columnIndexOfIsTestMatchCommiGet: Int = getColumnIndexOrThrow(_stmt,
            "IsTestMatchCommiGet")
        val _columnIndexOfPartyCode: Int = getColumnIndexOrThrow(_stmt, "PartyCode")
        val _columnIndexOfDeviceID: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _columnIndexOfLimitAmount: Int = getColumnIndexOrThrow(_stmt, "LimitAmount")
        val _columnIndexOfIsLimited: Int = getColumnIndexOrThrow(_stmt, "IsLimited")
        // From here on the lookups use the game_ aliases from the SELECT. The _1 suffix marks the
        // game copies of PartyID and DeviceID, which are different columns from the party's
        // PartyID and DeviceID found above.
        val _columnIndexOfPartyGameID: Int = getColumnIndexOrThrow(_stmt, "game_PartyGameID")
        val _columnIndexOfPartyID_1: Int = getColumnIndexOrThrow(_stmt, "game_PartyID")
        val _columnIndexOfMatchCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_MatchCommission")
        val _columnIndexOfSessionCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_SessionCommission")
        val _columnIndexOfTestCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_TestCommission")
        val _columnIndexOfIsTakeCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_IsTakeCommission")
        val _columnIndexOfTPID: Int = getColumnIndexOrThrow(_stmt, "game_TPID")
        val _columnIndexOfTPMatchCommi: Int = getColumnIndexOrThrow(_stmt,
            "game_TPMatchCommi")
        val _columnIndexOfTPSessionCommi: Int = getColumnIndexOrThrow(_stmt,
            "game_TPSessionCommi")
        val _columnIndexOfTPTestCommi: Int = getColumnIndexOrThrow(_stmt, "game_TPTestCommi")
        val _columnIndexOfIsEntryViseLoss: Int = getColumnIndexOrThrow(_stmt,
            "game_IsEntryViseLoss")
        val _columnIndexOfTPBhag: Int = getColumnIndexOrThrow(_stmt, "game_TPBhag")
        val _columnIndexOfIsCommiWithPatti: Int = getColumnIndexOrThrow(_stmt,
            "game_IsCommiWithPatti")
        val _columnIndexOfDeviceID_1: Int = getColumnIndexOrThrow(_stmt, "game_DeviceID")
        // Rows are added in the order the statement returns them, so the ORDER BY in the SQL alone
        // decides the list order. If no party passes the WHERE clause, the flow emits an empty
        // list.
        val _result: MutableList<PartyWithGame> = mutableListOf()
        // step returns true while a row is available and false once the result is used up, which
        // ends the loop.
        while (_stmt.step()) {
          // A party object is built unless all ten party columns are NULL together; a single
          // non-null column is enough. The rows come from PartyTBL, so a stored party reaches the
          // null branch only if every one of its ten columns is NULL.
          val _tmpParty: PartyModel?
          if (!(_stmt.isNull(_columnIndexOfPartyID) && _stmt.isNull(_columnIndexOfPartyName) &&
              _stmt.isNull(_columnIndexOfPartyDate) && _stmt.isNull(_columnIndexOfRemarks) &&
              _stmt.isNull(_columnIndexOfIsTP) && _stmt.isNull(_columnIndexOfIsTestMatchCommiGet) &&
              _stmt.isNull(_columnIndexOfPartyCode) && _stmt.isNull(_columnIndexOfDeviceID) &&
              _stmt.isNull(_columnIndexOfLimitAmount) && _stmt.isNull(_columnIndexOfIsLimited))) {
            // PartyID and DeviceID are read with getText and no NULL check, matching the non-null
            // String parameters of PartyModel. Every other party column is tested with isNull
            // first and becomes a Kotlin null when empty.
            val _tmpPartyID: String
            _tmpPartyID = _stmt.getText(_columnIndexOfPartyID)
            val _tmpPartyName: String?
            if (_stmt.isNull(_columnIndexOfPartyName)) {
              _tmpPartyName = null
            } else {
              _tmpPartyName = _stmt.getText(_columnIndexOfPartyName)
            }
            val _tmpPartyDate: String?
            if (_stmt.isNull(_columnIndexOfPartyDate)) {
              _tmpPartyDate = null
            } else {
              _tmpPartyDate = _stmt.getText(_columnIndexOfPartyDate)
            }
            val _tmpRemarks: String?
            if (_stmt.isNull(_columnIndexOfRemarks)) {
              _tmpRemarks = null
            } else {
              _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
            }
            // Integer columns come back as Long and are narrowed with toInt, which keeps only the
            // low 32 bits. For example, a stored 4294967297 becomes 1.
            val _tmpIsTP: Int?
            if (_stmt.isNull(_columnIndexOfIsTP)) {
              _tmpIsTP = null
            } else {
              _tmpIsTP = _stmt.getLong(_columnIndexOfIsTP).toInt()
            }
            val _tmpIsTestMatchCommiGet: Int?
            if (_stmt.isNull(_columnIndexOfIsTestMatchCommiGet)) {
              _tmpIsTestMatchCommiGet = null
            } else {
              _tmpIsTestMatchCommiGet = _stmt.getLong(_columnIndexOfIsTestMatchCommiGet).toInt()
            }
            val _tmpPartyCode: String?
            if (_stmt.isNull(_columnIndexOfPartyCode)) {
              _tmpPartyCode = null
            } else {
              _tmpPartyCode = _stmt.getText(_columnIndexOfPartyCode)
            }
            val _tmpDeviceID: String
            _tmpDeviceID = _stmt.getText(_columnIndexOfDeviceID)
            // LimitAmount is read as a Double when present. A NULL stays null here; it does not
            // become 0.0.
            val _tmpLimitAmount: Double?
            if (_stmt.isNull(_columnIndexOfLimitAmount)) {
              _tmpLimitAmount = null
            } else {
              _tmpLimitAmount = _stmt.getDouble(_columnIndexOfLimitAmount)
            }
            val _tmpIsLimited: Int?
            if (_stmt.isNull(_columnIndexOfIsLimited)) {
              _tmpIsLimited = null
            } else {
              _tmpIsLimited = _stmt.getLong(_columnIndexOfIsLimited).toInt()
            }
            // The arguments are positional, so their order must follow PartyModel's constructor.
            // Swapping two String arguments here would still compile but would put values in the
            // wrong fields.
            _tmpParty = PartyModel(_tmpPartyID,_tmpPartyName,_tmpPartyDate,_tmpRemarks,_tmpIsTP,_tmpIsTestMatchCommiGet,_tmpPartyCode,_tmpDeviceID,_tmpLimitAmount,_tmpIsLimited)
          } else {
            _tmpParty = null
          }
          // When the LEFT JOIN finds no game row, SQL fills every game_ column with NULL, and this
          // all-NULL test turns that into a null game. A single non-null game column is enough to
          // build a full PartyGameModel.
          val _tmpGame: PartyGameModel?
          if (!(_stmt.isNull(_columnIndexOfPartyGameID) && _stmt.isNull(_columnIndexOfPartyID_1) &&
              _stmt.isNull(_columnIndexOfMatchCommission) &&
              _stmt.isNull(_columnIndexOfSessionCommission) &&
              _stmt.isNull(_columnIndexOfTestCommission) &&
              _stmt.isNull(_columnIndexOfIsTakeCommission) && _stmt.isNull(_columnIndexOfTPID) &&
              _stmt.isNull(_columnIndexOfTPMatchCommi) && _stmt.isNull(_columnIndexOfTPSessionCommi)
              && _stmt.isNull(_columnIndexOfTPTestCommi) &&
              _stmt.isNull(_columnIndexOfIsEntryViseLoss) && _stmt.isNull(_columnIndexOfTPBhag) &&
              _stmt.isNull(_columnIndexOfIsCommiWithPatti) &&
              _stmt.isNull(_columnIndexOfDeviceID_1))) {
            // Unlike the party half, most game fields are read with no isNull check, because the
            // PartyGameModel parameters they feed are non-nullable. The check only guards the
            // whole game object, through the all-NULL test above.
            val _tmpPartyGameID: String
            _tmpPartyGameID = _stmt.getText(_columnIndexOfPartyGameID)
            val _tmpPartyID_1: String
            _tmpPartyID_1 = _stmt.getText(_columnIndexOfPartyID_1)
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
            // IsEntryViseLoss is the only game field guarded by isNull, because it is the only
            // nullable parameter of PartyGameModel. It follows the same pattern as the party's
            // optional columns.
            val _tmpIsEntryViseLoss: Int?
            if (_stmt.isNull(_columnIndexOfIsEntryViseLoss)) {
              _tmpIsEntryViseLoss = null
            } else {
              _tmpIsEntryViseLoss = _stmt.getLong(_columnIndexOfIsEntryViseLoss).toInt()
            }
            // TPBhag, like the commission values above, is read as a Double with no NULL branch.
            val _tmpTPBhag: Double
            _tmpTPBhag = _stmt.getDouble(_columnIndexOfTPBhag)
            val _tmpIsCommiWithPatti: Int
            _tmpIsCommiWithPatti = _stmt.getLong(_columnIndexOfIsCommiWithPatti).toInt()
            val _tmpDeviceID_1: String
            _tmpDeviceID_1 = _stmt.getText(_columnIndexOfDeviceID_1)
            // Fourteen positional arguments follow PartyGameModel's parameter order. _tmpPartyID_1
            // is the game row's own PartyID; the join condition makes it equal to the party's
            // PartyID whenever a game row is present.
            _tmpGame =
                PartyGameModel(_tmpPartyGameID,_tmpPartyID_1,_tmpMatchCommission,_tmpSessionCommission,_tmpTestCommission,_tmpIsTakeCommission,_tmpTPID,_tmpTPMatchCommi,_tmpTPSessionCommi,_tmpTPTestCommi,_tmpIsEntryViseLoss,_tmpTPBhag,_tmpIsCommiWithPatti,_tmpDeviceID_1)
          } else {
            _tmpGame = null
          }
          // One PartyWithGame is added per joined row, so the list can hold more entries than
          // there are parties.
          _result.add(PartyWithGame(_tmpParty,_tmpGame))
        }
        // The finished list becomes this run's result; the flow emits it and starts a new list on
        // the next invalidation.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same join and mapping as observePartiesWithGames, but the WHERE clause also requires pt.IsTP =
   * 0. Under SQL comparison rules a NULL IsTP is not equal to 0, so parties with a NULL IsTP are
   * dropped along with those holding any non-zero value. For example, parties with IsTP 0, 1 and
   * NULL yield only the first.
   */
  public override fun observeActivePartiesWithGames(): Flow<List<PartyWithGame>> {
    // IsTP comes from the party side of the join, so all the joined rows of one party pass or fail
    // the filter together. A party never appears with only some of its games.
    val _sql: String = """
        |
        |SELECT 
        |    pt.*,
        |    g.PartyGameID as game_PartyGameID,
        |    g.PartyID as game_PartyID,
        |    g.MatchCommission as game_MatchCommission,
        |    g.SessionCommission as game_SessionCommission,
        |    g.TestCommission as game_TestCommission,
        |    g.IsTakeCommission as game_IsTakeCommission,
        |    g.TPID as game_TPID,
        |    g.TPMatchCommi as game_TPMatchCommi,
        |    g.TPSessionCommi as game_TPSessionCommi,
        |    g.TPTestCommi as game_TPTestCommi,
        |    g.IsEntryViseLoss as game_IsEntryViseLoss,
        |    g.TPBhag as game_TPBhag,
        |    g.IsCommiWithPatti as game_IsCommiWithPatti,
        |    g.DeviceID as game_DeviceID
        |FROM PartyTBL pt
        |LEFT JOIN PartyGameTBL g ON pt.PartyID = g.PartyID
        |    WHERE pt.PartyID NOT IN ('1', '2') AND pt.IsTP = 0
        |    ORDER BY pt.PartyName ASC
        |    
        """.trimMargin()
    // Also watches PartyGameTBL, even though the filter only reads PartyTBL, so a change to a game
    // row still updates the game half of the emitted entries. A write that changes a party's IsTP
    // can add the party to, or remove it from, the next emitted list.
    return createFlow(__db, false, arrayOf("PartyTBL", "PartyGameTBL")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement belongs to this one run of the block. It is closed before the list is
      // returned, so nothing from one emission is carried into the next.
      try {
        // These lookups repeat the ones in observePartiesWithGames. The SELECT list is identical,
        // so the same names must resolve here.
        val _columnIndexOfPartyID: Int = getColumnIndexOrThrow(_stmt, "PartyID")
        val _columnIndexOfPartyName: Int = getColumnIndexOrThrow(_stmt, "PartyName")
        val _columnIndexOfPartyDate: Int = getColumnIndexOrThrow(_stmt, "PartyDate")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "Remarks")
        val _columnIndexOfIsTP: Int = getColumnIndexOrThrow(_stmt, "IsTP")
        val _columnIndexOfIsTestMatchCommiGet: Int = getColumnIndexOrThrow(_stmt,
            "IsTestMatchCommiGet")
        val _columnIndexOfPartyCode: Int = getColumnIndexOrThrow(_stmt, "PartyCode")
        val _columnIndexOfDeviceID: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _columnIndexOfLimitAmount: Int = getColumnIndexOrThrow(_stmt, "LimitAmount")
        val _columnIndexOfIsLimited: Int = getColumnIndexOrThrow(_stmt, "IsLimited")
        val _columnIndexOfPartyGameID: Int = getColumnIndexOrThrow(_stmt, "game_PartyGameID")
        val _columnIndexOfPartyID_1: Int = getColumnIndexOrThrow(_stmt, "game_PartyID")
        val _columnIndexOfMatchCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_MatchCommission")
        val _columnIndexOfSessionCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_SessionCommission")
        val _columnIndexOfTestCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_TestCommission")
        val _columnIndexOfIsTakeCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_IsTakeCommission")
        val _columnIndexOfTPID: Int = getColumnIndexOrThrow(_stmt, "game_TPID")
        val _columnIndexOfTPMatchCommi: Int = getColumnIndexOrThrow(_stmt,
            "game_TPMatchCommi")
        val _columnIndexOfTPSessionCommi: Int = getColumnIndexOrThrow(_stmt,
            "game_TPSessionCommi")
        val _columnIndexOfTPTestCommi: Int = getColumnIndexOrThrow(_stmt, "game_TPTestCommi")
        val _columnIndexOfIsEntryViseLoss: Int = getColumnIndexOrThrow(_stmt,
            "game_IsEntryViseLoss")
        val _columnIndexOfTPBhag: Int = getColumnIndexOrThrow(_stmt, "game_TPBhag")
        val _columnIndexOfIsCommiWithPatti: Int = getColumnIndexOrThrow(_stmt,
            "game_IsCommiWithPatti")
        val _columnIndexOfDeviceID_1: Int = getColumnIndexOrThrow(_stmt, "game_DeviceID")
        // The list is filled in PartyName ascending order. The ORDER BY has no tie-breaker, so
        // parties that share a name have no fixed order relative to each other.
        val _result: MutableList<PartyWithGame> = mutableListOf()
        while (_stmt.step()) {
          // Party half of the row. It is built unless every party column is NULL, using the same
          // rule as in the other joined queries.
          val _tmpParty: PartyModel?
          if (!(_stmt.isNull(_columnIndexOfPartyID) && _stmt.isNull(_columnIndexOfPartyName) &&
              _stmt.isNull(_columnIndexOfPartyDate) && _stmt.isNull(_columnIndexOfRemarks) &&
              _stmt.isNull(_columnIndexOfIsTP) && _stmt.isNull(_columnIndexOfIsTestMatchCommiGet) &&
              _stmt.isNull(_columnIndexOfPartyCode) && _stmt.isNull(_columnIndexOfDeviceID) &&
              _stmt.isNull(_columnIndexOfLimitAmount) && _stmt.isNull(_columnIndexOfIsLimited))) {
            val _tmpPartyID: String
            _tmpPartyID = _stmt.getText(_columnIndexOfPartyID)
            val _tmpPartyName: String?
            if (_stmt.isNull(_columnIndexOfPartyName)) {
              _tmpPartyName = null
            } else {
              _tmpPartyName = _stmt.getText(_columnIndexOfPartyName)
            }
            val _tmpPartyDate: String?
            if (_stmt.isNull(_columnIndexOfPartyDate)) {
              _tmpPartyDate = null
            } else {
              _tmpPartyDate = _stmt.getText(_columnIndexOfPartyDate)
            }
            val _tmpRemarks: String?
            if (_stmt.isNull(_columnIndexOfRemarks)) {
              _tmpRemarks = null
            } else {
              _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
            }
            val _tmpIsTP: Int?
            if (_stmt.isNull(_columnIndexOfIsTP)) {
              _tmpIsTP = null
            } else {
              _tmpIsTP = _stmt.getLong(_columnIndexOfIsTP).toInt()
            }
            val _tmpIsTestMatchCommiGet: Int?
            if (_stmt.isNull(_columnIndexOfIsTestMatchCommiGet)) {
              _tmpIsTestMatchCommiGet = null
            } else {
              _tmpIsTestMatchCommiGet = _stmt.getLong(_columnIndexOfIsTestMatchCommiGet).toInt()
            }
            val _tmpPartyCode: String?
            if (_stmt.isNull(_columnIndexOfPartyCode)) {
              _tmpPartyCode = null
            } else {
              _tmpPartyCode = _stmt.getText(_columnIndexOfPartyCode)
            }
            // DeviceID is a non-null String in PartyModel and is read without a NULL test, unlike
            // PartyCode just above.
            val _tmpDeviceID: String
            _tmpDeviceID = _stmt.getText(_columnIndexOfDeviceID)
            val _tmpLimitAmount: Double?
            if (_stmt.isNull(_columnIndexOfLimitAmount)) {
              _tmpLimitAmount = null
            } else {
              _tmpLimitAmount = _stmt.getDouble(_columnIndexOfLimitAmount)
            }
            val _tmpIsLimited: Int?
            if (_stmt.isNull(_columnIndexOfIsLimited)) {
              _tmpIsLimited = null
            } else {
              _tmpIsLimited = _stmt.getLong(_columnIndexOfIsLimited).toInt()
            }
            // PartyModel takes ten positional values; they must stay in the same order as in the
            // other mappings of this class.
            _tmpParty = PartyModel(_tmpPartyID,_tmpPartyName,_tmpPartyDate,_tmpRemarks,_tmpIsTP,_tmpIsTestMatchCommiGet,_tmpPartyCode,_tmpDeviceID,_tmpLimitAmount,_tmpIsLimited)
          } else {
            _tmpParty = null
          }
          // Game half of the row. It is null when the LEFT JOIN found no PartyGameTBL row for this
          // party.
          val _tmpGame: PartyGameModel?
          if (!(_stmt.isNull(_columnIndexOfPartyGameID) && _stmt.isNull(_columnIndexOfPartyID_1) &&
              _stmt.isNull(_columnIndexOfMatchCommission) &&
              _stmt.isNull(_columnIndexOfSessionCommission) &&
              _stmt.isNull(_columnIndexOfTestCommission) &&
              _stmt.isNull(_columnIndexOfIsTakeCommission) && _stmt.isNull(_columnIndexOfTPID) &&
              _stmt.isNull(_columnIndexOfTPMatchCommi) && _stmt.isNull(_columnIndexOfTPSessionCommi)
              && _stmt.isNull(_columnIndexOfTPTestCommi) &&
              _stmt.isNull(_columnIndexOfIsEntryViseLoss) && _stmt.isNull(_columnIndexOfTPBhag) &&
              _stmt.isNull(_columnIndexOfIsCommiWithPatti) &&
              _stmt.isNull(_columnIndexOfDeviceID_1))) {
            // Read only after the all-NULL test shows a game row is present, so these getText
            // calls refer to the game row's own columns.
            val _tmpPartyGameID: String
            _tmpPartyGameID = _stmt.getText(_columnIndexOfPartyGameID)
            val _tmpPartyID_1: String
            _tmpPartyID_1 = _stmt.getText(_columnIndexOfPartyID_1)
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
            val _tmpDeviceID_1: String
            _tmpDeviceID_1 = _stmt.getText(_columnIndexOfDeviceID_1)
            // The game's DeviceID (_tmpDeviceID_1) is kept separate from the party's DeviceID read
            // earlier; each model gets the value from its own table.
            _tmpGame =
                PartyGameModel(_tmpPartyGameID,_tmpPartyID_1,_tmpMatchCommission,_tmpSessionCommission,_tmpTestCommission,_tmpIsTakeCommission,_tmpTPID,_tmpTPMatchCommi,_tmpTPSessionCommi,_tmpTPTestCommi,_tmpIsEntryViseLoss,_tmpTPBhag,_tmpIsCommiWithPatti,_tmpDeviceID_1)
          } else {
            _tmpGame = null
          }
          // Every joined row that passes the IsTP filter adds one entry, in name order.
          _result.add(PartyWithGame(_tmpParty,_tmpGame))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Excludes only PartyID '1', so the party with PartyID '2' is included here, unlike the two
   * observers above. The query has no ORDER BY, so the list order is whatever SQLite returns and
   * may differ between emissions.
   */
  public override fun observePartiesWithGamesExceptFirst(): Flow<List<PartyWithGame>> {
    // This SQL text is identical to the one in observePartiesWithGamesExceptFirstOnly. A change to
    // one query does not carry over to the other.
    val _sql: String = """
        |
        |SELECT 
        |    pt.*,
        |    g.PartyGameID as game_PartyGameID,
        |    g.PartyID as game_PartyID,
        |    g.MatchCommission as game_MatchCommission,
        |    g.SessionCommission as game_SessionCommission,
        |    g.TestCommission as game_TestCommission,
        |    g.IsTakeCommission as game_IsTakeCommission,
        |    g.TPID as game_TPID,
        |    g.TPMatchCommi as game_TPMatchCommi,
        |    g.TPSessionCommi as game_TPSessionCommi,
        |    g.TPTestCommi as game_TPTestCommi,
        |    g.IsEntryViseLoss as game_IsEntryViseLoss,
        |    g.TPBhag as game_TPBhag,
        |    g.IsCommiWithPatti as game_IsCommiWithPatti,
        |    g.DeviceID as game_DeviceID
        |FROM PartyTBL pt
        |LEFT JOIN PartyGameTBL g ON pt.PartyID = g.PartyID
        |    WHERE pt.PartyID NOT IN ('1')
        |    
        """.trimMargin()
    // Watches the same two tables as the other observers. A write to either table through any
    // method in this class triggers a rerun.
    return createFlow(__db, false, arrayOf("PartyTBL", "PartyGameTBL")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The column set and the lookups match the ordered queries; only the WHERE and ORDER BY
        // clauses differ, so the mapping below needs no changes.
        val _columnIndexOfPartyID: Int = getColumnIndexOrThrow(_stmt, "PartyID")
        val _columnIndexOfPartyName: Int = getColumnIndexOrThrow(_stmt, "PartyName")
        val _columnIndexOfPartyDate: Int = getColumnIndexOrThrow(_stmt, "PartyDate")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "Remarks")
        val _columnIndexOfIsTP: Int = getColumnIndexOrThrow(_stmt, "IsTP")
        val _columnIndexOfIsTestMatchCommiGet: Int = getColumnIndexOrThrow(_stmt,
            "IsTestMatchCommiGet")
        val _columnIndexOfPartyCode: Int = getColumnIndexOrThrow(_stmt, "PartyCode")
        val _columnIndexOfDeviceID: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _columnIndexOfLimitAmount: Int = getColumnIndexOrThrow(_stmt, "LimitAmount")
        val _columnIndexOfIsLimited: Int = getColumnIndexOrThrow(_stmt, "IsLimited")
        val _columnIndexOfPartyGameID: Int = getColumnIndexOrThrow(_stmt, "game_PartyGameID")
        val _columnIndexOfPartyID_1: Int = getColumnIndexOrThrow(_stmt, "game_PartyID")
        val _columnIndexOfMatchCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_MatchCommission")
        val _columnIndexOfSessionCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_SessionCommission")
        val _columnIndexOfTestCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_TestCommission")
        val _columnIndexOfIsTakeCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_IsTakeCommission")
        val _columnIndexOfTPID: Int = getColumnIndexOrThrow(_stmt, "game_TPID")
        val _columnIndexOfTPMatchCommi: Int = getColumnIndexOrThrow(_stmt,
            "game_TPMatchCommi")
        val _columnIndexOfTPSessionCommi: Int = getColumnIndexOrThrow(_stmt,
            "game_TPSessionCommi")
        val _columnIndexOfTPTestCommi: Int = getColumnIndexOrThrow(_stmt, "game_TPTestCommi")
        val _columnIndexOfIsEntryViseLoss: Int = getColumnIndexOrThrow(_stmt,
            "game_IsEntryViseLoss")
        val _columnIndexOfTPBhag: Int = getColumnIndexOrThrow(_stmt, "game_TPBhag")
        val _columnIndexOfIsCommiWithPatti: Int = getColumnIndexOrThrow(_stmt,
            "game_IsCommiWithPatti")
        val _columnIndexOfDeviceID_1: Int = getColumnIndexOrThrow(_stmt, "game_DeviceID")
        // The list follows the statement's row order. No ORDER BY fixes it, so callers that need a
        // stable order must sort it themselves.
        val _result: MutableList<PartyWithGame> = mutableListOf()
        while (_stmt.step()) {
          // Party half, built unless all ten party columns are NULL. Any row that passes the WHERE
          // comes from PartyTBL and so carries its own party columns.
          val _tmpParty: PartyModel?
          if (!(_stmt.isNull(_columnIndexOfPartyID) && _stmt.isNull(_columnIndexOfPartyName) &&
              _stmt.isNull(_columnIndexOfPartyDate) && _stmt.isNull(_columnIndexOfRemarks) &&
              _stmt.isNull(_columnIndexOfIsTP) && _stmt.isNull(_columnIndexOfIsTestMatchCommiGet) &&
              _stmt.isNull(_columnIndexOfPartyCode) && _stmt.isNull(_columnIndexOfDeviceID) &&
              _stmt.isNull(_columnIndexOfLimitAmount) && _stmt.isNull(_columnIndexOfIsLimited))) {
            val _tmpPartyID: String
            _tmpPartyID = _stmt.getText(_columnIndexOfPartyID)
            val _tmpPartyName: String?
            if (_stmt.isNull(_columnIndexOfPartyName)) {
              _tmpPartyName = null
            } else {
              _tmpPartyName = _stmt.getText(_columnIndexOfPartyName)
            }
            val _tmpPartyDate: String?
            if (_stmt.isNull(_columnIndexOfPartyDate)) {
              _tmpPartyDate = null
            } else {
              _tmpPartyDate = _stmt.getText(_columnIndexOfPartyDate)
            }
            val _tmpRemarks: String?
            if (_stmt.isNull(_columnIndexOfRemarks)) {
              _tmpRemarks = null
            } else {
              _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
            }
            val _tmpIsTP: Int?
            if (_stmt.isNull(_columnIndexOfIsTP)) {
              _tmpIsTP = null
            } else {
              _tmpIsTP = _stmt.getLong(_columnIndexOfIsTP).toInt()
            }
            val _tmpIsTestMatchCommiGet: Int?
            if (_stmt.isNull(_columnIndexOfIsTestMatchCommiGet)) {
              _tmpIsTestMatchCommiGet = null
            } else {
              _tmpIsTestMatchCommiGet = _stmt.getLong(_columnIndexOfIsTestMatchCommiGet).toInt()
            }
            val _tmpPartyCode: String?
            if (_stmt.isNull(_columnIndexOfPartyCode)) {
              _tmpPartyCode = null
            } else {
              _tmpPartyCode = _stmt.getText(_columnIndexOfPartyCode)
            }
            // A missing DeviceID is not turned into null here, because PartyModel declares it as a
            // non-null String.
            val _tmpDeviceID: String
            _tmpDeviceID = _stmt.getText(_columnIndexOfDeviceID)
            val _tmpLimitAmount: Double?
            if (_stmt.isNull(_columnIndexOfLimitAmount)) {
              _tmpLimitAmount = null
            } else {
              _tmpLimitAmount = _stmt.getDouble(_columnIndexOfLimitAmount)
            }
            val _tmpIsLimited: Int?
            if (_stmt.isNull(_columnIndexOfIsLimited)) {
              _tmpIsLimited = null
            } else {
              _tmpIsLimited = _stmt.getLong(_columnIndexOfIsLimited).toInt()
            }
            // The party object is built from the ten values read above, in the order PartyModel's
            // constructor declares.
            _tmpParty = PartyModel(_tmpPartyID,_tmpPartyName,_tmpPartyDate,_tmpRemarks,_tmpIsTP,_tmpIsTestMatchCommiGet,_tmpPartyCode,_tmpDeviceID,_tmpLimitAmount,_tmpIsLimited)
          } else {
            _tmpParty = null
          }
          // The game half depends only on whether the LEFT JOIN matched. A party without a game
          // row still gets an entry, with a null game.
          val _tmpGame: PartyGameModel?
          if (!(_stmt.isNull(_columnIndexOfPartyGameID) && _stmt.isNull(_columnIndexOfPartyID_1) &&
              _stmt.isNull(_columnIndexOfMatchCommission) &&
              _stmt.isNull(_columnIndexOfSessionCommission) &&
              _stmt.isNull(_columnIndexOfTestCommission) &&
              _stmt.isNull(_columnIndexOfIsTakeCommission) && _stmt.isNull(_columnIndexOfTPID) &&
              _stmt.isNull(_columnIndexOfTPMatchCommi) && _stmt.isNull(_columnIndexOfTPSessionCommi)
              && _stmt.isNull(_columnIndexOfTPTestCommi) &&
              _stmt.isNull(_columnIndexOfIsEntryViseLoss) && _stmt.isNull(_columnIndexOfTPBhag) &&
              _stmt.isNull(_columnIndexOfIsCommiWithPatti) &&
              _stmt.isNull(_columnIndexOfDeviceID_1))) {
            // The same non-null reads as in the other joined queries; only IsEntryViseLoss below
            // is read through an isNull check.
            val _tmpPartyGameID: String
            _tmpPartyGameID = _stmt.getText(_columnIndexOfPartyGameID)
            val _tmpPartyID_1: String
            _tmpPartyID_1 = _stmt.getText(_columnIndexOfPartyID_1)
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
            val _tmpDeviceID_1: String
            _tmpDeviceID_1 = _stmt.getText(_columnIndexOfDeviceID_1)
            _tmpGame =
                PartyGameModel(_tmpPartyGameID,_tmpPartyID_1,_tmpMatchCommission,_tmpSessionCommission,_tmpTestCommission,_tmpIsTakeCommission,_tmpTPID,_tmpTPMatchCommi,_tmpTPSessionCommi,_tmpTPTestCommi,_tmpIsEntryViseLoss,_tmpTPBhag,_tmpIsCommiWithPatti,_tmpDeviceID_1)
          } else {
            _tmpGame = null
          }
          // One entry per joined row. A party with several game rows yields several entries, in no
          // fixed order.
          _result.add(PartyWithGame(_tmpParty,_tmpGame))
        }
        _result
      } finally {
        // The statement is closed whether the loop finished or threw, before createFlow receives
        // the result or the exception.
        _stmt.close()
      }
    }
  }

  /**
   * Runs the same SQL and mapping as observePartiesWithGamesExceptFirst: every party except
   * PartyID '1', joined to its games, in no fixed order. Both flows list the same two tables, so
   * both emit after the same writes.
   */
  public override fun observePartiesWithGamesExceptFirstOnly(): Flow<List<PartyWithGame>> {
    // Excludes only '1'; a party with PartyID '2' and its game rows are included.
    val _sql: String = """
        |
        |SELECT 
        |    pt.*,
        |    g.PartyGameID as game_PartyGameID,
        |    g.PartyID as game_PartyID,
        |    g.MatchCommission as game_MatchCommission,
        |    g.SessionCommission as game_SessionCommission,
        |    g.TestCommission as game_TestCommission,
        |    g.IsTakeCommission as game_IsTakeCommission,
        |    g.TPID as game_TPID,
        |    g.TPMatchCommi as game_TPMatchCommi,
        |    g.TPSessionCommi as game_TPSessionCommi,
        |    g.TPTestCommi as game_TPTestCommi,
        |    g.IsEntryViseLoss as game_IsEntryViseLoss,
        |    g.TPBhag as game_TPBhag,
        |    g.IsCommiWithPatti as game_IsCommiWithPatti,
        |    g.DeviceID as game_DeviceID
        |FROM PartyTBL pt
        |LEFT JOIN PartyGameTBL g ON pt.PartyID = g.PartyID
        |    WHERE pt.PartyID NOT IN ('1')
        |    
        """.trimMargin()
    // Each collector of this flow gets its own runs of the block, and each run builds its own
    // statement and list.
    return createFlow(__db, false, arrayOf("PartyTBL", "PartyGameTBL")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The party column names come from pt.* and must match PartyTBL's columns; a missing one
        // throws here, before any row is read.
        val _columnIndexOfPartyID: Int = getColumnIndexOrThrow(_stmt, "PartyID")
        val _columnIndexOfPartyName: Int = getColumnIndexOrThrow(_stmt, "PartyName")
        val _columnIndexOfPartyDate: Int = getColumnIndexOrThrow(_stmt, "PartyDate")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "Remarks")
        val _columnIndexOfIsTP: Int = getColumnIndexOrThrow(_stmt, "IsTP")
        val _columnIndexOfIsTestMatchCommiGet: Int = getColumnIndexOrThrow(_stmt,
            "IsTestMatchCommiGet")
        val _columnIndexOfPartyCode: Int = getColumnIndexOrThrow(_stmt, "PartyCode")
        val _columnIndexOfDeviceID: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _columnIndexOfLimitAmount: Int = getColumnIndexOrThrow(_stmt, "LimitAmount")
        val _columnIndexOfIsLimited: Int = getColumnIndexOrThrow(_stmt, "IsLimited")
        val _columnIndexOfPartyGameID: Int = getColumnIndexOrThrow(_stmt, "game_PartyGameID")
        val _columnIndexOfPartyID_1: Int = getColumnIndexOrThrow(_stmt, "game_PartyID")
        val _columnIndexOfMatchCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_MatchCommission")
        val _columnIndexOfSessionCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_SessionCommission")
        val _columnIndexOfTestCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_TestCommission")
        val _columnIndexOfIsTakeCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_IsTakeCommission")
        val _columnIndexOfTPID: Int = getColumnIndexOrThrow(_stmt, "game_TPID")
        val _columnIndexOfTPMatchCommi: Int = getColumnIndexOrThrow(_stmt,
            "game_TPMatchCommi")
        val _columnIndexOfTPSessionCommi: Int = getColumnIndexOrThrow(_stmt,
            "game_TPSessionCommi")
        val _columnIndexOfTPTestCommi: Int = getColumnIndexOrThrow(_stmt, "game_TPTestCommi")
        val _columnIndexOfIsEntryViseLoss: Int = getColumnIndexOrThrow(_stmt,
            "game_IsEntryViseLoss")
        val _columnIndexOfTPBhag: Int = getColumnIndexOrThrow(_stmt, "game_TPBhag")
        val _columnIndexOfIsCommiWithPatti: Int = getColumnIndexOrThrow(_stmt,
            "game_IsCommiWithPatti")
        val _columnIndexOfDeviceID_1: Int = getColumnIndexOrThrow(_stmt, "game_DeviceID")
        // An empty result emits an empty list, so collectors can tell "no parties" apart from
        // "nothing emitted yet".
        val _result: MutableList<PartyWithGame> = mutableListOf()
        while (_stmt.step()) {
          // The party object is null only when every party column is NULL; otherwise the nullable
          // fields below are filled one by one.
          val _tmpParty: PartyModel?
          if (!(_stmt.isNull(_columnIndexOfPartyID) && _stmt.isNull(_columnIndexOfPartyName) &&
              _stmt.isNull(_columnIndexOfPartyDate) && _stmt.isNull(_columnIndexOfRemarks) &&
              _stmt.isNull(_columnIndexOfIsTP) && _stmt.isNull(_columnIndexOfIsTestMatchCommiGet) &&
              _stmt.isNull(_columnIndexOfPartyCode) && _stmt.isNull(_columnIndexOfDeviceID) &&
              _stmt.isNull(_columnIndexOfLimitAmount) && _stmt.isNull(_columnIndexOfIsLimited))) {
            val _tmpPartyID: String
            _tmpPartyID = _stmt.getText(_columnIndexOfPartyID)
            val _tmpPartyName: String?
            if (_stmt.isNull(_columnIndexOfPartyName)) {
              _tmpPartyName = null
            } else {
              _tmpPartyName = _stmt.getText(_columnIndexOfPartyName)
            }
            val _tmpPartyDate: String?
            if (_stmt.isNull(_columnIndexOfPartyDate)) {
              _tmpPartyDate = null
            } else {
              _tmpPartyDate = _stmt.getText(_columnIndexOfPartyDate)
            }
            val _tmpRemarks: String?
            if (_stmt.isNull(_columnIndexOfRemarks)) {
              _tmpRemarks = null
            } else {
              _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
            }
            val _tmpIsTP: Int?
            if (_stmt.isNull(_columnIndexOfIsTP)) {
              _tmpIsTP = null
            } else {
              _tmpIsTP = _stmt.getLong(_columnIndexOfIsTP).toInt()
            }
            val _tmpIsTestMatchCommiGet: Int?
            if (_stmt.isNull(_columnIndexOfIsTestMatchCommiGet)) {
              _tmpIsTestMatchCommiGet = null
            } else {
              _tmpIsTestMatchCommiGet = _stmt.getLong(_columnIndexOfIsTestMatchCommiGet).toInt()
            }
            val _tmpPartyCode: String?
            if (_stmt.isNull(_columnIndexOfPartyCode)) {
              _tmpPartyCode = null
            } else {
              _tmpPartyCode = _stmt.getText(_columnIndexOfPartyCode)
            }
            // The party's DeviceID is read without a NULL test, because PartyModel requires a
            // non-null String.
            val _tmpDeviceID: String
            _tmpDeviceID = _stmt.getText(_columnIndexOfDeviceID)
            val _tmpLimitAmount: Double?
            if (_stmt.isNull(_columnIndexOfLimitAmount)) {
              _tmpLimitAmount = null
            } else {
              _tmpLimitAmount = _stmt.getDouble(_columnIndexOfLimitAmount)
            }
            val _tmpIsLimited: Int?
            if (_stmt.isNull(_columnIndexOfIsLimited)) {
              _tmpIsLimited = null
            } else {
              _tmpIsLimited = _stmt.getLong(_columnIndexOfIsLimited).toInt()
            }
            _tmpParty = PartyModel(_tmpPartyID,_tmpPartyName,_tmpPartyDate,_tmpRemarks,_tmpIsTP,_tmpIsTestMatchCommiGet,_tmpPartyCode,_tmpDeviceID,_tmpLimitAmount,_tmpIsLimited)
          } else {
            _tmpParty = null
          }
          // Game settings are mapped only when at least one game_ column holds a value; otherwise
          // the entry's game is null.
          val _tmpGame: PartyGameModel?
          if (!(_stmt.isNull(_columnIndexOfPartyGameID) && _stmt.isNull(_columnIndexOfPartyID_1) &&
              _stmt.isNull(_columnIndexOfMatchCommission) &&
              _stmt.isNull(_columnIndexOfSessionCommission) &&
              _stmt.isNull(_columnIndexOfTestCommission) &&
              _stmt.isNull(_columnIndexOfIsTakeCommission) && _stmt.isNull(_columnIndexOfTPID) &&
              _stmt.isNull(_columnIndexOfTPMatchCommi) && _stmt.isNull(_columnIndexOfTPSessionCommi)
              && _stmt.isNull(_columnIndexOfTPTestCommi) &&
              _stmt.isNull(_columnIndexOfIsEntryViseLoss) && _stmt.isNull(_columnIndexOfTPBhag) &&
              _stmt.isNull(_columnIndexOfIsCommiWithPatti) &&
              _stmt.isNull(_columnIndexOfDeviceID_1))) {
            val _tmpPartyGameID: String
            _tmpPartyGameID = _stmt.getText(_columnIndexOfPartyGameID)
            val _tmpPartyID_1: String
            _tmpPartyID_1 = _stmt.getText(_columnIndexOfPartyID_1)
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
            val _tmpDeviceID_1: String
            _tmpDeviceID_1 = _stmt.getText(_columnIndexOfDeviceID_1)
            // The argument order must match PartyGameModel's constructor, as in the other mappings
            // of the joined row.
            _tmpGame =
                PartyGameModel(_tmpPartyGameID,_tmpPartyID_1,_tmpMatchCommission,_tmpSessionCommission,_tmpTestCommission,_tmpIsTakeCommission,_tmpTPID,_tmpTPMatchCommi,_tmpTPSessionCommi,_tmpTPTestCommi,_tmpIsEntryViseLoss,_tmpTPBhag,_tmpIsCommiWithPatti,_tmpDeviceID_1)
          } else {
            _tmpGame = null
          }
          // Each entry pairs the party read from this row with the game, or null, read from the
          // same row.
          _result.add(PartyWithGame(_tmpParty,_tmpGame))
        }
        _result
      } finally {
        // Closing here releases the prepared statement before createFlow hands back the list.
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot read with isReadOnly true and inTransaction false. There is no join, so each party
   * appears exactly once. PartyIDs '1' and '2' are left out, and the rest are sorted by PartyName
   * ascending.
   */
  public override suspend fun getPartiesAscending(): List<PartyModel> {
    // SELECT * relies on PartyTBL having every column name looked up below; a missing one throws
    // when its index is looked up.
    val _sql: String = "SELECT * FROM PartyTBL WHERE PartyID NOT IN ('1', '2') ORDER BY PartyName ASC"
    // performSuspending suspends the caller until the read is done and returns the list built
    // inside the block.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The indexes are looked up once and reused for every row stepped below.
        val _columnIndexOfPartyID: Int = getColumnIndexOrThrow(_stmt, "PartyID")
        val _columnIndexOfPartyName: Int = getColumnIndexOrThrow(_stmt, "PartyName")
        val _columnIndexOfPartyDate: Int = getColumnIndexOrThrow(_stmt, "PartyDate")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "Remarks")
        val _columnIndexOfIsTP: Int = getColumnIndexOrThrow(_stmt, "IsTP")
        val _columnIndexOfIsTestMatchCommiGet: Int = getColumnIndexOrThrow(_stmt,
            "IsTestMatchCommiGet")
        val _columnIndexOfPartyCode: Int = getColumnIndexOrThrow(_stmt, "PartyCode")
        val _columnIndexOfDeviceID: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _columnIndexOfLimitAmount: Int = getColumnIndexOrThrow(_stmt, "LimitAmount")
        val _columnIndexOfIsLimited: Int = getColumnIndexOrThrow(_stmt, "IsLimited")
        // A party whose name is NULL sorts first under SQLite's ascending order, so it heads this
        // list.
        val _result: MutableList<PartyModel> = mutableListOf()
        // Each row maps straight to a PartyModel. No all-NULL test is needed, because without a
        // join every row is a real PartyTBL row.
        while (_stmt.step()) {
          val _item: PartyModel
          val _tmpPartyID: String
          // PartyID is read as text with no NULL branch, matching PartyModel's non-null first
          // parameter.
          _tmpPartyID = _stmt.getText(_columnIndexOfPartyID)
          val _tmpPartyName: String?
          if (_stmt.isNull(_columnIndexOfPartyName)) {
            _tmpPartyName = null
          } else {
            _tmpPartyName = _stmt.getText(_columnIndexOfPartyName)
          }
          val _tmpPartyDate: String?
          if (_stmt.isNull(_columnIndexOfPartyDate)) {
            _tmpPartyDate = null
          } else {
            _tmpPartyDate = _stmt.getText(_columnIndexOfPartyDate)
          }
          val _tmpRemarks: String?
          if (_stmt.isNull(_columnIndexOfRemarks)) {
            _tmpRemarks = null
          } else {
            _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
          }
          val _tmpIsTP: Int?
          if (_stmt.isNull(_columnIndexOfIsTP)) {
            _tmpIsTP = null
          } else {
            _tmpIsTP = _stmt.getLong(_columnIndexOfIsTP).toInt()
          }
          val _tmpIsTestMatchCommiGet: Int?
          if (_stmt.isNull(_columnIndexOfIsTestMatchCommiGet)) {
            _tmpIsTestMatchCommiGet = null
          } else {
            _tmpIsTestMatchCommiGet = _stmt.getLong(_columnIndexOfIsTestMatchCommiGet).toInt()
          }
          val _tmpPartyCode: String?
          if (_stmt.isNull(_columnIndexOfPartyCode)) {
            _tmpPartyCode = null
          } else {
            _tmpPartyCode = _stmt.getText(_columnIndexOfPartyCode)
          }
          // DeviceID is the second non-null String, read directly like PartyID.
          val _tmpDeviceID: String
          _tmpDeviceID = _stmt.getText(_columnIndexOfDeviceID)
          val _tmpLimitAmount: Double?
          if (_stmt.isNull(_columnIndexOfLimitAmount)) {
            _tmpLimitAmount = null
          } else {
            _tmpLimitAmount = _stmt.getDouble(_columnIndexOfLimitAmount)
          }
          val _tmpIsLimited: Int?
          if (_stmt.isNull(_columnIndexOfIsLimited)) {
            _tmpIsLimited = null
          } else {
            _tmpIsLimited = _stmt.getLong(_columnIndexOfIsLimited).toInt()
          }
          // The ten values are passed positionally, in PartyModel's parameter order.
          _item = PartyModel(_tmpPartyID,_tmpPartyName,_tmpPartyDate,_tmpRemarks,_tmpIsTP,_tmpIsTestMatchCommiGet,_tmpPartyCode,_tmpDeviceID,_tmpLimitAmount,_tmpIsLimited)
          // Items are appended in the order the ORDER BY fixes, so the returned list is already
          // sorted by name.
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed before the list reaches the caller, even if a row failed to map.
        _stmt.close()
      }
    }
  }

  /**
   * Same as getPartiesAscending but sorted by PartyName descending. SQLite treats NULL as smaller
   * than any value, so a party with no name comes first in the ascending list and last here.
   */
  public override suspend fun getPartiesDescending(): List<PartyModel> {
    // Only the sort direction differs from getPartiesAscending; the filter still leaves out '1'
    // and '2'.
    val _sql: String = "SELECT * FROM PartyTBL WHERE PartyID NOT IN ('1', '2') ORDER BY PartyName DESC"
    // A read-only run outside a transaction, the same mode as the other getters.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfPartyID: Int = getColumnIndexOrThrow(_stmt, "PartyID")
        val _columnIndexOfPartyName: Int = getColumnIndexOrThrow(_stmt, "PartyName")
        val _columnIndexOfPartyDate: Int = getColumnIndexOrThrow(_stmt, "PartyDate")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "Remarks")
        val _columnIndexOfIsTP: Int = getColumnIndexOrThrow(_stmt, "IsTP")
        val _columnIndexOfIsTestMatchCommiGet: Int = getColumnIndexOrThrow(_stmt,
            "IsTestMatchCommiGet")
        val _columnIndexOfPartyCode: Int = getColumnIndexOrThrow(_stmt, "PartyCode")
        val _columnIndexOfDeviceID: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _columnIndexOfLimitAmount: Int = getColumnIndexOrThrow(_stmt, "LimitAmount")
        val _columnIndexOfIsLimited: Int = getColumnIndexOrThrow(_stmt, "IsLimited")
        // The list fills in descending name order, straight from the statement.
        val _result: MutableList<PartyModel> = mutableListOf()
        // Each step reads one PartyTBL row; the loop ends when step returns false.
        while (_stmt.step()) {
          val _item: PartyModel
          val _tmpPartyID: String
          _tmpPartyID = _stmt.getText(_columnIndexOfPartyID)
          val _tmpPartyName: String?
          if (_stmt.isNull(_columnIndexOfPartyName)) {
            _tmpPartyName = null
          } else {
            _tmpPartyName = _stmt.getText(_columnIndexOfPartyName)
          }
          val _tmpPartyDate: String?
          if (_stmt.isNull(_columnIndexOfPartyDate)) {
            _tmpPartyDate = null
          } else {
            _tmpPartyDate = _stmt.getText(_columnIndexOfPartyDate)
          }
          val _tmpRemarks: String?
          if (_stmt.isNull(_columnIndexOfRemarks)) {
            _tmpRemarks = null
          } else {
            _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
          }
          val _tmpIsTP: Int?
          if (_stmt.isNull(_columnIndexOfIsTP)) {
            _tmpIsTP = null
          } else {
            _tmpIsTP = _stmt.getLong(_columnIndexOfIsTP).toInt()
          }
          val _tmpIsTestMatchCommiGet: Int?
          if (_stmt.isNull(_columnIndexOfIsTestMatchCommiGet)) {
            _tmpIsTestMatchCommiGet = null
          } else {
            _tmpIsTestMatchCommiGet = _stmt.getLong(_columnIndexOfIsTestMatchCommiGet).toInt()
          }
          val _tmpPartyCode: String?
          if (_stmt.isNull(_columnIndexOfPartyCode)) {
            _tmpPartyCode = null
          } else {
            _tmpPartyCode = _stmt.getText(_columnIndexOfPartyCode)
          }
          val _tmpDeviceID: String
          // DeviceID is read with getText directly because PartyModel declares it non-null.
          _tmpDeviceID = _stmt.getText(_columnIndexOfDeviceID)
          val _tmpLimitAmount: Double?
          if (_stmt.isNull(_columnIndexOfLimitAmount)) {
            _tmpLimitAmount = null
          } else {
            _tmpLimitAmount = _stmt.getDouble(_columnIndexOfLimitAmount)
          }
          val _tmpIsLimited: Int?
          if (_stmt.isNull(_columnIndexOfIsLimited)) {
            _tmpIsLimited = null
          } else {
            _tmpIsLimited = _stmt.getLong(_columnIndexOfIsLimited).toInt()
          }
          // The mapping matches getPartiesAscending field for field, so a change to PartyModel's
          // constructor needs the same change in both places.
          _item = PartyModel(_tmpPartyID,_tmpPartyName,_tmpPartyDate,_tmpRemarks,_tmpIsTP,_tmpIsTestMatchCommiGet,_tmpPartyCode,_tmpDeviceID,_tmpLimitAmount,_tmpIsLimited)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A single snapshot of the query that observePartiesWithGames watches: parties other than '1'
   * and '2', sorted by name, one entry per party and game pair. It suits callers that need the
   * data once rather than a stream of updates.
   */
  public override suspend fun getPartiesWithGames(): List<PartyWithGame> {
    // The SQL must stay in step with the observer's text if both are meant to return the same
    // rows. Nothing here links the two strings.
    val _sql: String = """
        |
        |SELECT 
        |    pt.*,
        |    g.PartyGameID as game_PartyGameID,
        |    g.PartyID as game_PartyID,
        |    g.MatchCommission as game_MatchCommission,
        |    g.SessionCommission as game_SessionCommission,
        |    g.TestCommission as game_TestCommission,
        |    g.IsTakeCommission as game_IsTakeCommission,
        |    g.TPID as game_TPID,
        |    g.TPMatchCommi as game_TPMatchCommi,
        |    g.TPSessionCommi as game_TPSessionCommi,
        |    g.TPTestCommi as game_TPTestCommi,
        |    g.IsEntryViseLoss as game_IsEntryViseLoss,
        |    g.TPBhag as game_TPBhag,
        |    g.IsCommiWithPatti as game_IsCommiWithPatti,
        |    g.DeviceID as game_DeviceID
        |FROM PartyTBL pt
        |LEFT JOIN PartyGameTBL g ON pt.PartyID = g.PartyID
        |    WHERE pt.PartyID NOT IN ('1', '2')
        |    ORDER BY pt.PartyName ASC
        |    
        """.trimMargin()
    // Read-only and outside a transaction. The statement is prepared, read to the end and closed
    // within this block.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The party columns are found by their plain names, the game columns by their game_
        // aliases.
        val _columnIndexOfPartyID: Int = getColumnIndexOrThrow(_stmt, "PartyID")
        val _columnIndexOfPartyName: Int = getColumnIndexOrThrow(_stmt, "PartyName")
        val _columnIndexOfPartyDate: Int = getColumnIndexOrThrow(_stmt, "PartyDate")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "Remarks")
        val _columnIndexOfIsTP: Int = getColumnIndexOrThrow(_stmt, "IsTP")
        val _columnIndexOfIsTestMatchCommiGet: Int = getColumnIndexOrThrow(_stmt,
            "IsTestMatchCommiGet")
        val _columnIndexOfPartyCode: Int = getColumnIndexOrThrow(_stmt, "PartyCode")
        val _columnIndexOfDeviceID: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _columnIndexOfLimitAmount: Int = getColumnIndexOrThrow(_stmt, "LimitAmount")
        val _columnIndexOfIsLimited: Int = getColumnIndexOrThrow(_stmt, "IsLimited")
        val _columnIndexOfPartyGameID: Int = getColumnIndexOrThrow(_stmt, "game_PartyGameID")
        val _columnIndexOfPartyID_1: Int = getColumnIndexOrThrow(_stmt, "game_PartyID")
        val _columnIndexOfMatchCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_MatchCommission")
        val _columnIndexOfSessionCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_SessionCommission")
        val _columnIndexOfTestCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_TestCommission")
        val _columnIndexOfIsTakeCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_IsTakeCommission")
        val _columnIndexOfTPID: Int = getColumnIndexOrThrow(_stmt, "game_TPID")
        val _columnIndexOfTPMatchCommi: Int = getColumnIndexOrThrow(_stmt,
            "game_TPMatchCommi")
        val _columnIndexOfTPSessionCommi: Int = getColumnIndexOrThrow(_stmt,
            "game_TPSessionCommi")
        val _columnIndexOfTPTestCommi: Int = getColumnIndexOrThrow(_stmt, "game_TPTestCommi")
        val _columnIndexOfIsEntryViseLoss: Int = getColumnIndexOrThrow(_stmt,
            "game_IsEntryViseLoss")
        val _columnIndexOfTPBhag: Int = getColumnIndexOrThrow(_stmt, "game_TPBhag")
        val _columnIndexOfIsCommiWithPatti: Int = getColumnIndexOrThrow(_stmt,
            "game_IsCommiWithPatti")
        val _columnIndexOfDeviceID_1: Int = getColumnIndexOrThrow(_stmt, "game_DeviceID")
        // Built up row by row and returned as this call's result. It is empty when no party passes
        // the filter.
        val _result: MutableList<PartyWithGame> = mutableListOf()
        // Every joined row is read, including repeated party rows when a party has several games.
        while (_stmt.step()) {
          val _item: PartyWithGame
          // The party object is null only if all ten party columns are NULL at once.
          val _tmpParty: PartyModel?
          if (!(_stmt.isNull(_columnIndexOfPartyID) && _stmt.isNull(_columnIndexOfPartyName) &&
              _stmt.isNull(_columnIndexOfPartyDate) && _stmt.isNull(_columnIndexOfRemarks) &&
              _stmt.isNull(_columnIndexOfIsTP) && _stmt.isNull(_columnIndexOfIsTestMatchCommiGet) &&
              _stmt.isNull(_columnIndexOfPartyCode) && _stmt.isNull(_columnIndexOfDeviceID) &&
              _stmt.isNull(_columnIndexOfLimitAmount) && _stmt.isNull(_columnIndexOfIsLimited))) {
            val _tmpPartyID: String
            _tmpPartyID = _stmt.getText(_columnIndexOfPartyID)
            val _tmpPartyName: String?
            if (_stmt.isNull(_columnIndexOfPartyName)) {
              _tmpPartyName = null
            } else {
              _tmpPartyName = _stmt.getText(_columnIndexOfPartyName)
            }
            val _tmpPartyDate: String?
            if (_stmt.isNull(_columnIndexOfPartyDate)) {
              _tmpPartyDate = null
            } else {
              _tmpPartyDate = _stmt.getText(_columnIndexOfPartyDate)
            }
            val _tmpRemarks: String?
            if (_stmt.isNull(_columnIndexOfRemarks)) {
              _tmpRemarks = null
            } else {
              _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
            }
            val _tmpIsTP: Int?
            if (_stmt.isNull(_columnIndexOfIsTP)) {
              _tmpIsTP = null
            } else {
              _tmpIsTP = _stmt.getLong(_columnIndexOfIsTP).toInt()
            }
            val _tmpIsTestMatchCommiGet: Int?
            if (_stmt.isNull(_columnIndexOfIsTestMatchCommiGet)) {
              _tmpIsTestMatchCommiGet = null
            } else {
              _tmpIsTestMatchCommiGet = _stmt.getLong(_columnIndexOfIsTestMatchCommiGet).toInt()
            }
            val _tmpPartyCode: String?
            if (_stmt.isNull(_columnIndexOfPartyCode)) {
              _tmpPartyCode = null
            } else {
              _tmpPartyCode = _stmt.getText(_columnIndexOfPartyCode)
            }
            val _tmpDeviceID: String
            _tmpDeviceID = _stmt.getText(_columnIndexOfDeviceID)
            val _tmpLimitAmount: Double?
            if (_stmt.isNull(_columnIndexOfLimitAmount)) {
              _tmpLimitAmount = null
            } else {
              _tmpLimitAmount = _stmt.getDouble(_columnIndexOfLimitAmount)
            }
            val _tmpIsLimited: Int?
            if (_stmt.isNull(_columnIndexOfIsLimited)) {
              _tmpIsLimited = null
            } else {
              _tmpIsLimited = _stmt.getLong(_columnIndexOfIsLimited).toInt()
            }
            _tmpParty = PartyModel(_tmpPartyID,_tmpPartyName,_tmpPartyDate,_tmpRemarks,_tmpIsTP,_tmpIsTestMatchCommiGet,_tmpPartyCode,_tmpDeviceID,_tmpLimitAmount,_tmpIsLimited)
          } else {
            _tmpParty = null
          }
          // A LEFT JOIN miss shows up as all game_ columns being NULL, which this test turns into
          // a null game.
          val _tmpGame: PartyGameModel?
          if (!(_stmt.isNull(_columnIndexOfPartyGameID) && _stmt.isNull(_columnIndexOfPartyID_1) &&
              _stmt.isNull(_columnIndexOfMatchCommission) &&
              _stmt.isNull(_columnIndexOfSessionCommission) &&
              _stmt.isNull(_columnIndexOfTestCommission) &&
              _stmt.isNull(_columnIndexOfIsTakeCommission) && _stmt.isNull(_columnIndexOfTPID) &&
              _stmt.isNull(_columnIndexOfTPMatchCommi) && _stmt.isNull(_columnIndexOfTPSessionCommi)
              && _stmt.isNull(_columnIndexOfTPTestCommi) &&
              _stmt.isNull(_columnIndexOfIsEntryViseLoss) && _stmt.isNull(_columnIndexOfTPBhag) &&
              _stmt.isNull(_columnIndexOfIsCommiWithPatti) &&
              _stmt.isNull(_columnIndexOfDeviceID_1))) {
            val _tmpPartyGameID: String
            _tmpPartyGameID = _stmt.getText(_columnIndexOfPartyGameID)
            val _tmpPartyID_1: String
            _tmpPartyID_1 = _stmt.getText(_columnIndexOfPartyID_1)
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
            val _tmpDeviceID_1: String
            _tmpDeviceID_1 = _stmt.getText(_columnIndexOfDeviceID_1)
            _tmpGame =
                PartyGameModel(_tmpPartyGameID,_tmpPartyID_1,_tmpMatchCommission,_tmpSessionCommission,_tmpTestCommission,_tmpIsTakeCommission,_tmpTPID,_tmpTPMatchCommi,_tmpTPSessionCommi,_tmpTPTestCommi,_tmpIsEntryViseLoss,_tmpTPBhag,_tmpIsCommiWithPatti,_tmpDeviceID_1)
          } else {
            _tmpGame = null
          }
          // Each entry pairs the party and the game taken from the same joined row.
          _item = PartyWithGame(_tmpParty,_tmpGame)
          _result.add(_item)
        }
        // The rows come out sorted by PartyName because the SQL asked for ascending order.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one party by PartyID, with no join. Returns null when no row matches. If several rows
   * match, only the first one stepped is mapped and the rest are ignored.
   */
  public override suspend fun getPartyById(partyId: String): PartyModel? {
    // The WHERE applies no exclusion list, so PartyIDs '1' and '2' can be fetched here even though
    // the list queries leave them out.
    val _sql: String = "SELECT * FROM PartyTBL WHERE PartyID = ?"
    // A read-only, non-transactional run that returns the nullable result built below.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind positions start at 1, matching the single ? in the SQL.
        var _argIndex: Int = 1
        // partyId is bound as a value, so its text is never read as SQL.
        _stmt.bindText(_argIndex, partyId)
        // The columns are looked up after binding; both steps happen before the single step call
        // below.
        val _columnIndexOfPartyID: Int = getColumnIndexOrThrow(_stmt, "PartyID")
        val _columnIndexOfPartyName: Int = getColumnIndexOrThrow(_stmt, "PartyName")
        val _columnIndexOfPartyDate: Int = getColumnIndexOrThrow(_stmt, "PartyDate")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "Remarks")
        val _columnIndexOfIsTP: Int = getColumnIndexOrThrow(_stmt, "IsTP")
        val _columnIndexOfIsTestMatchCommiGet: Int = getColumnIndexOrThrow(_stmt,
            "IsTestMatchCommiGet")
        val _columnIndexOfPartyCode: Int = getColumnIndexOrThrow(_stmt, "PartyCode")
        val _columnIndexOfDeviceID: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _columnIndexOfLimitAmount: Int = getColumnIndexOrThrow(_stmt, "LimitAmount")
        val _columnIndexOfIsLimited: Int = getColumnIndexOrThrow(_stmt, "IsLimited")
        // step is called once: true gives a row to map, and false leaves the result null.
        val _result: PartyModel?
        if (_stmt.step()) {
          val _tmpPartyID: String
          _tmpPartyID = _stmt.getText(_columnIndexOfPartyID)
          val _tmpPartyName: String?
          if (_stmt.isNull(_columnIndexOfPartyName)) {
            _tmpPartyName = null
          } else {
            _tmpPartyName = _stmt.getText(_columnIndexOfPartyName)
          }
          val _tmpPartyDate: String?
          if (_stmt.isNull(_columnIndexOfPartyDate)) {
            _tmpPartyDate = null
          } else {
            _tmpPartyDate = _stmt.getText(_columnIndexOfPartyDate)
          }
          val _tmpRemarks: String?
          if (_stmt.isNull(_columnIndexOfRemarks)) {
            _tmpRemarks = null
          } else {
            _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
          }
          val _tmpIsTP: Int?
          if (_stmt.isNull(_columnIndexOfIsTP)) {
            _tmpIsTP = null
          } else {
            _tmpIsTP = _stmt.getLong(_columnIndexOfIsTP).toInt()
          }
          val _tmpIsTestMatchCommiGet: Int?
          if (_stmt.isNull(_columnIndexOfIsTestMatchCommiGet)) {
            _tmpIsTestMatchCommiGet = null
          } else {
            _tmpIsTestMatchCommiGet = _stmt.getLong(_columnIndexOfIsTestMatchCommiGet).toInt()
          }
          val _tmpPartyCode: String?
          if (_stmt.isNull(_columnIndexOfPartyCode)) {
            _tmpPartyCode = null
          } else {
            _tmpPartyCode = _stmt.getText(_columnIndexOfPartyCode)
          }
          val _tmpDeviceID: String
          // DeviceID is read without a NULL test, so the stored row needs a value there for
          // PartyModel to be built.
          _tmpDeviceID = _stmt.getText(_columnIndexOfDeviceID)
          val _tmpLimitAmount: Double?
          if (_stmt.isNull(_columnIndexOfLimitAmount)) {
            _tmpLimitAmount = null
          } else {
            _tmpLimitAmount = _stmt.getDouble(_columnIndexOfLimitAmount)
          }
          val _tmpIsLimited: Int?
          if (_stmt.isNull(_columnIndexOfIsLimited)) {
            _tmpIsLimited = null
          } else {
            _tmpIsLimited = _stmt.getLong(_columnIndexOfIsLimited).toInt()
          }
          // Built only when a row exists; otherwise the else branch sets the result to null.
          _result = PartyModel(_tmpPartyID,_tmpPartyName,_tmpPartyDate,_tmpRemarks,_tmpIsTP,_tmpIsTestMatchCommiGet,_tmpPartyCode,_tmpDeviceID,_tmpLimitAmount,_tmpIsLimited)
        } else {
          // No matching PartyID: the caller gets null rather than an exception.
          _result = null
        }
        // Returns the mapped party or null; any further rows are left unread before the statement
        // is closed.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the party with its game settings for one PartyID, or null when no party has that id. A
   * party with no game row still gives a PartyWithGame with a null game. When the party has
   * several game rows, only the first joined row is read, and with no ORDER BY which row comes
   * first is not fixed.
   */
  public override suspend fun getPartyWithGameById(partyId: String): PartyWithGame? {
    // The WHERE clause compares with a bound ? instead of adding the id to the string, so the SQL
    // text stays the same for every id.
    val _sql: String = """
        |
        |SELECT 
        |    pt.*,
        |    g.PartyGameID as game_PartyGameID,
        |    g.PartyID as game_PartyID,
        |    g.MatchCommission as game_MatchCommission,
        |    g.SessionCommission as game_SessionCommission,
        |    g.TestCommission as game_TestCommission,
        |    g.IsTakeCommission as game_IsTakeCommission,
        |    g.TPID as game_TPID,
        |    g.TPMatchCommi as game_TPMatchCommi,
        |    g.TPSessionCommi as game_TPSessionCommi,
        |    g.TPTestCommi as game_TPTestCommi,
        |    g.IsEntryViseLoss as game_IsEntryViseLoss,
        |    g.TPBhag as game_TPBhag,
        |    g.IsCommiWithPatti as game_IsCommiWithPatti,
        |    g.DeviceID as game_DeviceID
        |FROM PartyTBL pt
        |LEFT JOIN PartyGameTBL g ON pt.PartyID = g.PartyID
        |    WHERE pt.PartyID = ?
        |    
        """.trimMargin()
    // Read-only and outside a transaction, like the other getters. The result is nullable because
    // the single step may find no row.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The single bind goes to position 1, the only placeholder in the query.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, partyId)
        val _columnIndexOfPartyID: Int = getColumnIndexOrThrow(_stmt, "PartyID")
        val _columnIndexOfPartyName: Int = getColumnIndexOrThrow(_stmt, "PartyName")
        val _columnIndexOfPartyDate: Int = getColumnIndexOrThrow(_stmt, "PartyDate")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "Remarks")
        val _columnIndexOfIsTP: Int = getColumnIndexOrThrow(_stmt, "IsTP")
        val _columnIndexOfIsTestMatchCommiGet: Int = getColumnIndexOrThrow(_stmt,
            "IsTestMatchCommiGet")
        val _columnIndexOfPartyCode: Int = getColumnIndexOrThrow(_stmt, "PartyCode")
        val _columnIndexOfDeviceID: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _columnIndexOfLimitAmount: Int = getColumnIndexOrThrow(_stmt, "LimitAmount")
        val _columnIndexOfIsLimited: Int = getColumnIndexOrThrow(_stmt, "IsLimited")
        val _columnIndexOfPartyGameID: Int = getColumnIndexOrThrow(_stmt, "game_PartyGameID")
        val _columnIndexOfPartyID_1: Int = getColumnIndexOrThrow(_stmt, "game_PartyID")
        val _columnIndexOfMatchCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_MatchCommission")
        val _columnIndexOfSessionCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_SessionCommission")
        val _columnIndexOfTestCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_TestCommission")
        val _columnIndexOfIsTakeCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_IsTakeCommission")
        val _columnIndexOfTPID: Int = getColumnIndexOrThrow(_stmt, "game_TPID")
        val _columnIndexOfTPMatchCommi: Int = getColumnIndexOrThrow(_stmt,
            "game_TPMatchCommi")
        val _columnIndexOfTPSessionCommi: Int = getColumnIndexOrThrow(_stmt,
            "game_TPSessionCommi")
        val _columnIndexOfTPTestCommi: Int = getColumnIndexOrThrow(_stmt, "game_TPTestCommi")
        val _columnIndexOfIsEntryViseLoss: Int = getColumnIndexOrThrow(_stmt,
            "game_IsEntryViseLoss")
        val _columnIndexOfTPBhag: Int = getColumnIndexOrThrow(_stmt, "game_TPBhag")
        val _columnIndexOfIsCommiWithPatti: Int = getColumnIndexOrThrow(_stmt,
            "game_IsCommiWithPatti")
        val _columnIndexOfDeviceID_1: Int = getColumnIndexOrThrow(_stmt, "game_DeviceID")
        // step is called once: false means no party with this id, true means the first joined row
        // is mapped.
        val _result: PartyWithGame?
        if (_stmt.step()) {
          // The party half uses the same all-NULL test as the list queries. Since the WHERE
          // matched a PartyTBL row, its columns come from that row.
          val _tmpParty: PartyModel?
          if (!(_stmt.isNull(_columnIndexOfPartyID) && _stmt.isNull(_columnIndexOfPartyName) &&
              _stmt.isNull(_columnIndexOfPartyDate) && _stmt.isNull(_columnIndexOfRemarks) &&
              _stmt.isNull(_columnIndexOfIsTP) && _stmt.isNull(_columnIndexOfIsTestMatchCommiGet) &&
              _stmt.isNull(_columnIndexOfPartyCode) && _stmt.isNull(_columnIndexOfDeviceID) &&
              _stmt.isNull(_columnIndexOfLimitAmount) && _stmt.isNull(_columnIndexOfIsLimited))) {
            val _tmpPartyID: String
            _tmpPartyID = _stmt.getText(_columnIndexOfPartyID)
            val _tmpPartyName: String?
            if (_stmt.isNull(_columnIndexOfPartyName)) {
              _tmpPartyName = null
            } else {
              _tmpPartyName = _stmt.getText(_columnIndexOfPartyName)
            }
            val _tmpPartyDate: String?
            if (_stmt.isNull(_columnIndexOfPartyDate)) {
              _tmpPartyDate = null
            } else {
              _tmpPartyDate = _stmt.getText(_columnIndexOfPartyDate)
            }
            val _tmpRemarks: String?
            if (_stmt.isNull(_columnIndexOfRemarks)) {
              _tmpRemarks = null
            } else {
              _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
            }
            val _tmpIsTP: Int?
            if (_stmt.isNull(_columnIndexOfIsTP)) {
              _tmpIsTP = null
            } else {
              _tmpIsTP = _stmt.getLong(_columnIndexOfIsTP).toInt()
            }
            val _tmpIsTestMatchCommiGet: Int?
            if (_stmt.isNull(_columnIndexOfIsTestMatchCommiGet)) {
              _tmpIsTestMatchCommiGet = null
            } else {
              _tmpIsTestMatchCommiGet = _stmt.getLong(_columnIndexOfIsTestMatchCommiGet).toInt()
            }
            val _tmpPartyCode: String?
            if (_stmt.isNull(_columnIndexOfPartyCode)) {
              _tmpPartyCode = null
            } else {
              _tmpPartyCode = _stmt.getText(_columnIndexOfPartyCode)
            }
            val _tmpDeviceID: String
            _tmpDeviceID = _stmt.getText(_columnIndexOfDeviceID)
            val _tmpLimitAmount: Double?
            if (_stmt.isNull(_columnIndexOfLimitAmount)) {
              _tmpLimitAmount = null
            } else {
              _tmpLimitAmount = _stmt.getDouble(_columnIndexOfLimitAmount)
            }
            val _tmpIsLimited: Int?
            if (_stmt.isNull(_columnIndexOfIsLimited)) {
              _tmpIsLimited = null
            } else {
              _tmpIsLimited = _stmt.getLong(_columnIndexOfIsLimited).toInt()
            }
            _tmpParty = PartyModel(_tmpPartyID,_tmpPartyName,_tmpPartyDate,_tmpRemarks,_tmpIsTP,_tmpIsTestMatchCommiGet,_tmpPartyCode,_tmpDeviceID,_tmpLimitAmount,_tmpIsLimited)
          } else {
            _tmpParty = null
          }
          // Null game when the LEFT JOIN found no PartyGameTBL row for this party.
          val _tmpGame: PartyGameModel?
          if (!(_stmt.isNull(_columnIndexOfPartyGameID) && _stmt.isNull(_columnIndexOfPartyID_1) &&
              _stmt.isNull(_columnIndexOfMatchCommission) &&
              _stmt.isNull(_columnIndexOfSessionCommission) &&
              _stmt.isNull(_columnIndexOfTestCommission) &&
              _stmt.isNull(_columnIndexOfIsTakeCommission) && _stmt.isNull(_columnIndexOfTPID) &&
              _stmt.isNull(_columnIndexOfTPMatchCommi) && _stmt.isNull(_columnIndexOfTPSessionCommi)
              && _stmt.isNull(_columnIndexOfTPTestCommi) &&
              _stmt.isNull(_columnIndexOfIsEntryViseLoss) && _stmt.isNull(_columnIndexOfTPBhag) &&
              _stmt.isNull(_columnIndexOfIsCommiWithPatti) &&
              _stmt.isNull(_columnIndexOfDeviceID_1))) {
            val _tmpPartyGameID: String
            _tmpPartyGameID = _stmt.getText(_columnIndexOfPartyGameID)
            val _tmpPartyID_1: String
            _tmpPartyID_1 = _stmt.getText(_columnIndexOfPartyID_1)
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
            val _tmpDeviceID_1: String
            _tmpDeviceID_1 = _stmt.getText(_columnIndexOfDeviceID_1)
            _tmpGame =
                PartyGameModel(_tmpPartyGameID,_tmpPartyID_1,_tmpMatchCommission,_tmpSessionCommission,_tmpTestCommission,_tmpIsTakeCommission,_tmpTPID,_tmpTPMatchCommi,_tmpTPSessionCommi,_tmpTPTestCommi,_tmpIsEntryViseLoss,_tmpTPBhag,_tmpIsCommiWithPatti,_tmpDeviceID_1)
          } else {
            _tmpGame = null
          }
          // Wraps the first joined row; any other game rows for the same party are not read.
          _result = PartyWithGame(_tmpParty,_tmpGame)
        } else {
          // No party matched partyId, so the caller gets null and never a PartyWithGame whose
          // party is null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds the SQL at call time because the IN list needs one placeholder per id; the join,
   * aliases and mapping match the other joined queries. The result has no fixed order because
   * there is no ORDER BY. Repeated ids do not repeat rows, and ids with no party are simply
   * missing from the result.
   */
  public override suspend fun getPartiesWithGamesByIds(ids: List<String>): List<PartyWithGame> {
    // The builder reproduces the fixed part of the joined SELECT piece by piece, with a line break
    // between pieces, up to the opening parenthesis of the IN list.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("SELECT ")
    _stringBuilder.append("\n")
    _stringBuilder.append("    pt.*,")
    _stringBuilder.append("\n")
    _stringBuilder.append("    g.PartyGameID as game_PartyGameID,")
    _stringBuilder.append("\n")
    _stringBuilder.append("    g.PartyID as game_PartyID,")
    _stringBuilder.append("\n")
    _stringBuilder.append("    g.MatchCommission as game_MatchCommission,")
    _stringBuilder.append("\n")
    _stringBuilder.append("    g.SessionCommission as game_SessionCommission,")
    _stringBuilder.append("\n")
    _stringBuilder.append("    g.TestCommission as game_TestCommission,")
    _stringBuilder.append("\n")
    _stringBuilder.append("    g.IsTakeCommission as game_IsTakeCommission,")
    _stringBuilder.append("\n")
    _stringBuilder.append("    g.TPID as game_TPID,")
    _stringBuilder.append("\n")
    _stringBuilder.append("    g.TPMatchCommi as game_TPMatchCommi,")
    _stringBuilder.append("\n")
    _stringBuilder.append("    g.TPSessionCommi as game_TPSessionCommi,")
    _stringBuilder.append("\n")
    _stringBuilder.append("    g.TPTestCommi as game_TPTestCommi,")
    _stringBuilder.append("\n")
    _stringBuilder.append("    g.IsEntryViseLoss as game_IsEntryViseLoss,")
    _stringBuilder.append("\n")
    _stringBuilder.append("    g.TPBhag as game_TPBhag,")
    _stringBuilder.append("\n")
    _stringBuilder.append("    g.IsCommiWithPatti as game_IsCommiWithPatti,")
    _stringBuilder.append("\n")
    _stringBuilder.append("    g.DeviceID as game_DeviceID")
    _stringBuilder.append("\n")
    _stringBuilder.append("FROM PartyTBL pt")
    _stringBuilder.append("\n")
    _stringBuilder.append("LEFT JOIN PartyGameTBL g ON pt.PartyID = g.PartyID")
    _stringBuilder.append("\n")
    // The exclusion of '1' and '2' used elsewhere is absent: only the given ids decide which
    // parties come back.
    _stringBuilder.append("    WHERE pt.PartyID IN (")
    // The placeholder count is taken from the list size before any binding, so the SQL and the
    // bind loop below agree.
    val _inputSize: Int = ids.size
    // appendPlaceholders writes _inputSize question marks separated by commas. For example, three
    // ids give "IN (?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    // The SQL is fixed here, before performSuspending runs, so the statement prepared below has
    // exactly one placeholder per id.
    val _sql: String = _stringBuilder.toString()
    // Read-only and outside a transaction. Prepare, bind, read and close all happen within this
    // block.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each id is bound in list order starting at position 1, so ids[0] fills the first ? and
        // ids[2] the third.
        var _argIndex: Int = 1
        // The loop binds exactly ids.size values, the same count used to write the placeholders.
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // The column lookups happen after binding; the column set does not depend on how many ids
        // were given.
        val _columnIndexOfPartyID: Int = getColumnIndexOrThrow(_stmt, "PartyID")
        val _columnIndexOfPartyName: Int = getColumnIndexOrThrow(_stmt, "PartyName")
        val _columnIndexOfPartyDate: Int = getColumnIndexOrThrow(_stmt, "PartyDate")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "Remarks")
        val _columnIndexOfIsTP: Int = getColumnIndexOrThrow(_stmt, "IsTP")
        val _columnIndexOfIsTestMatchCommiGet: Int = getColumnIndexOrThrow(_stmt,
            "IsTestMatchCommiGet")
        val _columnIndexOfPartyCode: Int = getColumnIndexOrThrow(_stmt, "PartyCode")
        val _columnIndexOfDeviceID: Int = getColumnIndexOrThrow(_stmt, "DeviceID")
        val _columnIndexOfLimitAmount: Int = getColumnIndexOrThrow(_stmt, "LimitAmount")
        val _columnIndexOfIsLimited: Int = getColumnIndexOrThrow(_stmt, "IsLimited")
        val _columnIndexOfPartyGameID: Int = getColumnIndexOrThrow(_stmt, "game_PartyGameID")
        val _columnIndexOfPartyID_1: Int = getColumnIndexOrThrow(_stmt, "game_PartyID")
        val _columnIndexOfMatchCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_MatchCommission")
        val _columnIndexOfSessionCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_SessionCommission")
        val _columnIndexOfTestCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_TestCommission")
        val _columnIndexOfIsTakeCommission: Int = getColumnIndexOrThrow(_stmt,
            "game_IsTakeCommission")
        val _columnIndexOfTPID: Int = getColumnIndexOrThrow(_stmt, "game_TPID")
        val _columnIndexOfTPMatchCommi: Int = getColumnIndexOrThrow(_stmt,
            "game_TPMatchCommi")
        val _columnIndexOfTPSessionCommi: Int = getColumnIndexOrThrow(_stmt,
            "game_TPSessionCommi")
        val _columnIndexOfTPTestCommi: Int = getColumnIndexOrThrow(_stmt, "game_TPTestCommi")
        val _columnIndexOfIsEntryViseLoss: Int = getColumnIndexOrThrow(_stmt,
            "game_IsEntryViseLoss")
        val _columnIndexOfTPBhag: Int = getColumnIndexOrThrow(_stmt, "game_TPBhag")
        val _columnIndexOfIsCommiWithPatti: Int = getColumnIndexOrThrow(_stmt,
            "game_IsCommiWithPatti")
        val _columnIndexOfDeviceID_1: Int = getColumnIndexOrThrow(_stmt, "game_DeviceID")
        // Filled in the order SQLite returns the rows, which need not match the order of ids.
        val _result: MutableList<PartyWithGame> = mutableListOf()
        // A party with several game rows yields one entry per game row, just like the other joined
        // lists.
        while (_stmt.step()) {
          val _item_1: PartyWithGame
          // Party half of each row, built unless all its columns are NULL.
          val _tmpParty: PartyModel?
          if (!(_stmt.isNull(_columnIndexOfPartyID) && _stmt.isNull(_columnIndexOfPartyName) &&
              _stmt.isNull(_columnIndexOfPartyDate) && _stmt.isNull(_columnIndexOfRemarks) &&
              _stmt.isNull(_columnIndexOfIsTP) && _stmt.isNull(_columnIndexOfIsTestMatchCommiGet) &&
              _stmt.isNull(_columnIndexOfPartyCode) && _stmt.isNull(_columnIndexOfDeviceID) &&
              _stmt.isNull(_columnIndexOfLimitAmount) && _stmt.isNull(_columnIndexOfIsLimited))) {
            val _tmpPartyID: String
            _tmpPartyID = _stmt.getText(_columnIndexOfPartyID)
            val _tmpPartyName: String?
            if (_stmt.isNull(_columnIndexOfPartyName)) {
              _tmpPartyName = null
            } else {
              _tmpPartyName = _stmt.getText(_columnIndexOfPartyName)
            }
            val _tmpPartyDate: String?
            if (_stmt.isNull(_columnIndexOfPartyDate)) {
              _tmpPartyDate = null
            } else {
              _tmpPartyDate = _stmt.getText(_columnIndexOfPartyDate)
            }
            val _tmpRemarks: String?
            if (_stmt.isNull(_columnIndexOfRemarks)) {
              _tmpRemarks = null
            } else {
              _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
            }
            val _tmpIsTP: Int?
            if (_stmt.isNull(_columnIndexOfIsTP)) {
              _tmpIsTP = null
            } else {
              _tmpIsTP = _stmt.getLong(_columnIndexOfIsTP).toInt()
            }
            val _tmpIsTestMatchCommiGet: Int?
            if (_stmt.isNull(_columnIndexOfIsTestMatchCommiGet)) {
              _tmpIsTestMatchCommiGet = null
            } else {
              _tmpIsTestMatchCommiGet = _stmt.getLong(_columnIndexOfIsTestMatchCommiGet).toInt()
            }
            val _tmpPartyCode: String?
            if (_stmt.isNull(_columnIndexOfPartyCode)) {
              _tmpPartyCode = null
            } else {
              _tmpPartyCode = _stmt.getText(_columnIndexOfPartyCode)
            }
            val _tmpDeviceID: String
            _tmpDeviceID = _stmt.getText(_columnIndexOfDeviceID)
            val _tmpLimitAmount: Double?
            if (_stmt.isNull(_columnIndexOfLimitAmount)) {
              _tmpLimitAmount = null
            } else {
              _tmpLimitAmount = _stmt.getDouble(_columnIndexOfLimitAmount)
            }
            val _tmpIsLimited: Int?
            if (_stmt.isNull(_columnIndexOfIsLimited)) {
              _tmpIsLimited = null
            } else {
              _tmpIsLimited = _stmt.getLong(_columnIndexOfIsLimited).toInt()
            }
            _tmpParty = PartyModel(_tmpPartyID,_tmpPartyName,_tmpPartyDate,_tmpRemarks,_tmpIsTP,_tmpIsTestMatchCommiGet,_tmpPartyCode,_tmpDeviceID,_tmpLimitAmount,_tmpIsLimited)
          } else {
            _tmpParty = null
          }
          // Game half, null when no PartyGameTBL row joined to this party.
          val _tmpGame: PartyGameModel?
          if (!(_stmt.isNull(_columnIndexOfPartyGameID) && _stmt.isNull(_columnIndexOfPartyID_1) &&
              _stmt.isNull(_columnIndexOfMatchCommission) &&
              _stmt.isNull(_columnIndexOfSessionCommission) &&
              _stmt.isNull(_columnIndexOfTestCommission) &&
              _stmt.isNull(_columnIndexOfIsTakeCommission) && _stmt.isNull(_columnIndexOfTPID) &&
              _stmt.isNull(_columnIndexOfTPMatchCommi) && _stmt.isNull(_columnIndexOfTPSessionCommi)
              && _stmt.isNull(_columnIndexOfTPTestCommi) &&
              _stmt.isNull(_columnIndexOfIsEntryViseLoss) && _stmt.isNull(_columnIndexOfTPBhag) &&
              _stmt.isNull(_columnIndexOfIsCommiWithPatti) &&
              _stmt.isNull(_columnIndexOfDeviceID_1))) {
            val _tmpPartyGameID: String
            _tmpPartyGameID = _stmt.getText(_columnIndexOfPartyGameID)
            val _tmpPartyID_1: String
            _tmpPartyID_1 = _stmt.getText(_columnIndexOfPartyID_1)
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
            val _tmpDeviceID_1: String
            _tmpDeviceID_1 = _stmt.getText(_columnIndexOfDeviceID_1)
            _tmpGame =
                PartyGameModel(_tmpPartyGameID,_tmpPartyID_1,_tmpMatchCommission,_tmpSessionCommission,_tmpTestCommission,_tmpIsTakeCommission,_tmpTPID,_tmpTPMatchCommi,_tmpTPSessionCommi,_tmpTPTestCommi,_tmpIsEntryViseLoss,_tmpTPBhag,_tmpIsCommiWithPatti,_tmpDeviceID_1)
          } else {
            _tmpGame = null
          }
          // The entry is named _item_1 because _item is already the loop variable of the bind loop
          // above.
          _item_1 = PartyWithGame(_tmpParty,_tmpGame)
          _result.add(_item_1)
        }
        // The list returned to the caller: one entry per joined row for the requested ids.
        _result
      } finally {
        // The statement is closed even if binding or mapping threw partway through.
        _stmt.close()
      }
    }
  }

  /**
   * Holds no state; it exposes only the converter list below.
   */
  public companion object {
    /**
     * Returns an empty list. The mapping in this class reads only text, integer and real columns
     * directly, so it declares no type converter classes.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
