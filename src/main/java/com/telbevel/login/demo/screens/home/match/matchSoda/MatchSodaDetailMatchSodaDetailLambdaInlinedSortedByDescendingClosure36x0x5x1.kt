/*
 * Comparator with the same ordering as the closure30 one, parsing each result date before
 * comparing.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import com.telbevel.login.demo.data.match.ResultTblModel
import com.cricket.util.DateConverters

// Orders results by result date, newest first.
class MatchSodaDetailMatchSodaDetailLambdaInlinedSortedByDescendingClosure36x0x5x1 : Comparator<ResultTblModel> {
    /**
     * Swapping first and second turns the ascending compareValues into a descending order, so
     * newer results come first.
     */
    override fun compare(first: ResultTblModel, second: ResultTblModel): Int =
        compareValues(DateConverters.parseDateTime(second.resultDate), DateConverters.parseDateTime(first.resultDate))
}
