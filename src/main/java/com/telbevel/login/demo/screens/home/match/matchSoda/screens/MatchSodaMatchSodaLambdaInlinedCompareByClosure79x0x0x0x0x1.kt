/*
 * Comparator that orders transactions in ascending order of their parsed transactionTime.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import com.cricket.util.DateConverters
import com.telbevel.login.demo.data.match.TransactionTblModel

class MatchSodaMatchSodaLambdaInlinedCompareByClosure79x0x0x0x0x1 : java.util.Comparator<TransactionTblModel> {
    override fun compare(o1: TransactionTblModel, o2: TransactionTblModel): Int {
        // A null transactionTime is passed to parseDateTime as an empty string, and compareValues
        // compares the two parsed results.
        return compareValues(
            DateConverters.parseDateTime(o1.transactionTime ?: ""),
            DateConverters.parseDateTime(o2.transactionTime ?: "")
        )
    }
}
