/*
 * Wraps a plain callback as a suspending block taking a coroutine scope, calling it once per
 * invoke.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class MatchSodaViewModelDeclareMatchClosure1x1x1(private val action: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        action()
    }
}
