/*
 * Sorts the successfully loaded parties by ascending amount into a new list and passes it to
 * createGameReportPdf.
 */
package com.telbevel.login.demo.screens.home.report.screens.profitlossreport

import androidx.compose.runtime.State
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.createGameReportPdf
import com.telbevel.login.demo.data.game.PartyReportModel

internal suspend fun sortPartiesAndCreatePdf(state: State<RequestState<List<PartyReportModel>>>) {
    // Without success data, returns and creates no PDF.
    val list = state.value.getSuccessDataOrNull() ?: return
    val sorted = list.sortedWith(PartyAmountComparator())
    createGameReportPdf(sorted)
}
