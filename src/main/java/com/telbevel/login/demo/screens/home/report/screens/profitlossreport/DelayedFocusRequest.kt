/*
 * Waits 300 ms before requesting focus; cancelling the caller during the wait skips the request.
 */
package com.telbevel.login.demo.screens.home.report.screens.profitlossreport

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

private const val FOCUS_DELAY_MS = 300L

internal suspend fun delayedRequestFocus(requester: FocusRequester) {
    delay(FOCUS_DELAY_MS)
    requester.requestFocus()
}
