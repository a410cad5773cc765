package com.cricket.util

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class DateConvertersTest {
    private val wednesday = LocalDate(2025, 3, 5)

    @Test
    fun periodRangesForTheDateFilters() {
        assertEquals("2025-03-04" to "2025-03-04", DateConverters.yesterdayRange(wednesday))
        assertEquals("2025-03-03" to "2025-03-05", DateConverters.thisWeekRange(wednesday))
        assertEquals("2025-02-24" to "2025-03-02", DateConverters.lastWeekRange(wednesday))
        assertEquals("2025-02-01" to "2025-02-28", DateConverters.lastMonthRange(wednesday))
        assertEquals("2024-12-01" to "2024-12-31", DateConverters.lastMonthRange(LocalDate(2025, 1, 15)))
        assertEquals("2024-12-05" to "2025-03-05", DateConverters.last3MonthsRange(wednesday))
        assertEquals("2024-03-05" to "2025-03-05", DateConverters.lastYearRange(wednesday))
    }

    @Test
    fun storedMomentsRoundTripAndOrder() {
        val afternoon = LocalDateTime(2025, 3, 5, 15, 7, 9)
        val stored = DateConverters.formatDateTime(afternoon)
        assertEquals("2025-03-05 03:07:09 PM", stored)
        assertEquals(afternoon, DateConverters.parseDateTime(stored))
        // The SQL ordering of TransactionTBL reads the same layout; a later time sorts later.
        assertTrue(DateConverters.parseDateTime("2025-03-05 12:10:00 AM")!! < DateConverters.parseDateTime(stored)!!)
        assertEquals(LocalDateTime(2025, 3, 5, 0, 0), DateConverters.parseDateTime("2025-03-05"))
        assertEquals(LocalDateTime(2025, 3, 5, 21, 30), DateConverters.parseDateTime("2025-03-05 09:30 PM"))
        assertNull(DateConverters.parseDateTime(""))
        assertEquals("05 Mar, 2025 03:07 PM", DateConverters.formatDateTime(stored))
        assertEquals("05 Mar, 2025", DateConverters.formatDateTime("2025-03-05"))
        assertEquals("03:15 PM", DateConverters.formatDateTime("03:15 PM"))
    }
}
