/*
 * Suspending handler for hawala request states. Idle and Loading are mirrored into
 * partyReportState. Success and Error both go to fetchPartyReportListForHawala, with Error passing
 * an empty list, so a failure is treated as a result with no hawalas.
 */
package com.telbevel.login.demo.screens.home.hawala.list.viewmodel

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.hawala.HawalaModel

internal class HawalaViewModelGetHawalaListClosure1x1(
    private val viewModel: HawalaViewModel,
) : suspend (RequestState<List<HawalaModel>>) -> Unit {

    override suspend fun invoke(value: RequestState<List<HawalaModel>>) {
        when (value) {
            is RequestState.Error -> viewModel.fetchPartyReportListForHawala(
                emptyList(),
            )

            RequestState.Idle -> viewModel.partyReportState.value = RequestState.Idle

            RequestState.Loading -> viewModel.partyReportState.value = RequestState.Loading

            is RequestState.Success -> viewModel.fetchPartyReportListForHawala(
                value.data,
            )
        }
    }
}
