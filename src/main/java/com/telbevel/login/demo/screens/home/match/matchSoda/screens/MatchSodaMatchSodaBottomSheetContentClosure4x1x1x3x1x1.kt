/*
 * Suspending callback that hides the software keyboard, clears focus, pauses 200 ms and then calls
 * onDone, in that order.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MatchSodaMatchSodaBottomSheetContentClosure4x1x1x3x1x1(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onDone: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        keyboardController?.hide()
        // force = true clears focus even if the focused node would otherwise refuse to give it up.
        focusManager.clearFocus(force = true)
        delay(200)
        onDone()
    }
}
