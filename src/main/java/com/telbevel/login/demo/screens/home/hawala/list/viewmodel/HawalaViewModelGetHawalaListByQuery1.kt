/*
 * Streams hawala rows for a query into the view model's list state. Each successful batch is
 * converted through getHawalaList, and an empty result becomes an error. The call suspends for as
 * long as the repository flow keeps emitting.
 */
package com.telbevel.login.demo.screens.home.hawala.list.viewmodel

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlin.time.Duration.Companion.milliseconds

internal class HawalaViewModelGetHawalaListByQuery1(
    private val viewModel: HawalaViewModel,
    private val refresh: Boolean,
    private val query: String,
    private val game: PartyWithGame?,
) {
    suspend fun invokeTyped() {
        // A list already shown stays on screen unless refresh is requested. Otherwise Loading is
        // set first and held briefly.
        if (refresh || viewModel.hawalaListState.value !is RequestState.Success) {
            viewModel.hawalaListState.value = RequestState.Loading
            delay(150.milliseconds)
        }
        // collectLatest cancels an unfinished conversion when a newer emission arrives.
        viewModel.repo.observeHawalas(query).collectLatest { state ->
            when (state) {
                is RequestState.Idle -> viewModel.hawalaListState.value = RequestState.Idle
                is RequestState.Loading -> {
                    // Keeps an existing list visible during later reloads.
                    if (viewModel.hawalaListState.value !is RequestState.Success) {
                        viewModel.hawalaListState.value = RequestState.Loading
                    }
                }

                is RequestState.Error -> viewModel.hawalaListState.value = RequestState.Error(state.message)
                is RequestState.Success -> {
                    val hawalaList = viewModel.getHawalaList(state.data, game)
                    viewModel.hawalaListState.value = if (hawalaList.isNotEmpty()) {
                        RequestState.Success(hawalaList)
                    } else {
                        RequestState.Error("No Data Found")
                    }
                }
            }
        }
    }
}
