/*
 * Turns each result and transaction-state pair into UI state. On success it builds the
 * check-number records and the party-wise list. Error, idle and loading states are copied into
 * both list states. getSessionListCollector wraps this as a suspend lambda for collecting the
 * paired flow.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel

private suspend fun SessionSodaViewModel.invoke(
    pair: Pair<ResultTblModel, RequestState<List<TransactionTblModel>>>
) {
    val resultModel = pair.first
    when (val requestState = pair.second) {
        is RequestState.Success -> {
            // Check-number records are built only from entries that are not deleted.
            val entrys = requestState.data.filter { it.isDelete == 0 }
            addCheckNumberModelArrayRecords(entrys, resultModel)
            // The party-wise list receives the full data, deleted entries included, and its
            // verification step filters them out itself.
            getPartyWiseMatchEntryList(requestState.data)
        }
        is RequestState.Error -> {
            mutableSelectedClientList.value = RequestState.Error(requestState.message)
            checkNumberListState.value = RequestState.Error(requestState.message)
        }

        RequestState.Idle -> {
            checkNumberListState.value = RequestState.Idle
            mutableSelectedClientList.value = RequestState.Idle
        }

        RequestState.Loading -> {
            checkNumberListState.value = RequestState.Loading
            mutableSelectedClientList.value = RequestState.Loading
        }
    }
}

internal fun SessionSodaViewModel.getSessionListCollector(): suspend (Pair<ResultTblModel, RequestState<List<TransactionTblModel>>>) -> Unit =
    { pair -> invoke(pair) }
