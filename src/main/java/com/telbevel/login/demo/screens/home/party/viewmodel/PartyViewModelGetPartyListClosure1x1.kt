/*
 * Passes each party-list request state it receives, as a suspend callback, straight into the given
 * view model's mutable state, replacing what was there.
 */
package com.telbevel.login.demo.screens.home.party.viewmodel

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.party.PartyWithGame

internal class PartyViewModelGetPartyListClosure1x1(
    private val viewModel: PartyViewModel,
) : suspend (RequestState<List<PartyWithGame>>) -> Unit {
    override suspend fun invoke(value: RequestState<List<PartyWithGame>>) {
        viewModel.mutableState.value = value
    }
}
