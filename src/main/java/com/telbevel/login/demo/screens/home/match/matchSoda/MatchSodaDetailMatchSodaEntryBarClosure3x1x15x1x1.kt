/*
 * Suspending block that waits 100 ms, then clears the party error if the entered code now finds a
 * party and the error is the invalid-code message.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.runtime.MutableState

import com.telbevel.login.demo.data.party.PartyWithGame

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MatchSodaDetailMatchSodaEntryBarClosure3x1x15x1x1(
    private val parties: ImmutableList<PartyWithGame>,
    private val partyCode: MutableState<String>,
    private val partyError: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during this pause, the check never runs.
        delay(100)
        // Clear the stale error once the entered code matches a party.
        if (findPartyByCode(parties, partyCode) != null && partyError.value == "Invalid Party Code") {
            // Any other error text, or an already null error, is left unchanged.
            partyError.value = null
        }
    }
}
