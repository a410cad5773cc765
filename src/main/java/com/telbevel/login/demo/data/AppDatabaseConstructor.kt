package com.telbevel.login.demo.data

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.RoomDatabase
import androidx.room.RoomDatabaseConstructor

/**
 * Hands Room the generated AppDatabase_Impl, so no reflection is needed to create the database.
 */
@StabilityInferred(parameters = 1)
object AppDatabaseConstructor : RoomDatabaseConstructor<AppDatabase> {
    override fun initialize(): AppDatabase = AppDatabase_Impl()
}
