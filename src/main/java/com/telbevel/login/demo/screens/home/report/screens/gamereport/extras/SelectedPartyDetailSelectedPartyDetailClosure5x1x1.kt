/*
 * A suspend block with the same type as a coroutine launcher's body: when it runs, it waits
 * briefly and then moves focus to the captured requester.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SelectedPartyDetailSelectedPartyDetailClosure5x1x1(
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Focus is requested only after this 280 ms pause. If the coroutine is cancelled during
        // the pause, focus is never requested.
        delay(280L)
        focusRequester.requestFocus()
    }
}
