package com.telbevel.login.demo.screens.home.match.sessionSoda

import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.screens.home.hawala.detail.parseDate
import java.util.Comparator
import kotlin.comparisons.compareValues

// Orders results by their date, newest first.
class SessionSodaDetailSessionSodaDetailLambdaInlinedSortedByDescendingClosure29x0x1<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues(parseDate(((b as ResultTblModel).resultDate).orEmpty()), parseDate(((a as ResultTblModel).resultDate).orEmpty()))
}
