/*
 * Defines the chain of Room migrations that carry this database from schema version 1 to 10. The
 * first two migrations change column types. Each one renames or creates a copy of the table with
 * the new layout, copies rows with INSERT … SELECT by column name, drops the old table and renames
 * the copy into place. Integer keys become random UUID-style text, and each rebuilt table keeps a
 * temporary `_old_..._int` column with the old integer. Later statements use that column to
 * rewrite foreign-key columns to the new text values, and a final rebuild removes it.
 * MIGRATION_3_4 adds columns, an index and two PartyCode updates, and the migrations after it only
 * add columns. Each migration's SQL names the columns the previous one left, so they depend on
 * running in version order.
 */
package com.telbevel.login.demo

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Replaces TransactionTBL's integer TransactionID with a lowercase UUID-style text key, then
 * rewrites LedgerTBL.TransactionID to point at those new keys; LedgerTBL keeps its integer
 * LedgerID in this migration. TransactionTBL is rebuilt twice: once with a temporary
 * `_old_TransactionID_int` column so ledger rows can be re-linked, then again without it.
 */
val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    // The steps depend on this order. The mapping table must be filled before TransactionTBL_new
    // is built from it. The renamed TransactionTBL must still carry `_old_TransactionID_int` when
    // the ledger copy in step 8 joins on it, and only after that is the column removed. If any
    // execSQL throws, the statements after it are not reached, so no drop runs after a failed
    // copy.
    override fun migrate(connection: SQLiteConnection) {
        // The names are interpolated inside backticks in the SQL below, so they must stay plain
        // identifiers with no backtick of their own.
        val oldTableDataName = "TransactionTBL"
        // The new TransactionID is cut from the mapping's HEX(RANDOMBLOB(16)), which is 32 hex
        // characters. Step 4 slices it into 8, 4, 4, 4 and 12 characters with four hyphens
        // between, giving a 36-character lowercase string. The mapping's primary key on the old ID
        // makes its insert fail on a NULL or repeated old TransactionID. Step 4 joins every old
        // row to its one mapping row, and in that copy a NULL Amount or Rate becomes 0.0, a NULL
        // IsLagai 1 and a NULL IsVerified 0.
        val newTableDataName = "TransactionTBL_new"

        // 1. Create a temporary mapping table
        connection.execSQL("""
            CREATE TEMPORARY TABLE IF NOT EXISTS `_temp_transaction_id_mapping` (
                `_old_TransactionID_int` INTEGER NOT NULL PRIMARY KEY,
                `new_uuid_hex` TEXT NOT NULL
            )
        """.trimIndent())

        // 2. Populate the mapping table
        connection.execSQL("""
            INSERT INTO `_temp_transaction_id_mapping` (`_old_TransactionID_int`, `new_uuid_hex`)
            SELECT `TransactionID`, HEX(RANDOMBLOB(16)) FROM `$oldTableDataName`
        """.trimIndent())

        // 3. Create the new TransactionTBL structure
        connection.execSQL("""
            CREATE TABLE IF NOT EXISTS `$newTableDataName` (
                `TransactionID`     TEXT NOT NULL,
                `PartyID`           INTEGER NOT NULL,
                `ResultID`          INTEGER NOT NULL,
                `Amount`            REAL NOT NULL,
                `Rate`              REAL NOT NULL,
                `Winner`            TEXT,
                `IsLagai`           INTEGER NOT NULL,
                `TransactionTime`   TEXT,
                `IsVerified`        INTEGER NOT NULL,
                `_old_TransactionID_int` INTEGER NOT NULL, -- TEMPORARY COLUMN
                PRIMARY KEY(`TransactionID`)
            )
        """.trimIndent())

        // 4. Populate new TransactionTBL_new from old TransactionTBL
        connection.execSQL("""
            INSERT INTO `$newTableDataName` (
                `TransactionID`, `PartyID`, `ResultID`, `Amount`, `Rate`, `Winner`,
                `IsLagai`, `TransactionTime`, `IsVerified`, `_old_TransactionID_int`
            )
            SELECT
                LOWER(
                    SUBSTR(mapping.new_uuid_hex, 1, 8) || '-' ||
                    SUBSTR(mapping.new_uuid_hex, 9, 4) || '-' ||
                    SUBSTR(mapping.new_uuid_hex, 13, 4) || '-' ||
                    SUBSTR(mapping.new_uuid_hex, 17, 4) || '-' ||
                    SUBSTR(mapping.new_uuid_hex, 21, 12)
                ),
                T.`PartyID`, T.`ResultID`,
                COALESCE(T.`Amount`, 0.0), COALESCE(T.`Rate`, 0.0), T.`Winner`,
                COALESCE(T.`IsLagai`, 1), T.`TransactionTime`, COALESCE(T.`IsVerified`, 0),
                T.`TransactionID` -- Original integer ID
            FROM `$oldTableDataName` AS T
            INNER JOIN `_temp_transaction_id_mapping` AS mapping
            ON T.`TransactionID` = mapping.`_old_TransactionID_int`
        """.trimIndent())

        // 5. Drop old TransactionTBL and rename new TransactionTBL_new
        connection.execSQL("DROP TABLE `$oldTableDataName`")
        // After this rename TransactionTBL holds both the new text keys and
        // `_old_TransactionID_int`, which is what step 8 matches old ledger references against.
        connection.execSQL("ALTER TABLE `$newTableDataName` RENAME TO `$oldTableDataName`")
        // Column `_old_TransactionID_int` is now part of this renamed table

        // 6. Drop the temporary mapping table
        connection.execSQL("DROP TABLE `_temp_transaction_id_mapping`")


        // --- Now, Update LedgerTBL's TransactionID Foreign Key ---
        val ledgerTableName = "LedgerTBL"
        // LedgerID stays an AUTOINCREMENT integer, and the old LedgerID values are copied
        // explicitly. Example: a ledger row with TransactionID 5 receives the 36-character key
        // that the transaction with old ID 5 was given in step 4.
        val newLedgerTableName = "LedgerTBL_new_txn_id_updated"

        // 7. Create the new LedgerTBL structure
        connection.execSQL("""
            CREATE TABLE IF NOT EXISTS `$newLedgerTableName` (
                `LedgerID`          INTEGER NOT NULL, -- Still INTEGER PK at this stage
                `FromPartyID`       INTEGER,
                `ToPartyID`         INTEGER,
                `Amount`            REAL,
                `TransactionID`     TEXT, -- Changed to TEXT here, getting data from new TransactionTBL
                `IsCommission`      INTEGER,
                `IsTPCommission`    INTEGER,
                `IsTPBhag`          INTEGER,
                `PartyID`           INTEGER,
                PRIMARY KEY(`LedgerID` AUTOINCREMENT)
            )
        """.trimIndent())

        // 8. Populate new LedgerTBL_new_txn_id_updated
        // This populates LedgerID from the old LedgerTBL (integer)
        // And populates the *new UUID* TransactionID by joining with the *new TransactionTBL*
        // using the _old_TransactionID_int.
        connection.execSQL("""
            INSERT INTO `$newLedgerTableName` (
                `LedgerID`, `FromPartyID`, `ToPartyID`, `Amount`, `TransactionID`,
                `IsCommission`, `IsTPCommission`, `IsTPBhag`, `PartyID`
            )
            SELECT
                L.`LedgerID`, L.`FromPartyID`, L.`ToPartyID`, L.`Amount`,
                T.`TransactionID`, -- Get the NEW UUID from the TransactionTBL
                L.`IsCommission`, L.`IsTPCommission`, L.`IsTPBhag`, L.`PartyID`
            FROM `$ledgerTableName` AS L
            LEFT JOIN `$oldTableDataName` AS T -- Join with the (already renamed) TransactionTBL
            ON L.`TransactionID` = T.`_old_TransactionID_int` -- Join on the temporary old integer ID
        """.trimIndent())

        // 9. Drop old LedgerTBL and rename new LedgerTBL_new_txn_id_updated
        connection.execSQL("DROP TABLE `$ledgerTableName`")
        // Because step 8 uses a LEFT JOIN, every ledger row reaches the new table. Rows with a
        // NULL or unmatched TransactionID are copied with a NULL TransactionID before this drop.
        connection.execSQL("ALTER TABLE `$newLedgerTableName` RENAME TO `$ledgerTableName`")

        // --- Now, finalize TransactionTBL by Dropping the Temporary Column ---
        // The _old_TransactionID_int column currently exists in TransactionTBL.
        // We need to recreate TransactionTBL one last time to remove this temp column.
        val transactionTableNameCleanup = "TransactionTBL" // Current name
        // The table is copied once more to lose the temporary column: it is renamed aside,
        // recreated with the same nine columns minus `_old_TransactionID_int`, refilled by column
        // name, and the renamed copy is dropped.
        val transactionTableNameTempCleanup = "TransactionTBL_cleanup_temp"

        // LedgerTBL has already been rebuilt with the new keys, so nothing after this point reads
        // `_old_TransactionID_int`.
        connection.execSQL("ALTER TABLE `$transactionTableNameCleanup` RENAME TO `$transactionTableNameTempCleanup`")

        // Create the final TransactionTBL without the temp column
        connection.execSQL("""
            CREATE TABLE IF NOT EXISTS `$transactionTableNameCleanup` (
                `TransactionID`     TEXT NOT NULL,
                `PartyID`           INTEGER NOT NULL,
                `ResultID`          INTEGER NOT NULL,
                `Amount`            REAL NOT NULL,
                `Rate`              REAL NOT NULL,
                `Winner`            TEXT,
                `IsLagai`           INTEGER NOT NULL,
                `TransactionTime`   TEXT,
                `IsVerified`        INTEGER NOT NULL,
                PRIMARY KEY(`TransactionID`)
            )
        """.trimIndent())

        // Copy data back
        connection.execSQL("""
            INSERT INTO `$transactionTableNameCleanup` (
                `TransactionID`, `PartyID`, `ResultID`, `Amount`, `Rate`, `Winner`,
                `IsLagai`, `TransactionTime`, `IsVerified`
            )
            SELECT
                `TransactionID`, `PartyID`, `ResultID`, `Amount`, `Rate`, `Winner`,
                `IsLagai`, `TransactionTime`, `IsVerified`
            FROM `$transactionTableNameTempCleanup`
        """.trimIndent())

        // After this drop TransactionTBL has a text TransactionID primary key and no temporary
        // columns, which is the layout MIGRATION_2_3 expects when it rebuilds the table again.
        connection.execSQL("DROP TABLE `$transactionTableNameTempCleanup`")
    }
}

/**
 * Converts the integer primary keys of PartyTBL, PartyGameTBL, ResultTBL, LedgerTBL and HawalaTBL
 * to UUID-style text. It then rewrites every column that stored one of those integers, which are
 * the party, TP and result references, to the matching new text key. TransactionTBL is not passed
 * to the helper because MIGRATION_1_2 already gave it a text key.
 */
val MIGRATION_2_3: Migration = object : Migration(2, 3) {
    // All five helper calls run before any reference is rewritten. Each call leaves an
    // `_old_<key>_int` column on its table, and the joins below match old integer references
    // against PartyTBL.`_old_PartyID_int` and ResultTBL.`_old_ResultID_int`. Those two columns are
    // removed only by the cleanup at the end, after the last join that needs them.
    override fun migrate(db: SQLiteConnection) {
        // ----- PartyTBL Migration -----
        migrateTablePrimaryKey("PartyTBL", "PartyID", db)

        // ----- PartyGameTBL Migration -----
        migrateTablePrimaryKey("PartyGameTBL", "PartyGameID", db) // PK migration first

        // ----- ResultTBL Migration (PK only, referenced by other tables) -----
        migrateTablePrimaryKey("ResultTBL", "ResultID", db)

        // ----- LedgerTBL and HawalaTBL PK Migration -----
        migrateTablePrimaryKey("LedgerTBL", "LedgerID", db)
        // After these calls PartyGameTBL, LedgerTBL and HawalaTBL still carry their own
        // `_old_..._int` columns. Their rebuilds below leave those columns out of the new layout
        // instead of dropping them separately.
        migrateTablePrimaryKey("HawalaTBL", "HawalaID", db)

        // Update PartyGameTBL.PartyID to TEXT UUID (FK to PartyTBL)
        val partyGameTableName = "PartyGameTBL"
        // PartyGameTBL now has a text key but still integer PartyID and TPID; this rebuild maps
        // both of them to PartyTBL's new keys.
        val partyGameTableTempNameFk = "PartyGameTBL_fk_updated"

        // Renaming first frees the name, so the new table can be created under it and filled from
        // the renamed copy. PartyID and TPID are resolved through two separate LEFT JOINs on
        // PartyTBL, so they can point at different parties. Example: a row with PartyID 1 and TPID
        // 9 gets '1', because the helper keeps old party 1 as '1', plus whatever 36-character key
        // party 9 was given. COALESCE writes '' for a reference that is NULL or matches no party,
        // so the NOT NULL columns accept every row.
        db.execSQL("ALTER TABLE `$partyGameTableName` RENAME TO `$partyGameTableTempNameFk`")

        // Create the new PartyGameTBL structure
        db.execSQL(
            """
        CREATE TABLE IF NOT EXISTS `$partyGameTableName` (
            `PartyGameID`       TEXT NOT NULL, -- Already TEXT PK from previous step
            `PartyID`           TEXT NOT NULL, -- NEW TYPE: TEXT (FK to PartyTBL)
            `MatchCommission`   REAL NOT NULL,
            `SessionCommission` REAL NOT NULL,
            `TestCommission`    REAL NOT NULL,
            `IsTakeCommission`  INTEGER NOT NULL DEFAULT 0,
            `TPID`              TEXT NOT NULL, -- CORRECTED: NEW TYPE: TEXT (FK to PartyTBL?)
            `TPMatchCommi`      REAL NOT NULL,
            `TPSessionCommi`    REAL NOT NULL,
            `TPTestCommi`       REAL NOT NULL,
            `IsEntryViseLoss`   INTEGER DEFAULT 1, -- MATCHES expected: NULLABLE, DEFAULT 1
            `TPBhag`            REAL NOT NULL,
            `IsCommiWithPatti`  INTEGER NOT NULL DEFAULT 1, -- MATCHES expected: NOT NULL, DEFAULT 1
            -- REMOVED: `_old_PartyGameID_int` column, as it's not expected in the final schema
            PRIMARY KEY(`PartyGameID`)
        )
    """.trimIndent()
        )

        // Populate PartyGameTBL, mapping PartyID and TPID to the new PartyTBL UUIDs
        db.execSQL(
            """
        INSERT INTO `$partyGameTableName` (
            `PartyGameID`, `PartyID`, `MatchCommission`, `SessionCommission`, `TestCommission`,
            `IsTakeCommission`, `TPID`, `TPMatchCommi`, `TPSessionCommi`, `TPTestCommi`,
            `IsEntryViseLoss`, `TPBhag`, `IsCommiWithPatti`
        )
        SELECT
            PG.`PartyGameID`,
            COALESCE(P_Party.PartyID, ''), -- Get new UUID for PartyID from PartyTBL
            PG.`MatchCommission`, PG.`SessionCommission`, PG.`TestCommission`,
            PG.`IsTakeCommission`,
            COALESCE(P_TP.PartyID, ''),    -- CORRECTED: Get new UUID for TPID from PartyTBL (assuming it's a FK)
            PG.`TPMatchCommi`, PG.`TPSessionCommi`,
            PG.`TPTestCommi`, PG.`IsEntryViseLoss`, PG.`TPBhag`, PG.`IsCommiWithPatti`
        FROM `$partyGameTableTempNameFk` AS PG
        LEFT JOIN `PartyTBL` AS P_Party      -- Join for PartyID column
            ON PG.`PartyID` = P_Party.`_old_PartyID_int`
        LEFT JOIN `PartyTBL` AS P_TP         -- CORRECTED: Separate join for TPID column
            ON PG.`TPID` = P_TP.`_old_PartyID_int`
    """.trimIndent()
        )

        // Dropping the renamed copy also discards `_old_PartyGameID_int`, which the new layout
        // does not include.
        db.execSQL("DROP TABLE `$partyGameTableTempNameFk`")

        // ----- TransactionTBL Migration (PartyID and ResultID FKs) -----
        // 1. Update TransactionTBL.PartyID to TEXT UUID
        val transactionTableName = "TransactionTBL"
        // TransactionTBL gets two successive rebuilds, first for PartyID and then for ResultID,
        // and each one renames the current table aside under its own temporary name.
        val transactionTableTempNameFk = "TransactionTBL_fk_updated_partyid"

        // The text TransactionID carries over unchanged. In this pass only PartyID changes type,
        // and ResultID is copied as the integer it still is.
        db.execSQL("ALTER TABLE `$transactionTableName` RENAME TO `$transactionTableTempNameFk`")
        // Create TransactionTBL with TEXT PartyID
        // ResultID is STILL INTEGER here, ensure it's NOT NULL
        db.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `$transactionTableName` (
                    `TransactionID`     TEXT NOT NULL, -- Already TEXT PK
                    `PartyID`           TEXT NOT NULL, -- NEW TYPE: TEXT (FK to PartyTBL)
                    `ResultID`          INTEGER NOT NULL, -- Still INTEGER, will be updated below
                    `Amount`            REAL NOT NULL,
                    `Rate`              REAL NOT NULL,
                    `Winner`            TEXT,
                    `IsLagai`           INTEGER NOT NULL,
                    `IsVerified`        INTEGER NOT NULL,
                    `TransactionTime`   TEXT,
                    PRIMARY KEY(`TransactionID`)
                )
            """.trimIndent()
        )
        // A transaction whose PartyID finds no row with a matching PartyTBL.`_old_PartyID_int`,
        // including one whose PartyID is NULL, gets '' from COALESCE instead of NULL.
        db.execSQL(
            """
                INSERT INTO `$transactionTableName` (
                    `TransactionID`, `PartyID`, `ResultID`, `Amount`, `Rate`, `Winner`,
                    `IsLagai`, `IsVerified`, `TransactionTime`
                )
                SELECT
                    T.`TransactionID`,
                    COALESCE(P.PartyID, ''), -- CORRECTED: Get new UUID from PartyTBL
                    T.`ResultID`, T.`Amount`, T.`Rate`, T.`Winner`,
                    T.`IsLagai`, T.`IsVerified`, T.`TransactionTime`
                FROM `$transactionTableTempNameFk` AS T
                LEFT JOIN `PartyTBL` AS P
                ON T.`PartyID` = P.`_old_PartyID_int`
            """.trimIndent()
        )
        // After this drop TransactionTBL has text PartyID values and still has the integer
        // ResultID values that the next pass translates.
        db.execSQL("DROP TABLE `$transactionTableTempNameFk`")

        // 2. Update TransactionTBL.ResultID to TEXT UUID (FK to ResultTBL)
        // This will operate on the table created in step 1 (still named TransactionTBL)
        val transactionTableTempNameFkResult = "TransactionTBL_fk_updated_resultid"

        // ResultTBL still holds `_old_ResultID_int` at this point, so each integer ResultID can be
        // matched to that result's new text key.
        db.execSQL("ALTER TABLE `$transactionTableName` RENAME TO `$transactionTableTempNameFkResult`")
        // Create TransactionTBL with TEXT PartyID and TEXT ResultID
        db.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `$transactionTableName` (
                    `TransactionID`     TEXT NOT NULL,
                    `PartyID`           TEXT NOT NULL, -- Already TEXT
                    `ResultID`          TEXT NOT NULL, -- NEW TYPE: TEXT (FK to ResultTBL)
                    `Amount`            REAL NOT NULL,
                    `Rate`              REAL NOT NULL,
                    `Winner`            TEXT,
                    `IsLagai`           INTEGER NOT NULL,
                    `IsVerified`        INTEGER NOT NULL,
                    `TransactionTime`   TEXT,
                    PRIMARY KEY(`TransactionID`)
                )
            """.trimIndent()
        )
        // Example: a transaction with ResultID 4 takes the text ResultID of the ResultTBL row
        // whose `_old_ResultID_int` is 4. If no such row exists, the value becomes ''.
        db.execSQL(
            """
                INSERT INTO `$transactionTableName` (
                    `TransactionID`, `PartyID`, `ResultID`, `Amount`, `Rate`, `Winner`,
                    `IsLagai`, `IsVerified`, `TransactionTime`
                )
                SELECT
                    T.`TransactionID`, T.`PartyID`,
                    COALESCE(R.ResultID, ''), -- CORRECTED: Get new UUID from ResultTBL
                    T.`Amount`, T.`Rate`, T.`Winner`,
                    T.`IsLagai`, T.`IsVerified`, T.`TransactionTime`
                FROM `$transactionTableTempNameFkResult` AS T
                LEFT JOIN `ResultTBL` AS R
                ON T.`ResultID` = R.`_old_ResultID_int`
            """.trimIndent()
        )
        // TransactionTBL now has text values in TransactionID, PartyID and ResultID.
        db.execSQL("DROP TABLE `$transactionTableTempNameFkResult`")


        // ----- LedgerTBL Migration (FromPartyID, ToPartyID, PartyID) -----
        val ledgerTableName = "LedgerTBL"
        // LedgerTBL's TransactionID was already rewritten to text by MIGRATION_1_2 and is copied
        // as it stands; only the three party columns are translated here.
        val ledgerTableTempNameFkParties = "LedgerTBL_fk_updated_partyids"
        // The helper has already given LedgerTBL a text LedgerID plus `_old_LedgerID_int`. The new
        // layout omits that column, so it disappears with the drop after the copy. FromPartyID,
        // ToPartyID and PartyID allow NULL in the new table, but COALESCE still writes '' for each
        // one that is NULL or matches no party.
        db.execSQL("ALTER TABLE `$ledgerTableName` RENAME TO `$ledgerTableTempNameFkParties`")
        // Create LedgerTBL with TEXT PartyIDs
        db.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `$ledgerTableName` (
                    `LedgerID`          TEXT NOT NULL, -- Already TEXT PK
                    `FromPartyID`       TEXT,          -- NEW TYPE: TEXT
                    `ToPartyID`         TEXT,          -- NEW TYPE: TEXT
                    `Amount`            REAL,
                    `TransactionID`     TEXT,          -- Already TEXT
                    `IsCommission`      INTEGER,
                    `IsTPCommission`    INTEGER,
                    `IsTPBhag`          INTEGER,
                    `PartyID`           TEXT,          -- NEW TYPE: TEXT
                    -- REMOVED: `_old_LedgerID_int` column
                    PRIMARY KEY(`LedgerID`)
                )
            """.trimIndent()
        )
        // Populate LedgerTBL, mapping to new UUIDs from PartyTBL
        // Assuming FromPartyID, ToPartyID, PartyID in LedgerTBL_fk_updated_partyids (temp table)
        // correspond to _old_PartyID_int in PartyTBL.
        db.execSQL(
            """
                INSERT INTO `$ledgerTableName` (
                    `LedgerID`, `FromPartyID`, `ToPartyID`, `Amount`, `TransactionID`,
                    `IsCommission`, `IsTPCommission`, `IsTPBhag`, `PartyID`
                )
                SELECT
                    L.`LedgerID`,
                    COALESCE(PF.PartyID, ''), -- Get new UUID for FromPartyID
                    COALESCE(PT.PartyID, ''),   -- Get new UUID for ToPartyID
                    L.`Amount`, L.`TransactionID`,
                    L.`IsCommission`, L.`IsTPCommission`, L.`IsTPBhag`,
                    COALESCE(PM.PartyID, '')  -- Get new UUID for PartyID
                FROM `$ledgerTableTempNameFkParties` AS L
                LEFT JOIN `PartyTBL` AS PF ON L.`FromPartyID` = PF.`_old_PartyID_int`
                LEFT JOIN `PartyTBL` AS PT ON L.`ToPartyID` = PT.`_old_PartyID_int`
                LEFT JOIN `PartyTBL` AS PM ON L.`PartyID` = PM.`_old_PartyID_int`
            """.trimIndent()
        )
        // Dropping the renamed copy completes the ledger rebuild and removes the integer party
        // columns.
        db.execSQL("DROP TABLE `$ledgerTableTempNameFkParties`")


        // ----- HawalaTBL Migration (FromPartyID, ToPartyID AND ResultID) -----
        val hawalaTableName = "HawalaTBL"
        // HawalaTBL, like TransactionTBL, is rebuilt twice: first for its two party columns, then
        // for ResultID.
        val hawalaTableTempNameFkParties = "HawalaTBL_fk_updated_partyids"
        // FromPartyID and ToPartyID are NOT NULL in the new layout, and COALESCE writes '' for an
        // unmatched party reference so no row breaks that constraint. ResultID stays an integer in
        // this pass so that the second pass can still join it to ResultTBL.`_old_ResultID_int`.
        db.execSQL("ALTER TABLE `$hawalaTableName` RENAME TO `$hawalaTableTempNameFkParties`")
        // Create HawalaTBL with TEXT PartyIDs (ResultID is still INTEGER at this temp state)
        db.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `$hawalaTableName` (
                    `HawalaID`          TEXT NOT NULL, -- Already TEXT PK
                    `FromPartyID`       TEXT NOT NULL, -- NEW TYPE: TEXT
                    `ToPartyID`         TEXT NOT NULL, -- NEW TYPE: TEXT
                    `Amount`            REAL,
                    `IsManualEntry`     INTEGER NOT NULL,
                    `ResultID`          INTEGER, -- Still INTEGER, will be updated below
                    `Description`       TEXT,
                    `DateTimeStamp`     TEXT,
                    `IsVisible`         INTEGER,
                    -- REMOVED: `_old_HawalaID_int` column
                    PRIMARY KEY(`HawalaID`)
                )
            """.trimIndent()
        )
        // Populate HawalaTBL, mapping to new UUIDs from PartyTBL and keeping existing TEXT HawalaID
        db.execSQL(
            """
                INSERT INTO `$hawalaTableName` (
                    `HawalaID`, `FromPartyID`, `ToPartyID`, `Amount`, `IsManualEntry`,
                    `ResultID`, `Description`, `DateTimeStamp`, `IsVisible`
                )
                SELECT
                    H.`HawalaID`,
                    COALESCE(PF.PartyID, ''), -- Get new UUID for FromPartyID
                    COALESCE(PT.PartyID, ''),   -- Get new UUID for ToPartyID
                    H.`Amount`, H.`IsManualEntry`, H.`ResultID`,
                    H.`Description`, H.`DateTimeStamp`, H.`IsVisible`
                FROM `$hawalaTableTempNameFkParties` AS H
                LEFT JOIN `PartyTBL` AS PF ON H.`FromPartyID` = PF.`_old_PartyID_int`
                LEFT JOIN `PartyTBL` AS PT ON H.`ToPartyID` = PT.`_old_PartyID_int`
            """.trimIndent()
        )
        // This drop also removes `_old_HawalaID_int`, which the first-pass layout leaves out.
        db.execSQL("DROP TABLE `$hawalaTableTempNameFkParties`")

        // 2. Update HawalaTBL.ResultID to TEXT UUID (FK to ResultTBL)
        // This will operate on the table created in step 1 (still named HawalaTBL)
        val hawalaTableTempNameFkResult = "HawalaTBL_fk_updated_resultid"

        // The party columns are copied as the text values just written, and only ResultID is
        // translated in this pass.
        db.execSQL("ALTER TABLE `$hawalaTableName` RENAME TO `$hawalaTableTempNameFkResult`")
        // Create HawalaTBL with TEXT PartyIDs and TEXT ResultID
        db.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `$hawalaTableName` (
                    `HawalaID`          TEXT NOT NULL,
                    `FromPartyID`       TEXT NOT NULL,
                    `ToPartyID`         TEXT NOT NULL,
                    `Amount`            REAL,
                    `IsManualEntry`     INTEGER NOT NULL,
                    `ResultID`          TEXT, -- NEW TYPE: TEXT
                    `Description`       TEXT,
                    `DateTimeStamp`     TEXT,
                    `IsVisible`         INTEGER,
                    -- REMOVED: `_old_HawalaID_int` column
                    PRIMARY KEY(`HawalaID`)
                )
            """.trimIndent()
        )
        // ResultID allows NULL in HawalaTBL, but COALESCE still turns a NULL or unmatched result
        // reference into '' instead of keeping it NULL.
        db.execSQL(
            """
                INSERT INTO `$hawalaTableName` (
                    `HawalaID`, `FromPartyID`, `ToPartyID`, `Amount`, `IsManualEntry`,
                    `ResultID`, `Description`, `DateTimeStamp`, `IsVisible`
                )
                SELECT
                    H.`HawalaID`, H.`FromPartyID`, H.`ToPartyID`, H.`Amount`, H.`IsManualEntry`,
                    COALESCE(R.ResultID, ''), -- Get new UUID from ResultTBL
                    H.`Description`, H.`DateTimeStamp`, H.`IsVisible`
                FROM `$hawalaTableTempNameFkResult` AS H
                LEFT JOIN `ResultTBL` AS R
                ON H.`ResultID` = R.`_old_ResultID_int`
            """.trimIndent()
        )
        // After this drop, PartyTBL and ResultTBL are the only tables that still carry an
        // `_old_..._int` column.
        db.execSQL("DROP TABLE `$hawalaTableTempNameFkResult`")


        // ----- Final cleanup: recreate PartyTBL without the temporary old ID column -----
        val partyTableName = "PartyTBL"
        // PartyTBL is cleaned only after every join on `_old_PartyID_int` above has run. Moving
        // this block earlier would make those joins fail for lack of the column.
        val partyTableTempNameCleaned = "PartyTBL_final_cleaned"

        // This uses the same rename, create, copy and drop sequence as the other rebuilds; the
        // text PartyID values, including '1' and '2', pass through unchanged.
        db.execSQL("ALTER TABLE `$partyTableName` RENAME TO `$partyTableTempNameCleaned`")
        // The layout matches the helper's PartyTBL table without `_old_PartyID_int`.
        db.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `$partyTableName` (
                    `PartyID`             TEXT NOT NULL,
                    `PartyName`           TEXT,
                    `PartyDate`           TEXT,
                    `Remarks`             TEXT,
                    `IsTP`                INTEGER,
                    `IsTestMatchCommiGet` INTEGER DEFAULT 0,
                    `PartyCode`           TEXT,
                    PRIMARY KEY(`PartyID`)
                )
            """.trimIndent()
        )
        // This is a straight copy by column name; NULL IsTestMatchCommiGet values were already
        // turned into 0 when the helper copied PartyTBL.
        db.execSQL(
            """
                INSERT INTO `$partyTableName` (
                    `PartyID`, `PartyName`, `PartyDate`, `Remarks`, `IsTP`,
                    `IsTestMatchCommiGet`, `PartyCode`
                )
                SELECT
                    `PartyID`, `PartyName`, `PartyDate`, `Remarks`, `IsTP`,
                    `IsTestMatchCommiGet`, `PartyCode`
                FROM `$partyTableTempNameCleaned`
            """.trimIndent()
        )
        // From here on, nothing in the database maps an old integer party ID to its text key.
        db.execSQL("DROP TABLE `$partyTableTempNameCleaned`")


        // ----- Final cleanup: recreate ResultTBL without the temporary old ID column -----
        val resultTableName = "ResultTBL"
        // ResultTBL is cleaned last for the same reason as PartyTBL: both the TransactionTBL and
        // the HawalaTBL passes above join on `_old_ResultID_int`.
        val resultTableTempNameCleaned = "ResultTBL_final_cleaned"

        // The table is renamed aside so the final layout can be created under the original name.
        db.execSQL("ALTER TABLE `$resultTableName` RENAME TO `$resultTableTempNameCleaned`")
        // The layout matches the helper's ResultTBL table without `_old_ResultID_int`.
        db.execSQL(
            """
                CREATE TABLE IF NOT EXISTS `$resultTableName` (
                    `ResultID`       TEXT NOT NULL,
                    `GameID`         INTEGER NOT NULL,
                    `IsCommission`   INTEGER,
                    `IsActive`       INTEGER,
                    `Amount`         REAL,
                    `IsVisible`      INTEGER DEFAULT 1,
                    `Team1`          TEXT,
                    `Team2`          TEXT,
                    `Team3`          TEXT,
                    `Winner`         TEXT,
                    `ResultDate`     TEXT,
                    PRIMARY KEY(`ResultID`)
                )
            """.trimIndent()
        )
        // NULL IsVisible values were already turned into 1 by the helper's copy, so this straight
        // copy keeps them as 1.
        db.execSQL(
            """
                INSERT INTO `$resultTableName` (
                    `ResultID`, `GameID`, `IsCommission`, `IsActive`, `Amount`,
                    `IsVisible`, `Team1`, `Team2`, `Team3`, `Winner`, `ResultDate`
                )
                SELECT
                    `ResultID`, `GameID`, `IsCommission`, `IsActive`, `Amount`,
                    `IsVisible`, `Team1`, `Team2`, `Team3`, `Winner`, `ResultDate`
                FROM `$resultTableTempNameCleaned`
            """.trimIndent()
        )
        // With this drop the migration leaves behind no renamed copies and no `_old_..._int`
        // columns.
        db.execSQL("DROP TABLE `$resultTableTempNameCleaned`")
    }

    // Helper function for PK migration
    private fun migrateTablePrimaryKey(tableName: String, pkColumnName: String, connection: SQLiteConnection) {
        // The helper rebuilds one table so that its integer primary key becomes UUID-style text,
        // and keeps the old integer in `_old_<pk>_int` for later joins. Only the five table names
        // in the when blocks are handled. Any other name throws IllegalStateException when the
        // create statement is chosen, which happens after the mapping table has already been
        // filled.
        val tempNewTableName = "${tableName}_temp_pk_migrated"
        // The name follows a fixed pattern; for example, PartyTBL gives
        // `_temp_PartyTBL_id_mapping`. It is created as a TEMPORARY table, so it exists only on
        // this connection, and the helper drops it at the end.
        val mappingTableName = "_temp_${tableName}_id_mapping" // e.g., _temp_PartyTBL_id_mapping
        // Example: PartyTBL with PartyID gives `_old_PartyID_int`, which is exactly the column the
        // foreign-key joins in migrate use, so this pattern and those queries must change
        // together.
        val oldPkColumnName = "_old_${pkColumnName}_int"

        // 1. Create a temporary mapping table for old integer ID to new UUID hex
        connection.execSQL(
            """
                CREATE TEMPORARY TABLE IF NOT EXISTS `$mappingTableName` (
                    `$oldPkColumnName` INTEGER NOT NULL PRIMARY KEY,
                    `new_uuid_hex` TEXT NOT NULL
                )
            """.trimIndent()
        )

        // 2. Populate the mapping table
        // This SQL generates a new UUID for each row.
        if (tableName == "PartyTBL" || tableName == "PartyGameTBL") {
            // For PartyTBL and PartyGameTBL, explicitly map old ID 1 to "1" and ID 2 to "2".
            // For other entries, generate a random UUID-formatted string.
            connection.execSQL(
                """
        INSERT INTO `$mappingTableName` (`$oldPkColumnName`, `new_uuid_hex`)
        SELECT `$pkColumnName`,
               CASE
                   WHEN `$pkColumnName` = 1 THEN '1'
                   WHEN `$pkColumnName` = 2 THEN '2'
                   ELSE LOWER(
                            SUBSTR(HEX(RANDOMBLOB(16)), 1, 8) || '-' ||
                            SUBSTR(HEX(RANDOMBLOB(16)), 9, 4) || '-' ||
                            SUBSTR(HEX(RANDOMBLOB(16)), 13, 4) || '-' ||
                            SUBSTR(HEX(RANDOMBLOB(16)), 17, 4) || '-' ||
                            SUBSTR(HEX(RANDOMBLOB(16)), 21, 12)
                        )
               END
        FROM `$tableName`
    """.trimIndent()
            )
        } else {
            // The mapping stores the finished key, not raw hex. Each SUBSTR calls RANDOMBLOB(16)
            // afresh, so the five pieces come from five separate random draws. They are sliced to
            // 8, 4, 4, 4 and 12 hex characters, joined by four hyphens and lowercased into 36
            // characters. The other branch, for PartyTBL and PartyGameTBL, keeps old IDs 1 and 2
            // as the text '1' and '2', which MIGRATION_3_4 later looks up. In both branches the
            // primary key on the old ID makes the insert fail on a NULL or repeated key.
            connection.execSQL(
                """
        INSERT INTO `$mappingTableName` (`$oldPkColumnName`, `new_uuid_hex`)
        SELECT `$pkColumnName`,
               LOWER(
                   SUBSTR(HEX(RANDOMBLOB(16)), 1, 8) || '-' ||
                   SUBSTR(HEX(RANDOMBLOB(16)), 9, 4) || '-' ||
                   SUBSTR(HEX(RANDOMBLOB(16)), 13, 4) || '-' ||
                   SUBSTR(HEX(RANDOMBLOB(16)), 17, 4) || '-' ||
                   SUBSTR(HEX(RANDOMBLOB(16)), 21, 12)
               )
        FROM `$tableName`
    """.trimIndent()
            )
        }

        // 3. Create the new table structure with TEXT PK and the temporary old ID column.
        val createTableSql = when (tableName) {
            "PartyTBL" -> """
                CREATE TABLE IF NOT EXISTS `$tempNewTableName` (
                    `PartyID`             TEXT NOT NULL,
                    `PartyName`           TEXT,
                    `PartyDate`           TEXT,
                    `Remarks`             TEXT,
                    `IsTP`                INTEGER,
                    `IsTestMatchCommiGet` INTEGER DEFAULT 0,
                    `PartyCode`           TEXT,
                    `$oldPkColumnName`    INTEGER NOT NULL,
                    PRIMARY KEY(`PartyID`)
                )
            """.trimIndent()
            "PartyGameTBL" -> """
                CREATE TABLE IF NOT EXISTS `$tempNewTableName` (
                    `PartyGameID`       TEXT NOT NULL,
                    `PartyID`           INTEGER NOT NULL, -- Still INTEGER here, will be updated in FK step
                    `MatchCommission`   REAL NOT NULL,
                    `SessionCommission` REAL NOT NULL,
                    `TestCommission`    REAL NOT NULL,
                    `IsTakeCommission`  INTEGER NOT NULL DEFAULT 0,
                    `TPID`              INTEGER NOT NULL,
                    `TPMatchCommi`      REAL NOT NULL,
                    `TPSessionCommi`    REAL NOT NULL,
                    `TPTestCommi`       REAL NOT NULL,
                    `IsEntryViseLoss`   INTEGER DEFAULT 1, -- CHANGE: notNull=false, defaultValue='1' from expected
                    `TPBhag`            REAL NOT NULL,
                    `IsCommiWithPatti`  INTEGER NOT NULL DEFAULT 1, -- CHANGE: notNull=true, defaultValue='1' from expected
                    `$oldPkColumnName`  INTEGER NOT NULL,
                    PRIMARY KEY(`PartyGameID`)
                )
            """.trimIndent()
            "HawalaTBL" -> """
                CREATE TABLE IF NOT EXISTS `$tempNewTableName` (
                    `HawalaID`          TEXT NOT NULL,
                    `FromPartyID`       INTEGER NOT NULL, -- Still INTEGER, will be updated in FK step
                    `ToPartyID`         INTEGER NOT NULL, -- Still INTEGER, will be updated in FK step
                    `Amount`            REAL,
                    `IsManualEntry`     INTEGER NOT NULL,
                    `ResultID`          INTEGER, -- Still INTEGER, will be updated in FK step
                    `Description`       TEXT,
                    `DateTimeStamp`     TEXT,
                    `IsVisible`         INTEGER,
                    `$oldPkColumnName`  INTEGER NOT NULL,
                    PRIMARY KEY(`HawalaID`)
                )
            """.trimIndent()
            "ResultTBL" -> """
                CREATE TABLE IF NOT EXISTS `$tempNewTableName` (
                    `ResultID`       TEXT NOT NULL,
                    `GameID`         INTEGER NOT NULL,
                    `IsCommission`   INTEGER,
                    `IsActive`       INTEGER,
                    `Amount`         REAL,
                    `IsVisible`      INTEGER DEFAULT 1,
                    `Team1`          TEXT,
                    `Team2`          TEXT,
                    `Team3`          TEXT,
                    `Winner`         TEXT,
                    `ResultDate`     TEXT,
                    `$oldPkColumnName` INTEGER NOT NULL,
                    PRIMARY KEY(`ResultID`)
                )
            """.trimIndent()
            "LedgerTBL" -> """
                CREATE TABLE IF NOT EXISTS `$tempNewTableName` (
                    `LedgerID`          TEXT NOT NULL,
                    `FromPartyID`       INTEGER, -- Still INTEGER, will be updated in FK step
                    `ToPartyID`         INTEGER, -- Still INTEGER, will be updated in FK step
                    `Amount`            REAL,
                    `TransactionID`     TEXT, -- Already TEXT from MIGRATION_1_2
                    `IsCommission`      INTEGER,
                    `IsTPCommission`    INTEGER,
                    `IsTPBhag`          INTEGER,
                    `PartyID`           INTEGER, -- Still INTEGER, will be updated in FK step
                    `$oldPkColumnName`  INTEGER NOT NULL,
                    PRIMARY KEY(`LedgerID`)
                )
            """.trimIndent()
            else -> throw IllegalStateException("Unknown table '$tableName' for PK migration.")
        }
        // Each new table repeats the old columns with the key as TEXT while reference columns stay
        // integers, so migrate can translate them afterwards through the `_old_..._int` columns.
        connection.execSQL(createTableSql)

        // 4. Populate the new temporary table: JOIN with mapping to set TEXT PK and copy temp old ID.
        // The new_uuid_hex is used directly from the mapping table.
        val insertSql = when (tableName) {
            "PartyTBL" -> """
                INSERT INTO `$tempNewTableName` (
                    `PartyID`, `PartyName`, `PartyDate`, `Remarks`, `IsTP`,
                    `IsTestMatchCommiGet`, `PartyCode`, `$oldPkColumnName`
                )
                SELECT
                    mapping.new_uuid_hex, -- No need for SUBSTR/HEX/RANDOMBLOB here, it's already a UUID in mapping.new_uuid_hex
                    T.`PartyName`, T.`PartyDate`, T.`Remarks`, T.`IsTP`,
                    COALESCE(T.`IsTestMatchCommiGet`, 0), T.`PartyCode`, T.`PartyID`
                FROM `$tableName` AS T
                INNER JOIN `$mappingTableName` AS mapping
                ON T.`PartyID` = mapping.`$oldPkColumnName`
            """.trimIndent()
            "PartyGameTBL" -> """
                INSERT INTO `$tempNewTableName` (
                    `PartyGameID`, `PartyID`, `MatchCommission`, `SessionCommission`, `TestCommission`,
                    `IsTakeCommission`, `TPID`, `TPMatchCommi`, `TPSessionCommi`, `TPTestCommi`,
                    `IsEntryViseLoss`, `TPBhag`, `IsCommiWithPatti`,
                    `$oldPkColumnName`
                )
                SELECT
                    mapping.new_uuid_hex, -- No need for SUBSTR/HEX/RANDOMBLOB here
                    T.`PartyID`, T.`MatchCommission`, T.`SessionCommission`, T.`TestCommission`,
                    COALESCE(T.`IsTakeCommission`, 0), T.`TPID`, T.`TPMatchCommi`, T.`TPSessionCommi`,
                    T.`TPTestCommi`, COALESCE(T.`IsEntryViseLoss`, 1), T.`TPBhag`,
                    COALESCE(T.`IsCommiWithPatti`, 1),
                    T.`PartyGameID`
                FROM `$tableName` AS T
                INNER JOIN `$mappingTableName` AS mapping
                ON T.`PartyGameID` = mapping.`$oldPkColumnName`
            """.trimIndent()
            "HawalaTBL" -> """
                INSERT INTO `$tempNewTableName` (
                    `HawalaID`, `FromPartyID`, `ToPartyID`, `Amount`, `IsManualEntry`,
                    `ResultID`, `Description`, `DateTimeStamp`, `IsVisible`, `$oldPkColumnName`
                )
                SELECT
                    mapping.new_uuid_hex, -- No need for SUBSTR/HEX/RANDOMBLOB here
                    T.`FromPartyID`, T.`ToPartyID`, T.`Amount`, T.`IsManualEntry`,
                    T.`ResultID`, T.`Description`, T.`DateTimeStamp`, T.`IsVisible`, T.`HawalaID`
                FROM `$tableName` AS T
                INNER JOIN `$mappingTableName` AS mapping
                ON T.`HawalaID` = mapping.`$oldPkColumnName`
            """.trimIndent()
            "ResultTBL" -> """
                INSERT INTO `$tempNewTableName` (
                    `ResultID`, `GameID`, `IsCommission`, `IsActive`, `Amount`,
                    `IsVisible`, `Team1`, `Team2`, `Team3`, `Winner`, `ResultDate`, `$oldPkColumnName`
                )
                SELECT
                    mapping.new_uuid_hex, -- No need for SUBSTR/HEX/RANDOMBLOB here
                    T.`GameID`, T.`IsCommission`, T.`IsActive`, T.`Amount`,
                    COALESCE(T.`IsVisible`, 1), T.`Team1`, T.`Team2`, T.`Team3`, T.`Winner`,
                    T.`ResultDate`, T.`ResultID`
                FROM `$tableName` AS T
                INNER JOIN `$mappingTableName` AS mapping
                ON T.`ResultID` = mapping.`$oldPkColumnName`
            """.trimIndent()
            "LedgerTBL" -> """
                INSERT INTO `$tempNewTableName` (
                    `LedgerID`, `FromPartyID`, `ToPartyID`, `Amount`, `TransactionID`,
                    `IsCommission`, `IsTPCommission`, `IsTPBhag`, `PartyID`, `$oldPkColumnName`
                )
                SELECT
                    mapping.new_uuid_hex, -- No need for SUBSTR/HEX/RANDOMBLOB here
                    T.`FromPartyID`, T.`ToPartyID`, T.`Amount`, T.`TransactionID`,
                    T.`IsCommission`, T.`IsTPCommission`, T.`IsTPBhag`, T.`PartyID`, T.`LedgerID`
                FROM `$tableName` AS T
                INNER JOIN `$mappingTableName` AS mapping
                ON T.`LedgerID` = mapping.`$oldPkColumnName`
            """.trimIndent()
            else -> ""
        }
        if (insertSql.isNotEmpty()) {
            connection.execSQL(insertSql)
        }

        // 5. Drop the old table, rename the new one, and drop the mapping table
        connection.execSQL("DROP TABLE `$tableName`")
        // The renamed table keeps `_old_<pk>_int` until migrate rebuilds it again.
        connection.execSQL("ALTER TABLE `$tempNewTableName` RENAME TO `$tableName`")
        // The mapping is no longer needed, because the new table's `_old_<pk>_int` column now
        // holds the same old-to-new link.
        connection.execSQL("DROP TABLE `$mappingTableName`")
    }
}

/**
 * Adds a DeviceID text column to all six tables, indexes PartyGameTBL.PartyID and sets PartyCode
 * on the two parties kept as '1' and '2'.
 */
val MIGRATION_3_4: Migration = object : Migration(3, 4) {
    // SQLite accepts ADD COLUMN with NOT NULL only when a non-NULL default is given, so each
    // DeviceID gets DEFAULT '' and every existing row takes that value.
    override fun migrate(connection: SQLiteConnection) {
        // Add DeviceID to PartyTBL (NOT NULL TEXT)
        connection.execSQL("ALTER TABLE `PartyTBL` ADD COLUMN `DeviceID` TEXT NOT NULL DEFAULT '';")

        // Add DeviceID to PartyGameTBL (NOT NULL TEXT)
        connection.execSQL("ALTER TABLE `PartyGameTBL` ADD COLUMN `DeviceID` TEXT NOT NULL DEFAULT '';")

        // Add DeviceID to ResultTBL (NOT NULL TEXT)
        connection.execSQL("ALTER TABLE `ResultTBL` ADD COLUMN `DeviceID` TEXT NOT NULL DEFAULT '';")

        // Add DeviceID to TransactionTBL (NOT NULL TEXT)
        connection.execSQL("ALTER TABLE `TransactionTBL` ADD COLUMN `DeviceID` TEXT NOT NULL DEFAULT '';")

        // Add DeviceID to LedgerTBL (NOT NULL TEXT)
        connection.execSQL("ALTER TABLE `LedgerTBL` ADD COLUMN `DeviceID` TEXT NOT NULL DEFAULT '';")

        // Add DeviceID to HawalaTBL (NOT NULL TEXT)
        connection.execSQL("ALTER TABLE `HawalaTBL` ADD COLUMN `DeviceID` TEXT NOT NULL DEFAULT '';")

        // AddIndex for Foreign Key in PartyGameTBL
        connection.execSQL("CREATE INDEX `index_PartyGameTBL_PartyID` ON `PartyGameTBL` (`PartyID`);")

        // Set PartyCode for default entries
        connection.execSQL("UPDATE PartyTBL SET PartyCode = 'SELF' WHERE PartyID = '1';")

        // PartyID '1' and '2' exist as text only because the PartyTBL branch of
        // migrateTablePrimaryKey kept old IDs 1 and 2; if no such row exists, the UPDATE changes
        // nothing. The index above is created without IF NOT EXISTS, so that statement throws if
        // an index with that name is already present.
        connection.execSQL("UPDATE PartyTBL SET PartyCode = 'CASH' WHERE PartyID = '2';")
    }
}

/**
 * Adds update and delete tracking columns to TransactionTBL; existing rows get 0 for both flags
 * and '' for both times.
 */
val MIGRATION_4_5: Migration = object : Migration(4, 5) {
    // Each ALTER adds one column, and SQLite requires the DEFAULT clause whenever a NOT NULL
    // column is added this way.
    override fun migrate(connection: SQLiteConnection) {
        // Add IsUpdate column (NOT NULL INTEGER DEFAULT 0)
        connection.execSQL("ALTER TABLE TransactionTBL ADD COLUMN IsUpdate INTEGER NOT NULL DEFAULT 0;")

        // Add IsDelete column (NOT NULL INTEGER DEFAULT 0)
        connection.execSQL("ALTER TABLE TransactionTBL ADD COLUMN IsDelete INTEGER NOT NULL DEFAULT 0;")

        // Add UpdateTime column (NOT NULL TEXT DEFAULT '')
        connection.execSQL("ALTER TABLE TransactionTBL ADD COLUMN UpdateTime TEXT NOT NULL DEFAULT '';")

        // Add DeleteTime column (NOT NULL TEXT DEFAULT '')
        connection.execSQL("ALTER TABLE TransactionTBL ADD COLUMN DeleteTime TEXT NOT NULL DEFAULT '';")
    }
}

/**
 * Adds UpdateTime to ResultTBL as an INTEGER defaulting to 0, unlike TransactionTBL's UpdateTime,
 * which MIGRATION_4_5 added as TEXT.
 */
val MIGRATION_5_6: Migration = object : Migration(5, 6) {
    override fun migrate(connection: SQLiteConnection) {
        // The raw string is passed without trimIndent; SQLite ignores the surrounding newlines and
        // indentation.
        connection.execSQL("""
            ALTER TABLE ResultTBL
            ADD COLUMN UpdateTime INTEGER NOT NULL DEFAULT 0
            """
        )
    }
}

/**
 * Adds two PartyTBL columns, and both of them allow NULL.
 */
val MIGRATION_6_7: Migration = object : Migration(6, 7) {
    // LimitAmount has no default, so existing parties get NULL. IsLimited has DEFAULT 0, so
    // existing parties get 0, but NULL can still be stored in it later.
    override fun migrate(connection: SQLiteConnection) {
        // Add LimitAmount column to PartyTBL
        connection.execSQL("ALTER TABLE PartyTBL ADD COLUMN LimitAmount REAL")

        // Add IsLimited column to PartyTBL
        connection.execSQL("ALTER TABLE PartyTBL ADD COLUMN IsLimited INTEGER DEFAULT 0")
    }
}

/**
 * TransactionDate is nullable and has no default, so every existing ledger row gets NULL.
 */
val MIGRATION_7_8: Migration = object : Migration(7, 8) {
    override fun migrate(db: SQLiteConnection) {
        // Add TransactionDate column to LedgerTBL
        db.execSQL("ALTER TABLE LedgerTBL ADD COLUMN TransactionDate TEXT")
    }
}

/**
 * Adds the same IsSynced flag first to LedgerTBL and then to HawalaTBL.
 */
val MIGRATION_8_9: Migration = object : Migration(8, 9) {
    override fun migrate(connection: SQLiteConnection) {
        // Add a column for the sync status
        // We use INTEGER (0 for false, 1 for true) because SQLite doesn't have a native BOOLEAN type
        // NOT NULL with a DEFAULT of 0 ensures old rows are initialized as 'false' (not uploaded)
        connection.execSQL(
            "ALTER TABLE LedgerTBL ADD COLUMN IsSynced INTEGER NOT NULL DEFAULT 0"
        )
        // The HawalaTBL column uses the same type, constraint and default as the LedgerTBL one
        // just added.
        connection.execSQL(
            "ALTER TABLE HawalaTBL ADD COLUMN IsSynced INTEGER NOT NULL DEFAULT 0"
        )
    }
}

/**
 * Adds IsVerified to HawalaTBL with the same NOT NULL integer form that TransactionTBL's
 * IsVerified has had since MIGRATION_1_2.
 */
val MIGRATION_9_10: Migration = object : Migration(9, 10) {
    override fun migrate(connection: SQLiteConnection) {
        // Add a column for the verification status
        // We use INTEGER (0 for false, 1 for true) because SQLite doesn't have a native BOOLEAN type
        // NOT NULL with a DEFAULT of 0 ensures old rows are initialized as 'false' (not verified)
        connection.execSQL(
            "ALTER TABLE HawalaTBL ADD COLUMN IsVerified INTEGER NOT NULL DEFAULT 0"
        )
    }
}
