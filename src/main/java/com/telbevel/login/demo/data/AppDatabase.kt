/*
 * Declares the Room database over six entity tables at schema version 10, with date and time
 * fields converted by DateTimeConverters. Room creates it through AppDatabaseConstructor, and
 * callers reach the data through the abstract DAO getters, which Room's generated subclass
 * implements.
 */
package com.telbevel.login.demo.data

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.ConstructedBy
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.telbevel.login.demo.data.dao.CleanupDao
import com.telbevel.login.demo.data.dao.HawalaDao
import com.telbevel.login.demo.data.dao.LedgerDao
import com.telbevel.login.demo.data.dao.PartyDao
import com.telbevel.login.demo.data.dao.PartyGameDao
import com.telbevel.login.demo.data.dao.ResultDao
import com.telbevel.login.demo.data.dao.TransactionDao
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.util.DateTimeConverters

/**
 * Changing any listed entity's columns requires raising version so Room can detect the change on
 * existing databases.
 */
@Database(
    entities = [
        PartyGameModel::class,
        PartyModel::class,
        ResultTblModel::class,
        TransactionTblModel::class,
        HawalaModel::class,
        LedgerTableModel::class
    ],
    version = 10
)
@ConstructedBy(AppDatabaseConstructor::class)
@TypeConverters(DateTimeConverters::class)
@StabilityInferred(parameters = 0)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each getter takes no arguments and is implemented by Room, not by hand.
     */
    abstract fun partyGameDao(): PartyGameDao
    abstract fun partyDao(): PartyDao
    abstract fun resultDao(): ResultDao
    abstract fun transactionDao(): TransactionDao
    abstract fun ledgerDao(): LedgerDao
    abstract fun hawalaDao(): HawalaDao
    abstract fun cleanupDao(): CleanupDao
}
