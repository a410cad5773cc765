/*
 * Sends the ReadOnly effect through the view model's effects each time it is invoked, without
 * using the given scope.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class MatchSodaViewModelDoCalculationsClosure2x1x1(private val model: MatchSodaViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.effects.send(MatchSodaViewModel.Effect.ReadOnly)
    }
}
