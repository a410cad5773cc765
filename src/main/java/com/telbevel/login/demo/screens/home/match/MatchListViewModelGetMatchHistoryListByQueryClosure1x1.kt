/*
 * Routes each request state from a match-history query into one of two request-state holders on
 * the view model, with the target picked by the two flags fixed at construction. Loading, idle and
 * error states are passed on unchanged. A success result is either stored whole or split by
 * gameId, and an empty split is turned into an error message. The view model must expose both
 * holders to this class, because it writes their value directly.
 */
package com.telbevel.login.demo.screens.home.match

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.ResultTblModel

internal class MatchListViewModelGetMatchHistoryListByQueryClosure1x1(
    private val isSessionQuery: Boolean,
    private val isAllQuery: Boolean,
    private val viewModel: MatchListViewModel
) : suspend (RequestState<List<ResultTblModel>>) -> Unit {
    override suspend fun invoke(
        state: RequestState<List<ResultTblModel>>
    ) {

        when (state) {

            is RequestState.Error -> {

                // Only a session-only query (session flag set, all flag clear) reports to the All
                // holder. Every other flag pair, including both set, reports to the plain holder.
                if (isSessionQuery && !isAllQuery) {
                    viewModel._matchHistoryListByQueryRequestStateAll.value = state
                } else {
                    viewModel._matchHistoryListByQueryRequestState.value = state
                }
            }

            RequestState.Idle -> {

                if (isSessionQuery && !isAllQuery) {
                    viewModel._matchHistoryListByQueryRequestStateAll.value = RequestState.Idle
                } else {
                    viewModel._matchHistoryListByQueryRequestState.value = RequestState.Idle
                }
            }

            is RequestState.Loading -> {

                if (isSessionQuery && !isAllQuery) {
                    viewModel._matchHistoryListByQueryRequestStateAll.value = RequestState.Loading
                } else {
                    viewModel._matchHistoryListByQueryRequestState.value = RequestState.Loading
                }
            }

            is RequestState.Success -> {

                when {

                    // This is checked before isSessionQuery, so when both flags are set the
                    // unfiltered result goes to the plain holder and no gameId filter runs.
                    isAllQuery -> {
                        viewModel._matchHistoryListByQueryRequestState.value = state
                    }

                    isSessionQuery -> {

                        // Keeps rows whose gameId is 3. For gameIds [1, 3, 3] this yields two
                        // rows, and for [1, 2] it yields none, which leads to the error below.
                        val sessionList = state.data.filter { it.gameId == 3 }

                        if (sessionList.isEmpty()) {
                            viewModel._matchHistoryListByQueryRequestStateAll.value =
                                RequestState.Error("No Session Found")
                        } else {
                            viewModel._matchHistoryListByQueryRequestStateAll.value =
                                RequestState.Success(sessionList)
                        }
                    }

                    else -> {

                        // The complement of the session filter: for gameIds [1, 3, 3] one row is
                        // kept.
                        val matchList = state.data.filter { it.gameId != 3 }

                        if (matchList.isEmpty()) {
                            viewModel._matchHistoryListByQueryRequestState.value =
                                RequestState.Error("No Match Found")
                        } else {
                            viewModel._matchHistoryListByQueryRequestState.value =
                                RequestState.Success(matchList)
                        }
                    }
                }
            }
        }
    }
}
