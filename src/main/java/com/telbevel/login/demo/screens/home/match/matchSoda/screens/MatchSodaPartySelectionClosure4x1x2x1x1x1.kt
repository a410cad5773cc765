/*
 * A suspend block that waits 100 ms and then reports true to onResult. If the coroutine is
 * cancelled during the delay, onResult is never called.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MatchSodaPartySelectionClosure4x1x2x1x1x1(
    private val onResult: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    suspend fun runSuspend(scope: CoroutineScope) {
        delay(100)
        onResult(true)
    }

    override suspend fun invoke(scope: CoroutineScope) = runSuspend(scope)
}
