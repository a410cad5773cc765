/*
 * Sorts transactions newest first by comparing their parsed transaction times with the arguments
 * swapped. A null time is parsed from an empty string, and any element that is not a
 * TransactionTblModel throws ClassCastException.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import com.cricket.util.DateConverters
import com.telbevel.login.demo.data.match.TransactionTblModel

class SessionAllSodaSessionAllSodaLambdaInlinedCompareByDescendingClosure58x0x0x1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(
            DateConverters.parseDateTime((b as TransactionTblModel).transactionTime ?: ""),
            DateConverters.parseDateTime((a as TransactionTblModel).transactionTime ?: "")
        )
    }
}
