/*
 * Forwards every request state of a match-list-by-query call to one of two request-state holders
 * on the view model: the All holder for session-only queries and the plain holder otherwise. For
 * an all query a success result is kept whole. Otherwise it is cut down by gameId to sessions or
 * to matches, and an empty cut is stored as an error. Both the target and the filtering depend
 * only on the two constructor flags.
 */
package com.telbevel.login.demo.screens.home.match

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.ResultTblModel

internal class MatchListViewModelGetMatchListByQueryClosure1x1(
    private val isSessionQuery: Boolean,
    private val isAllQuery: Boolean,
    private val viewModel: MatchListViewModel
) : suspend (RequestState<List<ResultTblModel>>) -> Unit {
    override suspend fun invoke(
        state: RequestState<List<ResultTblModel>>
    ) {

        when (state) {

            is RequestState.Error -> {

                // Error, idle and loading all follow the same target rule, so a session-only query
                // never touches the plain holder.
                if (isSessionQuery && !isAllQuery) {
                    viewModel._matchListByQueryRequestStateAll.value = state
                } else {
                    viewModel._matchListByQueryRequestState.value = state
                }
            }

            RequestState.Idle -> {

                if (isSessionQuery && !isAllQuery) {
                    viewModel._matchListByQueryRequestStateAll.value = RequestState.Idle
                } else {
                    viewModel._matchListByQueryRequestState.value = RequestState.Idle
                }
            }

            is RequestState.Loading -> {

                if (isSessionQuery && !isAllQuery) {
                    viewModel._matchListByQueryRequestStateAll.value = RequestState.Loading
                } else {
                    viewModel._matchListByQueryRequestState.value = RequestState.Loading
                }
            }

            is RequestState.Success -> {

                when {

                    isAllQuery -> {
                        viewModel._matchListByQueryRequestState.value = state
                    }

                    isSessionQuery -> {

                        // For gameIds [2, 3, 5, 3] the session branch stores Success with the two
                        // rows whose gameId is 3.
                        val sessionList = state.data.filter { it.gameId == 3 }

                        if (sessionList.isEmpty()) {
                            viewModel._matchListByQueryRequestStateAll.value =
                                RequestState.Error("No Session Found")
                        } else {
                            viewModel._matchListByQueryRequestStateAll.value =
                                RequestState.Success(sessionList)
                        }
                    }

                    else -> {

                        // With the same gameIds [2, 3, 5, 3], this branch keeps the rows with
                        // gameId 2 and 5.
                        val matchList = state.data.filter { it.gameId != 3 }

                        if (matchList.isEmpty()) {
                            viewModel._matchListByQueryRequestState.value =
                                RequestState.Error("No Match Found")
                        } else {
                            viewModel._matchListByQueryRequestState.value =
                                RequestState.Success(matchList)
                        }
                    }
                }
            }
        }
    }
}
