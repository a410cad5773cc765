/*
 * Key handler for Ctrl+P that shares its selection and visibility state with the card actions. It
 * opens the sheet with no game chosen.
 */
package com.telbevel.login.demo.screens.home.party

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.key
import com.telbevel.login.demo.data.party.PartyWithGame

// Opens the sheet with no game selected when the key shortcut is pressed.
internal class PartyScreenPartyScreenClosure6x5x1x1(
    private val selectedGame: MutableState<PartyWithGame?>,
    private val sheetVisible: MutableState<Boolean>
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.isCtrlPressed && event.key == Key.P) {
            // The selection is cleared before the sheet is shown, so the sheet sees null.
            selectedGame.value = null
            sheetVisible.value = true
            return true
        }
        // Any other key returns false, which leaves the event unconsumed.
        return false
    }
}
