/*
 * Comparator that sorts ResultTblModel items by their parsed result date.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

import com.telbevel.login.demo.data.match.ResultTblModel
import com.cricket.util.DateConverters
import java.util.Comparator
import kotlin.comparisons.compareValues

// Orders results by their date, newest first.
class SessionSodaDetailSessionSodaDetailLambdaInlinedSortedByDescendingClosure35x0x5x1<T> : Comparator<T> {
    /**
     * Passing b before a gives the descending order. A null date becomes an empty string before
     * parsing. An element that is not a ResultTblModel throws ClassCastException.
     */
    override fun compare(a: T, b: T): Int =
        compareValues(DateConverters.parseDateTime(((b as ResultTblModel).resultDate).orEmpty()), DateConverters.parseDateTime(((a as ResultTblModel).resultDate).orEmpty()))
}
