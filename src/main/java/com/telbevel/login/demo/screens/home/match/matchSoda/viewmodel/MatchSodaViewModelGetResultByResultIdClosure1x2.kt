package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel

internal class MatchSodaViewModelGetResultByResultIdClosure1x2(
    private val viewModel: MatchSodaViewModel,
) : suspend (Pair<ResultTblModel, RequestState<List<TransactionTblModel>>>) -> Unit {
    override suspend fun invoke(pair: Pair<ResultTblModel, RequestState<List<TransactionTblModel>>>) {
        val (result, transactionState) = pair
        // Only Success passes the paired result on to getPartyWiseMatchEntryList; Error, Idle and Loading
        // are copied into matchEntriesState, so a failed or pending fetch never reaches it. A match
        // with no sodas comes as Error, so its footer totals and their two rates start from zero.
        // A previous pair's entry job still running would overwrite what this pair sets.
        viewModel.partyWiseEntryJob?.cancel()
        when (transactionState) {
            is RequestState.Success -> viewModel.getPartyWiseMatchEntryList(transactionState.data, result)
            is RequestState.Error -> {
                viewModel.matchEntriesState.value = RequestState.Error(transactionState.message)
                viewModel.balanceState.value = 0.0
                viewModel.totalState.value = 0.0
                viewModel.paidState.value = 0.0
                viewModel.taxState.value = 0.0
                viewModel.discountState.value = 0.0
            }
            RequestState.Idle -> viewModel.matchEntriesState.value = RequestState.Idle
            RequestState.Loading -> viewModel.matchEntriesState.value = RequestState.Loading
        }
    }
}
