package com.cricket.util

import kotlin.time.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.char
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn

/**
 * Dates and times as the program stores them: a date as "yyyy-MM-dd" (ResultDate, PartyDate; the
 * queries compare its first ten characters), a moment as "yyyy-MM-dd hh:mm:ss AM" (TransactionTime,
 * UpdateTime, DeleteTime), a clock time as "hh:mm AM". Screens show them as "dd MMM, yyyy" and
 * "dd MMM, yyyy hh:mm AM". All in the device's time zone.
 */
object DateConverters {

    private val storedDateTime: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
        date(LocalDate.Formats.ISO); char(' '); time(clockTime(seconds = true))
    }
    private val storedDateTimeNoSeconds: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
        date(LocalDate.Formats.ISO); char(' '); time(clockTime(seconds = false))
    }
    private val timeFormat = clockTime(seconds = false)
    private val timeWithSecondsFormat = clockTime(seconds = true)
    private val displayDate: DateTimeFormat<LocalDate> = LocalDate.Format {
        day(); char(' '); monthName(MonthNames.ENGLISH_ABBREVIATED); chars(", "); year()
    }
    private val displayDateTime: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
        date(displayDate); char(' '); time(timeFormat)
    }

    private fun clockTime(seconds: Boolean): DateTimeFormat<LocalTime> = LocalTime.Format {
        amPmHour(); char(':'); minute()
        if (seconds) { char(':'); second() }
        char(' '); amPmMarker("AM", "PM")
    }

    private val zone get() = TimeZone.currentSystemDefault()

    fun now(): LocalDateTime = Clock.System.now().toLocalDateTime(zone)

    fun today(): LocalDate = Clock.System.todayIn(zone)

    fun currentTime(): LocalTime = now().time

    /** Today as stored, "yyyy-MM-dd". */
    fun currentDate(): String = today().toString()

    /** A moment as stored, "yyyy-MM-dd hh:mm:ss AM". */
    fun formatDateTime(dateTime: LocalDateTime): String = storedDateTime.format(dateTime)

    /**
     * A stored date or moment as shown on screen: "05 Jan, 2025" or "05 Jan, 2025 03:15 PM". Text
     * that is neither (such as a bare clock time) is shown as it is; null shows as "".
     */
    fun formatDateTime(value: String?): String {
        val text = value?.trim().orEmpty()
        storedDateTime.parseOrNull(text)?.let { return displayDateTime.format(it) }
        storedDateTimeNoSeconds.parseOrNull(text)?.let { return displayDateTime.format(it) }
        LocalDate.Formats.ISO.parseOrNull(text)?.let { return displayDate.format(it) }
        return text
    }

    /** "hh:mm AM". */
    fun formatTime(time: LocalTime): String = timeFormat.format(time)

    /** "hh:mm:ss AM". */
    fun formatTimeWithSeconds(time: LocalTime): String = timeWithSecondsFormat.format(time)

    /**
     * Reads a stored moment, a moment without seconds, a date (its start) or a clock time (today),
     * for ordering; null when the text is none of these.
     */
    fun parseDateTime(value: String?): LocalDateTime? {
        val text = value?.trim().orEmpty()
        return storedDateTime.parseOrNull(text)
            ?: storedDateTimeNoSeconds.parseOrNull(text)
            ?: LocalDate.Formats.ISO.parseOrNull(text)?.atTime(0, 0)
            ?: timeFormat.parseOrNull(text)?.let { LocalDateTime(today(), it) }
    }

    /** The date at the start of a "yyyy-MM-dd…" text; throws when there is none. */
    fun stringToLocalDate(value: String): LocalDate = LocalDate.parse(value.trim().take(10))

    // Period ranges for the date filters: (from, to) as "yyyy-MM-dd", both ends included.

    fun todayRange(today: LocalDate = today()): Pair<String?, String?> = range(today, today)

    fun yesterdayRange(today: LocalDate = today()): Pair<String?, String?> =
        today.minus(1, DateTimeUnit.DAY).let { range(it, it) }

    /** From this week's Monday to today. */
    fun thisWeekRange(today: LocalDate = today()): Pair<String?, String?> =
        range(startOfWeek(today), today)

    /** Last week, Monday to Sunday. */
    fun lastWeekRange(today: LocalDate = today()): Pair<String?, String?> {
        val monday = startOfWeek(today).minus(7, DateTimeUnit.DAY)
        return range(monday, monday.plus(6, DateTimeUnit.DAY))
    }

    fun thisMonthRange(today: LocalDate = today()): Pair<String?, String?> =
        range(LocalDate(today.year, today.month, 1), today)

    /** The whole previous calendar month. */
    fun lastMonthRange(today: LocalDate = today()): Pair<String?, String?> {
        val firstOfThisMonth = LocalDate(today.year, today.month, 1)
        return range(firstOfThisMonth.minus(1, DateTimeUnit.MONTH), firstOfThisMonth.minus(1, DateTimeUnit.DAY))
    }

    fun last3MonthsRange(today: LocalDate = today()): Pair<String?, String?> =
        range(today.minus(DatePeriod(months = 3)), today)

    fun last6MonthsRange(today: LocalDate = today()): Pair<String?, String?> =
        range(today.minus(DatePeriod(months = 6)), today)

    fun lastYearRange(today: LocalDate = today()): Pair<String?, String?> =
        range(today.minus(DatePeriod(years = 1)), today)

    private fun startOfWeek(date: LocalDate): LocalDate =
        date.minus(date.dayOfWeek.isoDayNumber - 1, DateTimeUnit.DAY)

    private fun range(from: LocalDate, to: LocalDate): Pair<String?, String?> =
        from.toString() to to.toString()
}
