/*
 * Orders result records newest first, comparing the values DateConverters.parseDateTime returns
 * for each record's resultDate.
 */
package com.telbevel.login.demo.screens.home.match

import com.telbevel.login.demo.data.match.ResultTblModel
import com.cricket.util.DateConverters

import kotlin.comparisons.compareValues

class ListMainListMainLambdaInlinedSortedByDescendingClosure8x0x1 : Comparator<ResultTblModel> {
    override fun compare(o1: ResultTblModel, o2: ResultTblModel): Int {
        // Passing o2 before o1 reverses ascending order, so a later date sorts first; a null
        // resultDate is parsed as an empty string.
        return compareValues(
            DateConverters.parseDateTime(o2.resultDate ?: ""),
            DateConverters.parseDateTime(o1.resultDate ?: "")
        )
    }
}
