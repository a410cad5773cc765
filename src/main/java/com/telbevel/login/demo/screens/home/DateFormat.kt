package com.telbevel.login.demo.screens.home

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

/**
 * Renders a date as "dd MMM, yyyy", with the day zero-padded to two digits, e.g. "05 Jan, 2025".
 */
val dateFormat: DateTimeFormat<LocalDate> = LocalDate.Format {
    //dd MMM, yyyy
    day(padding = Padding.ZERO)
    char(' ')

    // Abbreviated English month name, e.g. "Jan"
    monthName(MonthNames.ENGLISH_ABBREVIATED)

    chars(", ")

    // Add the year, e.g. 2025
    year()
}
