/*
 * Orders transactions by their parsed transaction time in ascending order. A missing time is
 * passed to the parser as an empty string.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import com.cricket.util.DateConverters
import com.telbevel.login.demo.data.match.TransactionTblModel
import kotlin.comparisons.compareValues

class SessionSodaSessionSodaLambdaInlinedCompareByClosure85x0x0x0x0x1 : Comparator<TransactionTblModel> {
    override fun compare(o1: TransactionTblModel, o2: TransactionTblModel): Int {
        val t1 = DateConverters.parseDateTime(o1.transactionTime ?: "")
        val t2 = DateConverters.parseDateTime(o2.transactionTime ?: "")
        // Any null parse results sort before non-null ones.
        return compareValues(t1, t2)
    }
}
