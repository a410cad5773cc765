package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.party.PartyWithGame

// Publishes each collected party list state to the view model.
internal class MatchSodaViewModelGetPartyListClosure1x1(
    private val viewModel: MatchSodaViewModel
) : suspend (RequestState<List<PartyWithGame>>) -> Unit {
    /**
     * Each emitted state, including loading and error states, replaces the previous value, so
     * observers only ever see the latest one.
     */
    override suspend fun invoke(result: RequestState<List<PartyWithGame>>) {
        viewModel.partyListState.value = result
    }
}
