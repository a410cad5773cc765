/*
 * Runs as a coroutine body that waits 280 ms and then requests focus.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SessionSodaDetailSessionSodaDetailClosure9x2x2x1x1(
    private val requester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // requestFocus runs only if the coroutine is not cancelled during this delay.
        delay(280)
        requester.requestFocus()
    }
}
