/*
 * Suspending block that waits 280 ms, then moves focus to the detail focus requester.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MatchSodaDetailMatchSodaDetailClosure9x2x3x1x1(
    private val detailFocusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(280)
        // If the coroutine is cancelled during the pause, this request never runs.
        detailFocusRequester.requestFocus()
    }
}
