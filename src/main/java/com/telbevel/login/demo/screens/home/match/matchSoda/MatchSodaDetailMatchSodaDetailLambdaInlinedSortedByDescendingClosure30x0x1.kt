/*
 * Comparator that sorts results by date, descending, after parsing each result date string with
 * the shared date converter.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import com.telbevel.login.demo.data.match.ResultTblModel
import com.cricket.util.DateConverters

// Orders results by result date, newest first.
class MatchSodaDetailMatchSodaDetailLambdaInlinedSortedByDescendingClosure30x0x1 : Comparator<ResultTblModel> {
    /**
     * The second argument comes first, so a later result compares as smaller and sorts ahead.
     */
    override fun compare(first: ResultTblModel, second: ResultTblModel): Int =
        compareValues(DateConverters.parseDateTime(second.resultDate), DateConverters.parseDateTime(first.resultDate))
}
