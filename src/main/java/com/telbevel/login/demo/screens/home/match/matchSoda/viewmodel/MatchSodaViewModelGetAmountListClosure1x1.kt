/*
 * Stores each received list of header strings in the view model's headersState as an immutable
 * list.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import kotlinx.collections.immutable.toImmutableList

internal class MatchSodaViewModelGetAmountListClosure1x1(
    private val model: MatchSodaViewModel
) : suspend (List<String>) -> Unit {

    override suspend fun invoke(item: List<String>) {
        model.headersState.value = item.toImmutableList()
    }
}
