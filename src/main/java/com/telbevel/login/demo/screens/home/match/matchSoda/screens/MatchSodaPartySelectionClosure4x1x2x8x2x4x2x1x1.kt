/*
 * A suspend block that waits 100 ms, passes party to onSelect, and then requests focus on
 * focusRequester when one was given.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.ui.focus.FocusRequester
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MatchSodaPartySelectionClosure4x1x2x8x2x4x2x1x1(
    private val onSelect: (PartyWithGame) -> Unit,
    private val party: PartyWithGame,
    private val focusRequester: FocusRequester?,
) : suspend (CoroutineScope) -> Unit {
    suspend fun runSuspend(scope: CoroutineScope) {
        delay(100)
        // onSelect always runs before the focus request. Cancelling the coroutine during the delay
        // skips both calls.
        onSelect(party)
        focusRequester?.requestFocus()
    }

    override suspend fun invoke(scope: CoroutineScope) = runSuspend(scope)
}
