/*
 * Turns a TimePeriod into query text by placing a start and end bound between the caller's prefix,
 * separator and suffix. ALL returns allQuery unchanged. Preset periods take their range from
 * DateConverters, and CUSTOM uses the caller's from and to.
 */
package com.telbevel.login.demo.data

import com.cricket.util.DateConverters

fun TimePeriod.buildQuery(
    from: String?,
    to: String?,
    prefix: String,
    separator: String,
    suffix: String,
    allQuery: String
): String {

    if (this == TimePeriod.ALL) {
        return allQuery
    }

    val (start, end) = when (this) {
        TimePeriod.TODAY -> DateConverters.todayRange()
        TimePeriod.YESTERDAY -> DateConverters.yesterdayRange()
        TimePeriod.THIS_WEEK -> DateConverters.thisWeekRange()
        TimePeriod.LAST_WEEK -> DateConverters.lastWeekRange()
        TimePeriod.THIS_MONTH -> DateConverters.thisMonthRange()
        TimePeriod.LAST_MONTH -> DateConverters.lastMonthRange()
        TimePeriod.LAST_3_MONTHS -> DateConverters.last3MonthsRange()
        TimePeriod.LAST_6_MONTHS -> DateConverters.last6MonthsRange()
        TimePeriod.LAST_1_YEAR -> DateConverters.lastYearRange()
        TimePeriod.CUSTOM -> from to to
        TimePeriod.ALL -> null to null
    }

    return buildString {
        append(prefix)
        append(start)
        append(separator)
        append(end)
        append(suffix)
    }
}
