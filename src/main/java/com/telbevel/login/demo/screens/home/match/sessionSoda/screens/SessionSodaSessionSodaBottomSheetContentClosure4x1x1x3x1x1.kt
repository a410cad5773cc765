/*
 * Runs as a coroutine body that hides the keyboard, force-clears focus and then waits 200 ms. Only
 * after that wait does it call onDone, so cancelling the coroutine during the delay means onDone
 * never runs.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Hides the keyboard, clears focus and runs [onDone] after a short delay.
 */
internal class SessionSodaSessionSodaBottomSheetContentClosure4x1x1x3x1x1(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        keyboardController?.hide()
        focusManager.clearFocus(true)
        delay(200)
        onDone()
    }
}
