/*
 * Comparator sorting party reports by amount, smallest first; compareValues ranks null below
 * non-null and otherwise uses natural ordering.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail

import com.telbevel.login.demo.data.game.PartyReportModel
import kotlin.comparisons.compareValues

class GameReportDetailGameReportDetailLambdaInlinedSortedByClosure8x0x2 : Comparator<PartyReportModel> {
    override fun compare(a: PartyReportModel, b: PartyReportModel): Int =
        compareValues(a.amount, b.amount)

}
