/*
 * A suspend block that builds a game report PDF from the report's party data and the success data
 * of two selected-party request states. Both states are read inside invoke, not when the block is
 * created, so each run uses whatever the states hold at that moment.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras

import androidx.compose.runtime.State
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.createGameReportPdf
import com.telbevel.login.demo.data.game.GameReportModel
import com.telbevel.login.demo.data.selectedPartyData.SelectedPartyModel
import kotlinx.coroutines.CoroutineScope

internal class SelectedPartyDetailSelectedPartyDetailClosure6x3x1x1x1(
    private val gameReport: GameReportModel,
    private val listState: State<RequestState<List<SelectedPartyModel>>>,
    private val detailState: State<RequestState<List<SelectedPartyModel>>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a party report, no PDF is generated and the block returns silently.
        val report = gameReport.partyReport ?: return
        // Any state that yields no success data contributes an empty list, so the PDF is still
        // created with whichever lists are ready.
        val selectedPartyList =
            getSelectedPartyListState(listState).getSuccessDataOrNull() ?: emptyList()
        val selectedPartyDetailList =
            getSelectedPartyDetailState(detailState).getSuccessDataOrNull() ?: emptyList()
        createGameReportPdf(report, selectedPartyList, selectedPartyDetailList)
    }
}
