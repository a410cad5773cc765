/*
 * Suspend block that ignores its coroutine scope, pauses 280 ms, then requests focus on the held
 * requester.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.tpparty

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits briefly before moving focus to the requester.
internal class TPSelectedPartyScreenTPSelectedPartyScreenClosure6x2x1x1x1(
    private val requester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        // Cancelling during this pause skips the focus request.
        delay(280L)
        requester.requestFocus()
    }
}
