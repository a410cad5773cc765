package com.telbevel.login.demo.util

import androidx.room.TypeConverter
import kotlin.time.Instant

/**
 * Room type converters: an Instant is stored as its epoch milliseconds.
 */
class DateTimeConverters {
    @TypeConverter
    fun fromInstant(value: Instant?): Long? = value?.toEpochMilliseconds()

    @TypeConverter
    fun toInstant(value: Long?): Instant? = value?.let { Instant.fromEpochMilliseconds(it) }
}
