/*
 * Writes each received selection flag into the view model's partyCodeSelectedState, overwriting
 * whatever it held.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

internal class MatchSodaViewModelGetPartyCodeSelectionClosure1x1(
    private val model: MatchSodaViewModel
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(selected: Boolean) {
        model.partyCodeSelectedState.value = selected
    }
}
