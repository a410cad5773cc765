/*
 * Dismisses a bottom sheet as a suspend lambda run in a coroutine: it drops focus, hides the
 * on-screen keyboard if a controller exists, then suspends while the sheet animates closed.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.material3.SheetState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

internal class SessionSodaSessionSodaBottomSheetContentClosure4x1x1x15x1x1(
    private val focusManager: FocusManager,
    private val keyboardController:  SoftwareKeyboardController?,
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusManager.clearFocus(true)
        keyboardController?.hide()
        sheetState.hide()
    }
}
