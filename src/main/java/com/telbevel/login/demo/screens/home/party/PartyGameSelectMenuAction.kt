/*
 * Long-click handler with the same effect as the click handler: it puts its game into the shared
 * selection state and then shows the sheet.
 */
package com.telbevel.login.demo.screens.home.party

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.party.PartyWithGame

internal class PartyGameSelectMenuAction(
    private val game: PartyWithGame,
    private val selectedGame: MutableState<PartyWithGame?>,
    private val sheetVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectedGame.value = game
        sheetVisible.value = true
    }
}
