/*
 * Click handler: it stores its game in the shared selection state, then makes the sheet visible,
 * so the sheet opens with that game.
 */
package com.telbevel.login.demo.screens.home.party

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.party.PartyWithGame

internal class PartyGameSelectAction(
    private val game: PartyWithGame,
    private val selectedGame: MutableState<PartyWithGame?>,
    private val sheetVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectedGame.value = game
        sheetVisible.value = true
    }
}
