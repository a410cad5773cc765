/*
 * Suspending callback that copies each received party list into an immutable list and stores it in
 * the view model's partyListState.
 */
package com.telbevel.login.demo.screens.home.hawala.list.viewmodel

import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.collections.immutable.toImmutableList

internal class HawalaViewModelClosure1x1(
    private val viewModel: HawalaViewModel,
) : suspend (List<PartyWithGame>) -> Unit {

    override suspend fun invoke(value: List<PartyWithGame>) {
        viewModel.partyListState.value = value.toImmutableList()
    }
}
