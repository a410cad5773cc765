/*
 * Maps one chosen ResultTblModel to a stream of that result paired with each transaction state
 * from the repository. It stores the selection, marks the entries as loading, pauses 50 ms, then
 * forwards every emission until the stream ends or the collector is cancelled.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class MatchSodaViewModelGetResultByResultIdInvokeSuspendInlinedFlatMapLatestClosure1x1(
    private val viewModel: MatchSodaViewModel,
) : suspend (FlowCollector<Pair<ResultTblModel, RequestState<List<TransactionTblModel>>>>, ResultTblModel) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Pair<ResultTblModel, RequestState<List<TransactionTblModel>>>>,
        value: ResultTblModel,
    ) {
        viewModel.selectedResultState.value = value
        // Loading is set before the pause, so observers see it until the first transaction
        // emission arrives.
        viewModel.matchEntriesState.value = RequestState.Loading
        delay(50)
        // Each emission from observeTransactions is paired with the same value, so the result it
        // belongs to travels with its transactions.
        collector.emitAll(
            viewModel.transactionRepo.observeTransactions(value.resultId).map { transactions -> value to transactions },
        )
    }
}
