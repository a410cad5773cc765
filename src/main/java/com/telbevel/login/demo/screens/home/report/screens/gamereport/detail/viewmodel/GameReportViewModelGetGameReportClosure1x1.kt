/*
 * Relays a ledger request state to the party report. Error (with its message), Idle and Loading
 * are copied onto partyReportModelLiveData, while Success passes the ledger list to
 * fillPartyReportModelArrayList, which builds and publishes the report.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail.viewmodel

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.ledger.LedgerTableModel

internal class GameReportViewModelGetGameReportClosure1x1(
    private val viewModel: GameReportViewModel
) : suspend (RequestState<List<LedgerTableModel>>) -> Unit {

    override suspend fun invoke(withdraw: RequestState<List<LedgerTableModel>>) {
        // A Success with an empty list sets nothing, since the fill step ignores empty input.
        when (withdraw) {
            is RequestState.Error -> viewModel.partyReportModelLiveData.value =
                RequestState.Error(withdraw.message)
            RequestState.Idle -> viewModel.partyReportModelLiveData.value = RequestState.Idle
            RequestState.Loading -> viewModel.partyReportModelLiveData.value = RequestState.Loading
            is RequestState.Success ->
                viewModel.fillPartyReportModelArrayList(withdraw.data)
        }
    }
}
