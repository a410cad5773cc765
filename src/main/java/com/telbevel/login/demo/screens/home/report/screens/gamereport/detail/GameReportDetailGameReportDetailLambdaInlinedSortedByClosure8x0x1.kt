/*
 * Orders party reports by ascending amount via compareValues, which places a null amount, where
 * the type allows one, before any value.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail

import com.telbevel.login.demo.data.game.PartyReportModel
import kotlin.comparisons.compareValues

class GameReportDetailGameReportDetailLambdaInlinedSortedByClosure8x0x1 : Comparator<PartyReportModel> {
    override fun compare(a: PartyReportModel, b: PartyReportModel): Int =
        compareValues(a.amount, b.amount)
}
