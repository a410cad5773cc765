/*
 * Coroutine effect body that builds a game report PDF from the loaded party reports, ordered by
 * ascending amount.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail

import androidx.compose.runtime.State
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.createGameReportPdf
import com.telbevel.login.demo.data.game.PartyReportModel
import kotlinx.coroutines.CoroutineScope

class GameReportDetailGameReportDetailClosure6x1x1x1x1(
    private val requestState: State<RequestState<List<PartyReportModel>>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Without success data the effect returns here and no PDF is made.
        val savedList: List<PartyReportModel> = requestState.value.getSuccessDataOrNull() ?: return
        val sorted: List<PartyReportModel> =
            savedList.sortedBy {
                it.amount
            }
        createGameReportPdf(sorted)
    }
}
