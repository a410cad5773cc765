/*
 * Orders results by parsed resultDate, newest first. The arguments are swapped so a later date
 * sorts ahead, and a null date is parsed as an empty string.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import com.telbevel.login.demo.data.match.ResultTblModel
import com.cricket.util.DateConverters

import kotlin.comparisons.compareValues

internal class ResultDateComparator : Comparator<ResultTblModel> {
    override fun compare(
        o1: ResultTblModel,
        o2: ResultTblModel
    ): Int = compareValues(DateConverters.parseDateTime(o2.resultDate.orEmpty()), DateConverters.parseDateTime(o1.resultDate.orEmpty()))
}
