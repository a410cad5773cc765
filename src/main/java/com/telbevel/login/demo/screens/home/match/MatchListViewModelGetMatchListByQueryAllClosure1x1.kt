/*
 * Routes each request state from a match-list query into either the view model's session list or
 * its full match list, chosen by two flags fixed at construction. States other than success are
 * forwarded unchanged. A success is stored whole or split by gameId, and a split that comes out
 * empty is replaced by an error message.
 */
package com.telbevel.login.demo.screens.home.match

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.ResultTblModel

internal class MatchListViewModelGetMatchListByQueryAllClosure1x1(
    private val isSessionQuery: Boolean,
    private val isAllQuery: Boolean,
    private val viewModel: MatchListViewModel
) : suspend (RequestState<List<ResultTblModel>>) -> Unit {
    override suspend fun invoke(
        state: RequestState<List<ResultTblModel>>
    ) {

        when (state) {

            is RequestState.Error -> {

                // Only the session-only flag pair targets the session list here. With both flags
                // set, states land in the match list.
                if (isSessionQuery && !isAllQuery) {
                    viewModel._sessionListAll.value = state
                } else {
                    viewModel._matchListAll.value = state
                }
            }

            RequestState.Idle -> {

                if (isSessionQuery && !isAllQuery) {
                    viewModel._sessionListAll.value = RequestState.Idle
                } else {
                    viewModel._matchListAll.value = RequestState.Idle
                }
            }

            is RequestState.Loading -> {

                if (isSessionQuery && !isAllQuery) {
                    viewModel._sessionListAll.value = RequestState.Loading
                } else {
                    viewModel._matchListAll.value = RequestState.Loading
                }
            }

            is RequestState.Success -> {

                when {

                    // Because this branch is taken first, an all query skips filtering entirely,
                    // even if isSessionQuery is also true.
                    isAllQuery -> {
                        viewModel._matchListAll.value = state
                    }

                    isSessionQuery -> {

                        val sessionList = state.data.filter { it.gameId == 3 }

                        // An empty filter result becomes an error rather than an empty success, so
                        // observers see "No Session Found" instead of a blank list.
                        if (sessionList.isEmpty()) {
                            viewModel._sessionListAll.value =
                                RequestState.Error("No Session Found")
                        } else {
                            viewModel._sessionListAll.value =
                                RequestState.Success(sessionList)
                        }
                    }

                    else -> {

                        val matchList = state.data.filter { it.gameId != 3 }

                        // The same rule holds for the match list: for gameIds [3, 3] nothing
                        // survives the filter and the error is stored.
                        if (matchList.isEmpty()) {
                            viewModel._matchListAll.value =
                                RequestState.Error("No Match Found")
                        } else {
                            viewModel._matchListAll.value =
                                RequestState.Success(matchList)
                        }
                    }
                }
            }
        }
    }
}
