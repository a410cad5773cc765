/*
 * Supplies the concrete Room database behind AppDatabase. It hands out one shared instance of each
 * of seven DAOs, builds six tables and one index when the file is created, and checks on open that
 * the stored schema matches the one described here. Each DAO is built lazily on first request,
 * with this database as its argument, so all DAOs share the same connections and invalidation
 * tracker. Room gets the object that creates, drops, validates and opens the schema from
 * createOpenDelegate. onOpen then starts the tracker that createInvalidationTracker builds over
 * the same six table names. Table names, column definitions and the identity hash appear in
 * several places and must be changed together, or validation fails on open.
 */
package com.telbevel.login.demo.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.telbevel.login.demo.data.dao.CleanupDao
import com.telbevel.login.demo.data.dao.CleanupDao_Impl
import com.telbevel.login.demo.data.dao.HawalaDao
import com.telbevel.login.demo.data.dao.HawalaDao_Impl
import com.telbevel.login.demo.data.dao.LedgerDao
import com.telbevel.login.demo.data.dao.LedgerDao_Impl
import com.telbevel.login.demo.data.dao.PartyDao
import com.telbevel.login.demo.data.dao.PartyDao_Impl
import com.telbevel.login.demo.data.dao.PartyGameDao
import com.telbevel.login.demo.data.dao.PartyGameDao_Impl
import com.telbevel.login.demo.data.dao.ResultDao
import com.telbevel.login.demo.data.dao.ResultDao_Impl
import com.telbevel.login.demo.data.dao.TransactionDao
import com.telbevel.login.demo.data.dao.TransactionDao_Impl
import kotlin.reflect.KClass

/**
 * Room instantiates this subclass for AppDatabase. Each abstract DAO accessor returns a cached
 * instance, and the protected factory methods below describe the schema, tracker, converters and
 * migrations to Room.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so the DAO is built once even if two threads ask at
     * the same time. Every later call gets that same object, and the six DAO fields below follow
     * the same pattern.
     */
    private val _partyGameDao: PartyGameDao by lazy {
        PartyGameDao_Impl(this)
    }

    /**
     * Returns the cached instance; the first call runs the lazy block above, which creates the
     * implementation around this database.
     */
    public override fun partyGameDao(): PartyGameDao = _partyGameDao

    private val _partyDao: PartyDao by lazy {
        PartyDao_Impl(this)
    }

    public override fun partyDao(): PartyDao = _partyDao

    private val _resultDao: ResultDao by lazy {
        ResultDao_Impl(this)
    }

    public override fun resultDao(): ResultDao = _resultDao

    private val _transactionDao: TransactionDao by lazy {
        TransactionDao_Impl(this)
    }

    public override fun transactionDao(): TransactionDao = _transactionDao

    private val _ledgerDao: LedgerDao by lazy {
        LedgerDao_Impl(this)
    }

    public override fun ledgerDao(): LedgerDao = _ledgerDao

    private val _hawalaDao: HawalaDao by lazy {
        HawalaDao_Impl(this)
    }

    public override fun hawalaDao(): HawalaDao = _hawalaDao

    /**
     * No table in this schema is named after CleanupDao. It is still created lazily and registered
     * in getRequiredTypeConverterClasses like the other six.
     */
    private val _cleanupDao: CleanupDao by lazy {
        CleanupDao_Impl(this)
    }

    public override fun cleanupDao(): CleanupDao = _cleanupDao

    /**
     * The first argument to RoomOpenDelegate is the schema version. The two hex strings are
     * identity hashes that are compared with the hash stored in room_master_table when the file is
     * opened. If a table definition here changes without these values changing, or the reverse,
     * the open fails on the identity check or on onValidateSchema.
     */
    protected override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(10, "aa55638af9d2ec99472584b134ff9b0b",
                "de942ca8d78120dbcadc7e8ebc07cc14") {
            // Runs while the database is being created. Each statement uses IF NOT EXISTS, so
            // repeating it on a file that already has some tables does not fail. Column types, NOT
            // NULL flags and the literal DEFAULT text must match onValidateSchema exactly, because
            // TableInfo compares all of them.
            public override fun createAllTables(connection: SQLiteConnection) {
                // IsEntryViseLoss is the only column in this table with a default but no NOT NULL.
                // The validator mirrors that with notNull false and default "1".
                connection.execSQL("CREATE TABLE IF NOT EXISTS `PartyGameTBL` (`PartyGameID` TEXT NOT NULL, `PartyID` TEXT NOT NULL, `MatchCommission` REAL NOT NULL, `SessionCommission` REAL NOT NULL, `TestCommission` REAL NOT NULL, `IsTakeCommission` INTEGER NOT NULL DEFAULT 0, `TPID` TEXT NOT NULL, `TPMatchCommi` REAL NOT NULL, `TPSessionCommi` REAL NOT NULL, `TPTestCommi` REAL NOT NULL, `IsEntryViseLoss` INTEGER DEFAULT 1, `TPBhag` REAL NOT NULL, `IsCommiWithPatti` INTEGER NOT NULL DEFAULT 1, `DeviceID` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`PartyGameID`))")
                // This is a non-unique index on PartyID, and it is the only index in the schema.
                // onValidateSchema expects it by this exact name, so renaming it in one place only
                // makes validation fail.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_PartyGameTBL_PartyID` ON `PartyGameTBL` (`PartyID`)")
                // Only PartyID and DeviceID are NOT NULL in PartyTBL. IsTestMatchCommiGet and
                // IsLimited become 0 when an insert leaves them out, but an explicit NULL is kept.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `PartyTBL` (`PartyID` TEXT NOT NULL, `PartyName` TEXT, `PartyDate` TEXT, `Remarks` TEXT, `IsTP` INTEGER, `IsTestMatchCommiGet` INTEGER DEFAULT 0, `PartyCode` TEXT, `DeviceID` TEXT NOT NULL DEFAULT '', `LimitAmount` REAL, `IsLimited` INTEGER DEFAULT 0, PRIMARY KEY(`PartyID`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ResultTBL` (`ResultID` TEXT NOT NULL, `GameID` INTEGER NOT NULL, `IsCommission` INTEGER, `IsActive` INTEGER, `Amount` REAL, `IsVisible` INTEGER DEFAULT 1, `Team1` TEXT, `Team2` TEXT, `Team3` TEXT, `Winner` TEXT, `ResultDate` TEXT, `DeviceID` TEXT NOT NULL DEFAULT '', `UpdateTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`ResultID`))")
                // DeleteTime and UpdateTime are TEXT here with an empty-text default.
                // ResultTBL.UpdateTime, by contrast, is INTEGER with default 0, so code that reads
                // both tables must not treat the two columns as the same type.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `TransactionTBL` (`TransactionID` TEXT NOT NULL, `PartyID` TEXT NOT NULL, `ResultID` TEXT NOT NULL, `Amount` REAL NOT NULL, `Rate` REAL NOT NULL, `Winner` TEXT, `IsLagai` INTEGER NOT NULL, `TransactionTime` TEXT, `IsVerified` INTEGER NOT NULL, `DeviceID` TEXT NOT NULL DEFAULT '', `IsUpdate` INTEGER NOT NULL DEFAULT 0, `IsDelete` INTEGER NOT NULL DEFAULT 0, `DeleteTime` TEXT NOT NULL DEFAULT '', `UpdateTime` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`TransactionID`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `HawalaTBL` (`HawalaID` TEXT NOT NULL, `FromPartyID` TEXT NOT NULL, `ToPartyID` TEXT NOT NULL, `Amount` REAL, `IsManualEntry` INTEGER NOT NULL, `ResultID` TEXT, `Description` TEXT, `DateTimeStamp` TEXT, `IsVisible` INTEGER, `DeviceID` TEXT NOT NULL DEFAULT '', `IsVerified` INTEGER NOT NULL DEFAULT 0, `IsSynced` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`HawalaID`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `LedgerTBL` (`LedgerID` TEXT NOT NULL, `FromPartyID` TEXT, `ToPartyID` TEXT, `Amount` REAL, `TransactionID` TEXT, `IsCommission` INTEGER, `IsTPCommission` INTEGER, `IsTPBhag` INTEGER, `PartyID` TEXT, `DeviceID` TEXT NOT NULL DEFAULT '', `TransactionDate` TEXT, `IsSynced` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`LedgerID`))")
                // room_master_table is not an entity table. It only holds the identity hash that
                // Room checks on later opens.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE with the fixed id 42 keeps the table to one row, so running
                // this again overwrites the hash instead of adding a row. The hash written must
                // equal the first identity string passed to RoomOpenDelegate above.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa55638af9d2ec99472584b134ff9b0b')")
            }

            // Drops the six entity tables in the order they are created. room_master_table is not
            // named, and the PartyGameTBL index goes away with its table. No table declares
            // foreign keys, so the order does not matter.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `PartyGameTBL`")
                connection.execSQL("DROP TABLE IF EXISTS `PartyTBL`")
                connection.execSQL("DROP TABLE IF EXISTS `ResultTBL`")
                connection.execSQL("DROP TABLE IF EXISTS `TransactionTBL`")
                connection.execSQL("DROP TABLE IF EXISTS `HawalaTBL`")
                connection.execSQL("DROP TABLE IF EXISTS `LedgerTBL`")
            }

            // Empty, so no rows are seeded on first creation. Every entity table starts with no
            // rows.
            public override fun onCreate(connection: SQLiteConnection) {
            }

            // Must run on every open, not only on create, because the tracker is tied to the
            // connection that has just been opened.
            public override fun onOpen(connection: SQLiteConnection) {
                // Starts the invalidation tracker on this connection, so observers of the six
                // tables listed in createInvalidationTracker hear about writes.
                internalInitInvalidationTracker(connection)
            }

            // Removes any FTS sync triggers from the file before migrations run. This schema
            // itself declares no FTS tables, and the shadow table map in createInvalidationTracker
            // is empty.
            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            // Empty, so nothing is rebuilt after a migration. The migrated file is still compared
            // table by table in onValidateSchema.
            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Checks the six tables in a fixed order and returns at the first mismatch, so a file
            // with two wrong tables reports only the earlier one; PartyGameTBL is checked before
            // PartyTBL, and so on. For each table it builds the expected TableInfo, reads the real
            // one and compares them with equals. It returns a valid result only when all six
            // match.
            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                // LinkedHashMap keeps insertion order, so the expected columns print in
                // declaration order in the mismatch message. Map equality itself ignores order.
                val _columnsPartyGameTBL: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                // The Column arguments are name, SQL type, notNull, primary key position, default
                // value text and origin. PartyGameID is the only column at position 1, which marks
                // it as the single-column primary key; every other column uses 0.
                _columnsPartyGameTBL.put("PartyGameID", TableInfo.Column("PartyGameID", "TEXT", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPartyGameTBL.put("PartyID", TableInfo.Column("PartyID", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPartyGameTBL.put("MatchCommission", TableInfo.Column("MatchCommission", "REAL",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPartyGameTBL.put("SessionCommission", TableInfo.Column("SessionCommission",
                        "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPartyGameTBL.put("TestCommission", TableInfo.Column("TestCommission", "REAL",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The default is compared as the SQL text "0", which matches DEFAULT 0 in
                // createAllTables. A migration that adds this column must write the default the
                // same way.
                _columnsPartyGameTBL.put("IsTakeCommission", TableInfo.Column("IsTakeCommission",
                        "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
                _columnsPartyGameTBL.put("TPID", TableInfo.Column("TPID", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPartyGameTBL.put("TPMatchCommi", TableInfo.Column("TPMatchCommi", "REAL", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPartyGameTBL.put("TPSessionCommi", TableInfo.Column("TPSessionCommi", "REAL",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPartyGameTBL.put("TPTestCommi", TableInfo.Column("TPTestCommi", "REAL", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // notNull is false because the CREATE statement gives this column a default but no
                // NOT NULL. Adding NOT NULL on only one side makes the comparison fail.
                _columnsPartyGameTBL.put("IsEntryViseLoss", TableInfo.Column("IsEntryViseLoss",
                        "INTEGER", false, 0, "1", TableInfo.CREATED_FROM_ENTITY))
                _columnsPartyGameTBL.put("TPBhag", TableInfo.Column("TPBhag", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPartyGameTBL.put("IsCommiWithPatti", TableInfo.Column("IsCommiWithPatti",
                        "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY))
                // The expected default is the SQL literal exactly as written after DEFAULT in the
                // CREATE statement. The DeviceID column of every table uses this same text.
                _columnsPartyGameTBL.put("DeviceID", TableInfo.Column("DeviceID", "TEXT", true, 0, "''",
                        TableInfo.CREATED_FROM_ENTITY))
                // The expected set is empty, so a PartyGameTBL on file that declares any foreign
                // key fails validation.
                val _foreignKeysPartyGameTBL: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesPartyGameTBL: MutableSet<TableInfo.Index> = mutableSetOf()
                // The expected index matches the CREATE INDEX statement: not unique, one column,
                // ascending order.
                _indicesPartyGameTBL.add(TableInfo.Index("index_PartyGameTBL_PartyID", false,
                        listOf("PartyID"), listOf("ASC")))
                val _infoPartyGameTBL: TableInfo = TableInfo("PartyGameTBL", _columnsPartyGameTBL,
                        _foreignKeysPartyGameTBL, _indicesPartyGameTBL)
                // Reads the columns, foreign keys and indices that the open file actually has for
                // this table.
                val _existingPartyGameTBL: TableInfo = TableInfo.read(connection, "PartyGameTBL")
                // equals compares name, columns, foreign keys and indices. For example, if the
                // file's PartyGameTBL has every column but lacks index_PartyGameTBL_PartyID, the
                // index sets differ and this branch returns an invalid result.
                if (!_infoPartyGameTBL.equals(_existingPartyGameTBL)) {
                    // The message names the table and its model class, then prints the expected
                    // and found TableInfo on separate lines. trimMargin strips everything up to
                    // each bar, so the source indentation does not appear in the text.
                    return RoomOpenDelegate.ValidationResult(false, """
                            |PartyGameTBL(com.telbevel.login.demo.data.party.PartyGameModel).
                            | Expected:
                            |""".trimMargin() + _infoPartyGameTBL + """
                            |
                            | Found:
                            |""".trimMargin() + _existingPartyGameTBL)
                }
                // No index is expected for PartyTBL, so an index added to it by hand or by a
                // migration makes validation fail.
                val _columnsPartyTBL: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsPartyTBL.put("PartyID", TableInfo.Column("PartyID", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPartyTBL.put("PartyName", TableInfo.Column("PartyName", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPartyTBL.put("PartyDate", TableInfo.Column("PartyDate", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPartyTBL.put("Remarks", TableInfo.Column("Remarks", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPartyTBL.put("IsTP", TableInfo.Column("IsTP", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPartyTBL.put("IsTestMatchCommiGet", TableInfo.Column("IsTestMatchCommiGet",
                        "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY))
                _columnsPartyTBL.put("PartyCode", TableInfo.Column("PartyCode", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPartyTBL.put("DeviceID", TableInfo.Column("DeviceID", "TEXT", true, 0, "''",
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsPartyTBL.put("LimitAmount", TableInfo.Column("LimitAmount", "REAL", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                // Like IsTestMatchCommiGet, this column is nullable with default "0": an insert
                // that omits it stores 0, while an explicit NULL stays NULL.
                _columnsPartyTBL.put("IsLimited", TableInfo.Column("IsLimited", "INTEGER", false, 0, "0",
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPartyTBL: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesPartyTBL: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoPartyTBL: TableInfo = TableInfo("PartyTBL", _columnsPartyTBL, _foreignKeysPartyTBL,
                        _indicesPartyTBL)
                val _existingPartyTBL: TableInfo = TableInfo.read(connection, "PartyTBL")
                if (!_infoPartyTBL.equals(_existingPartyTBL)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |PartyTBL(com.telbevel.login.demo.data.party.PartyModel).
                            | Expected:
                            |""".trimMargin() + _infoPartyTBL + """
                            |
                            | Found:
                            |""".trimMargin() + _existingPartyTBL)
                }
                // GameID is the only column in ResultTBL that is NOT NULL without a default, so
                // every insert must supply it.
                val _columnsResultTBL: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsResultTBL.put("ResultID", TableInfo.Column("ResultID", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsResultTBL.put("GameID", TableInfo.Column("GameID", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsResultTBL.put("IsCommission", TableInfo.Column("IsCommission", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsResultTBL.put("IsActive", TableInfo.Column("IsActive", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsResultTBL.put("Amount", TableInfo.Column("Amount", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsResultTBL.put("IsVisible", TableInfo.Column("IsVisible", "INTEGER", false, 0, "1",
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsResultTBL.put("Team1", TableInfo.Column("Team1", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsResultTBL.put("Team2", TableInfo.Column("Team2", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsResultTBL.put("Team3", TableInfo.Column("Team3", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsResultTBL.put("Winner", TableInfo.Column("Winner", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsResultTBL.put("ResultDate", TableInfo.Column("ResultDate", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsResultTBL.put("DeviceID", TableInfo.Column("DeviceID", "TEXT", true, 0, "''",
                        TableInfo.CREATED_FROM_ENTITY))
                // Here UpdateTime is INTEGER with default "0". The TransactionTBL column of the
                // same name is TEXT, and the two are checked separately.
                _columnsResultTBL.put("UpdateTime", TableInfo.Column("UpdateTime", "INTEGER", true, 0, "0",
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysResultTBL: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesResultTBL: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoResultTBL: TableInfo = TableInfo("ResultTBL", _columnsResultTBL, _foreignKeysResultTBL,
                        _indicesResultTBL)
                val _existingResultTBL: TableInfo = TableInfo.read(connection, "ResultTBL")
                if (!_infoResultTBL.equals(_existingResultTBL)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |ResultTBL(com.telbevel.login.demo.data.match.ResultTblModel).
                            | Expected:
                            |""".trimMargin() + _infoResultTBL + """
                            |
                            | Found:
                            |""".trimMargin() + _existingResultTBL)
                }
                // Of the fourteen columns, only Winner and TransactionTime may be NULL. IsUpdate,
                // IsDelete, DeleteTime and UpdateTime have defaults, so inserts that omit them
                // still succeed.
                val _columnsTransactionTBL: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsTransactionTBL.put("TransactionID", TableInfo.Column("TransactionID", "TEXT",
                        true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionTBL.put("PartyID", TableInfo.Column("PartyID", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionTBL.put("ResultID", TableInfo.Column("ResultID", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionTBL.put("Amount", TableInfo.Column("Amount", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionTBL.put("Rate", TableInfo.Column("Rate", "REAL", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionTBL.put("Winner", TableInfo.Column("Winner", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // IsLagai and IsVerified are NOT NULL with no default, so, like Amount and Rate,
                // they must be set on every insert.
                _columnsTransactionTBL.put("IsLagai", TableInfo.Column("IsLagai", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionTBL.put("TransactionTime", TableInfo.Column("TransactionTime", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionTBL.put("IsVerified", TableInfo.Column("IsVerified", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionTBL.put("DeviceID", TableInfo.Column("DeviceID", "TEXT", true, 0,
                        "''", TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionTBL.put("IsUpdate", TableInfo.Column("IsUpdate", "INTEGER", true, 0,
                        "0", TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionTBL.put("IsDelete", TableInfo.Column("IsDelete", "INTEGER", true, 0,
                        "0", TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionTBL.put("DeleteTime", TableInfo.Column("DeleteTime", "TEXT", true, 0,
                        "''", TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionTBL.put("UpdateTime", TableInfo.Column("UpdateTime", "TEXT", true, 0,
                        "''", TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTransactionTBL: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesTransactionTBL: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoTransactionTBL: TableInfo = TableInfo("TransactionTBL", _columnsTransactionTBL,
                        _foreignKeysTransactionTBL, _indicesTransactionTBL)
                val _existingTransactionTBL: TableInfo = TableInfo.read(connection, "TransactionTBL")
                if (!_infoTransactionTBL.equals(_existingTransactionTBL)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |TransactionTBL(com.telbevel.login.demo.data.match.TransactionTblModel).
                            | Expected:
                            |""".trimMargin() + _infoTransactionTBL + """
                            |
                            | Found:
                            |""".trimMargin() + _existingTransactionTBL)
                }
                // FromPartyID and ToPartyID are NOT NULL here but nullable in LedgerTBL. No
                // foreign key ties either table to PartyTBL, so the party ids are not checked by
                // the database.
                val _columnsHawalaTBL: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsHawalaTBL.put("HawalaID", TableInfo.Column("HawalaID", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHawalaTBL.put("FromPartyID", TableInfo.Column("FromPartyID", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsHawalaTBL.put("ToPartyID", TableInfo.Column("ToPartyID", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHawalaTBL.put("Amount", TableInfo.Column("Amount", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHawalaTBL.put("IsManualEntry", TableInfo.Column("IsManualEntry", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsHawalaTBL.put("ResultID", TableInfo.Column("ResultID", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsHawalaTBL.put("Description", TableInfo.Column("Description", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsHawalaTBL.put("DateTimeStamp", TableInfo.Column("DateTimeStamp", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsHawalaTBL.put("IsVisible", TableInfo.Column("IsVisible", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsHawalaTBL.put("DeviceID", TableInfo.Column("DeviceID", "TEXT", true, 0, "''",
                        TableInfo.CREATED_FROM_ENTITY))
                // IsVerified and IsSynced are NOT NULL with default "0", so a row inserted without
                // them stores 0 in both.
                _columnsHawalaTBL.put("IsVerified", TableInfo.Column("IsVerified", "INTEGER", true, 0,
                        "0", TableInfo.CREATED_FROM_ENTITY))
                _columnsHawalaTBL.put("IsSynced", TableInfo.Column("IsSynced", "INTEGER", true, 0, "0",
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysHawalaTBL: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesHawalaTBL: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoHawalaTBL: TableInfo = TableInfo("HawalaTBL", _columnsHawalaTBL, _foreignKeysHawalaTBL,
                        _indicesHawalaTBL)
                val _existingHawalaTBL: TableInfo = TableInfo.read(connection, "HawalaTBL")
                if (!_infoHawalaTBL.equals(_existingHawalaTBL)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |HawalaTBL(com.telbevel.login.demo.data.hawala.HawalaModel).
                            | Expected:
                            |""".trimMargin() + _infoHawalaTBL + """
                            |
                            | Found:
                            |""".trimMargin() + _existingHawalaTBL)
                }
                // Every column except LedgerID, DeviceID and IsSynced is nullable. Readers of
                // FromPartyID, ToPartyID, Amount or TransactionID must therefore expect NULL.
                val _columnsLedgerTBL: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                _columnsLedgerTBL.put("LedgerID", TableInfo.Column("LedgerID", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsLedgerTBL.put("FromPartyID", TableInfo.Column("FromPartyID", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLedgerTBL.put("ToPartyID", TableInfo.Column("ToPartyID", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsLedgerTBL.put("Amount", TableInfo.Column("Amount", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsLedgerTBL.put("TransactionID", TableInfo.Column("TransactionID", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLedgerTBL.put("IsCommission", TableInfo.Column("IsCommission", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLedgerTBL.put("IsTPCommission", TableInfo.Column("IsTPCommission", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLedgerTBL.put("IsTPBhag", TableInfo.Column("IsTPBhag", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLedgerTBL.put("PartyID", TableInfo.Column("PartyID", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsLedgerTBL.put("DeviceID", TableInfo.Column("DeviceID", "TEXT", true, 0, "''",
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsLedgerTBL.put("TransactionDate", TableInfo.Column("TransactionDate", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLedgerTBL.put("IsSynced", TableInfo.Column("IsSynced", "INTEGER", true, 0, "0",
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysLedgerTBL: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesLedgerTBL: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoLedgerTBL: TableInfo = TableInfo("LedgerTBL", _columnsLedgerTBL, _foreignKeysLedgerTBL,
                        _indicesLedgerTBL)
                val _existingLedgerTBL: TableInfo = TableInfo.read(connection, "LedgerTBL")
                // This is the last of the six comparisons; a mismatch here means the other five
                // tables already matched.
                if (!_infoLedgerTBL.equals(_existingLedgerTBL)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                            |LedgerTBL(com.telbevel.login.demo.data.ledger.LedgerTableModel).
                            | Expected:
                            |""".trimMargin() + _infoLedgerTBL + """
                            |
                            | Found:
                            |""".trimMargin() + _existingLedgerTBL)
                }
                // Reached only after all six comparisons pass. The message is null because there
                // is nothing to report.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * The tracker watches writes to the six table names passed here. A table added to
     * createAllTables must also be named here for the tracker to watch it. Both maps are empty
     * because no shadow tables or views are declared.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "PartyGameTBL", "PartyTBL",
                "ResultTBL", "TransactionTBL", "HawalaTBL", "LedgerTBL")
    }

    /**
     * Pairs each DAO interface with the list of type converter classes that a static method on its
     * implementation returns. Room uses these pairs to check which converters the database
     * requires.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // Keys are the DAO interfaces, not the implementations, matching the types the accessors
        // above return.
        _typeConvertersMap.put(PartyGameDao::class, PartyGameDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(PartyDao::class, PartyDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ResultDao::class, ResultDao_Impl.getDependencies())
        _typeConvertersMap.put(TransactionDao::class, TransactionDao_Impl.getTypes())
        _typeConvertersMap.put(LedgerDao::class, LedgerDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(HawalaDao::class, HawalaDao_Impl.getDependencies())
        _typeConvertersMap.put(CleanupDao::class, CleanupDao_Impl.getKClasses())
        return _typeConvertersMap
    }

    /**
     * Returns an empty set, so no AutoMigrationSpec class is required when the database is built.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list and never reads autoMigrationSpecs. This class therefore adds no
     * automatic migration steps between schema versions.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }
}
