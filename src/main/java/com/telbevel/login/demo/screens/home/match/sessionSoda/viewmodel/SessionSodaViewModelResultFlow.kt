/*
 * Builds the flow that runs when a result is selected. It records the selection and puts both list
 * states into loading. It then forwards every transaction update for that result, paired with the
 * result, so downstream code knows which result each state belongs to.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

private suspend fun SessionSodaViewModel.invoke(
    collector: FlowCollector<Pair<ResultTblModel, RequestState<List<TransactionTblModel>>>>,
    it: ResultTblModel
) {
    _selectedResult.value = it
    mutableSelectedClientList.value = RequestState.Loading
    checkNumberListState.value = RequestState.Loading
    delay(50)
    collector.emitAll(
        transactionRepo.observeTransactions(
            matchId = it.resultId
        ).map { state -> it to state }
    )
}

internal fun SessionSodaViewModel.sessionSodaFlatMapLatest(
    it: ResultTblModel
): Flow<Pair<ResultTblModel, RequestState<List<TransactionTblModel>>>> = flow { invoke(this, it) }
