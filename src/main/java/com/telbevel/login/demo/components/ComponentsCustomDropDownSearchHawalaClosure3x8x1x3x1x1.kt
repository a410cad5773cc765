/*
 * A suspending callback that waits 100 ms, passes the player's party name to partyName, and then
 * requests focus on er1Focus if one exists.
 */
package com.telbevel.login.demo.components

import androidx.compose.ui.focus.FocusRequester
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ComponentsCustomDropDownSearchHawalaClosure3x8x1x3x1x1(
    private val partyName: (String) -> Unit,
    private val player: PartyWithGame,
    private val er1Focus: FocusRequester?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        // A null party sends an empty name instead of skipping the call.
        partyName(player.party?.partyName ?: "")
        er1Focus?.requestFocus()
    }
}
