/*
 * Runs the same dismissal sequence as the other sheet closure: focus is forcibly cleared, the
 * keyboard is hidden when a controller exists, and only then does the suspending sheet hide run.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.material3.SheetState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

internal class SessionSodaSessionSodaBottomSheetContentClosure4x1x1x16x1x1x1 (
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusManager.clearFocus(true)
        keyboardController?.hide()
        sheetState.hide()
    }
}
