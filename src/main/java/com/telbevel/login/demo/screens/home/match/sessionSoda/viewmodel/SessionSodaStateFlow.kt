/*
 * Wraps a flow of transaction request states so each emitted state reaches the downstream
 * collector paired with the same fixed result model, unchanged and in order.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionSodaStateFlow(
    private val flow: Flow<RequestState<List<TransactionTblModel>>>,
    private val model: ResultTblModel
) : Flow<Pair<ResultTblModel, RequestState<List<TransactionTblModel>>>> {

    override suspend fun collect(collector: FlowCollector<Pair<ResultTblModel, RequestState<List<TransactionTblModel>>>>) {
        // Each collect of this flow starts a fresh upstream collection, and emit suspends until
        // the downstream collector has handled the pair.
        flow.collect(object : FlowCollector<RequestState<List<TransactionTblModel>>> {
            override suspend fun emit(value: RequestState<List<TransactionTblModel>>) {
                collector.emit(Pair(model, value))
            }

        })
    }
}
