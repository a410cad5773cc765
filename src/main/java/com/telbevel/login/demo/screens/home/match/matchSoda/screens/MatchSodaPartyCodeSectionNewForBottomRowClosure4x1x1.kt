/*
 * Key-event handler that submits the text and then calls onDone when Enter is released without
 * Shift while the text is non-empty.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

internal class MatchSodaPartyCodeSectionNewForBottomRowClosure4x1x1(
    private val onSubmit: (String) -> Unit,
    private val onDone: () -> Unit,
    private val textState: MutableState<String>,
) : (KeyEvent) -> Boolean {
    /**
     * Only the KeyUp of a plain Enter qualifies, so its KeyDown, Shift+Enter and any Enter on
     * empty text return false and stay unhandled for other handlers.
     */
    fun handleKeyEvent(event: KeyEvent): Boolean =
        if (event.key == Key.Enter && textState.text().isNotEmpty() && !event.isShiftPressed &&
            event.type == KeyEventType.KeyUp
        ) {
            // onSubmit runs before onDone, and returning true marks the event as consumed.
            onSubmit(textState.text())
            onDone()
            true
        } else {
            false
        }

    override fun invoke(event: KeyEvent): Boolean = handleKeyEvent(event)
}
