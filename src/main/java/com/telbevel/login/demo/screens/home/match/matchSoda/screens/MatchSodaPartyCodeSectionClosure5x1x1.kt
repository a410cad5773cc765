/*
 * Key handler that submits on a plain Enter: on the key-down of Enter without Shift, with a
 * non-empty getPartyCode(codeState), it calls onSubmit with that code, then onDismiss, and returns
 * true to consume the event.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

internal class MatchSodaPartyCodeSectionClosure5x1x1(
    private val onSubmit: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val codeState: MutableState<String>,
) : (KeyEvent) -> Boolean {

    fun handleEnterKey(event: KeyEvent): Boolean =
        if (event.type == KeyEventType.KeyDown && event.key == Key.Enter && getPartyCode(codeState).isNotEmpty() && !event.isShiftPressed) {
            onSubmit(getPartyCode(codeState))
            onDismiss()
            true
        } else {
            false
        }

    override fun invoke(event: KeyEvent): Boolean = handleEnterKey(event)
}
