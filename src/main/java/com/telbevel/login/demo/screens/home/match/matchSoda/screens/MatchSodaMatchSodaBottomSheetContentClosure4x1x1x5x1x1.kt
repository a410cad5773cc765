/*
 * Suspending callback that hides the keyboard if a controller exists, clears focus and calls
 * onDone after a 200 ms pause.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MatchSodaMatchSodaBottomSheetContentClosure4x1x1x5x1x1(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onDone: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        keyboardController?.hide()
        // With force = true focus is cleared even if the focused node would otherwise refuse to
        // release it.
        focusManager.clearFocus(force = true)
        delay(200) // Wait before running the callback
        onDone()
    }
}
