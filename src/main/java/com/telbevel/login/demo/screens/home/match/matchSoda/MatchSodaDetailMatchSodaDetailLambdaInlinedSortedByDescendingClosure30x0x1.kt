package com.telbevel.login.demo.screens.home.match.matchSoda

import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.screens.home.hawala.detail.toComparableDate

// Orders results by result date, newest first.
class MatchSodaDetailMatchSodaDetailLambdaInlinedSortedByDescendingClosure30x0x1 : Comparator<ResultTblModel> {
    /**
     * Arguments are swapped so larger dates sort first; a null result date is compared as an empty
     * string rather than throwing.
     */
    override fun compare(first: ResultTblModel, second: ResultTblModel): Int =
        compareValues(second.resultDate.orEmpty().toComparableDate(), first.resultDate.orEmpty().toComparableDate())
}
