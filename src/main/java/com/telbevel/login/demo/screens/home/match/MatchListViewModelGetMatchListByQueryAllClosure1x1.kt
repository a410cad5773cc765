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

                // Writes to the all-states instead of the list states, with the same session
                // versus match routing.
                if (isSessionQuery && !isAllQuery) {
                    viewModel.sessionListAllState.value = state
                } else {
                    viewModel.matchListAllState.value = state
                }
            }

            RequestState.Idle -> {

                if (isSessionQuery && !isAllQuery) {
                    viewModel.sessionListAllState.value = RequestState.Idle
                } else {
                    viewModel.matchListAllState.value = RequestState.Idle
                }
            }

            is RequestState.Loading -> {

                if (isSessionQuery && !isAllQuery) {
                    viewModel.sessionListAllState.value = RequestState.Loading
                } else {
                    viewModel.matchListAllState.value = RequestState.Loading
                }
            }

            is RequestState.Success -> {

                when {

                    // With the all flag set, the unfiltered result goes to matchListAllState, so
                    // sessionListAllState never receives a Success from that case.
                    isAllQuery -> {
                        viewModel.matchListAllState.value = state
                    }

                    isSessionQuery -> {

                        // gameId 3 marks session rows; the match branch takes every other gameId.
                        val sessionList = state.data.filter { it.gameId == 3 }

                        // An empty session result is surfaced as an Error message rather than an
                        // empty list.
                        if (sessionList.isEmpty()) {
                            viewModel.sessionListAllState.value =
                                RequestState.Error("No Session Found")
                        } else {
                            viewModel.sessionListAllState.value =
                                RequestState.Success(sessionList)
                        }
                    }

                    else -> {

                        val matchList = state.data.filter { it.gameId != 3 }

                        if (matchList.isEmpty()) {
                            viewModel.matchListAllState.value =
                                RequestState.Error("No Match Found")
                        } else {
                            viewModel.matchListAllState.value =
                                RequestState.Success(matchList)
                        }
                    }
                }
            }
        }
    }
}
