package com.telbevel.login.demo.data

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.RoomDatabase
import androidx.room.RoomDatabaseConstructor

/**
 * Room's compiler supplies the actual implementation, so the missing-actual warning is suppressed
 * on purpose.
 */
@StabilityInferred(parameters = 1)
@Suppress("KotlinNoActualForExpect")
expect object AppDatabaseConstructor : RoomDatabaseConstructor<AppDatabase> {
    override fun initialize(): AppDatabase
}
