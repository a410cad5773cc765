/*
 * Copies each received initial string into the view model's searchQueryState, replacing its
 * previous value.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

internal class MatchSodaViewModelGetLastTeamInitialClosure1x1(
    private val model: MatchSodaViewModel
) : suspend (String) -> Unit {

    override suspend fun invoke(initial: String) {
        model.searchQueryState.value = initial
    }
}
