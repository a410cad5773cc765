/*
 * Key handler that, on Enter key-down while enabled, reports false to onResult, sets selected to
 * false via setBoolean, and after 100 ms requests focus on focusRequester if one is present.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class MatchSodaPartySelectionClosure4x1x1x1(
    private val enabled: Boolean,
    private val onResult: (Boolean) -> Unit,
    private val scope: CoroutineScope,
    private val selected: MutableState<Boolean>,
    private val focusRequester: FocusRequester?,
) : (KeyEvent) -> Boolean {
    /**
     * Only KeyDown is checked, so the matching KeyUp is not consumed here. When disabled, Enter
     * returns false and passes on to other handlers.
     */
    fun handleKeyEvent(event: KeyEvent): Boolean =
        if (event.type == KeyEventType.KeyDown && event.key == Key.Enter) {
            if (enabled) {
                onResult(false)
                selected.setBoolean(false)
                // Focus is requested from a launched coroutine after a short delay, so the handler
                // returns true at once. A null requester skips the request.
                scope.launch {
                    delay(100)
                    focusRequester?.requestFocus()
                }
                true
            } else {
                false
            }
        } else {
            false
        }

    override fun invoke(event: KeyEvent): Boolean = handleKeyEvent(event)
}
