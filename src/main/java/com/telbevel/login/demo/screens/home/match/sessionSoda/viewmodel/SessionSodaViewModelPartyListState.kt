/*
 * Stores a party-list request state, whether loading, success or error, into the view model's
 * mutable party list.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.party.PartyWithGame

private suspend fun SessionSodaViewModel.collectState(
    requestState: RequestState<List<PartyWithGame>>
) {
    mutablePartyList.value = requestState
}
