/*
 * Compares two transactions by the date parsed from `transactionTime`, for use as a descending
 * sort order.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import com.cricket.util.DateConverters
import com.telbevel.login.demo.data.match.TransactionTblModel

import java.util.Comparator

import kotlin.comparisons.compareValues

// Orders transactions by their transaction time, newest first.
class MatchAllSodaMatchAllSodaLambdaInlinedCompareByDescendingClosure61x0x0x1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Both arguments are cast, so an element that is not a `TransactionTblModel` throws
        // `ClassCastException`.
        val first = a as TransactionTblModel
        val second = b as TransactionTblModel
        // The second item's time comes first, which reverses the order: for a at 10:00 and b at
        // 11:00 the result is positive, so a sorts after b.
        return compareValues(
            DateConverters.parseDateTime(second.transactionTime ?: ""),
            DateConverters.parseDateTime(first.transactionTime ?: "")
        )
    }
}
