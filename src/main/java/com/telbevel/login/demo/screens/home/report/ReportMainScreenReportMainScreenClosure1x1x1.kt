/*
 * Waits 280 milliseconds, then asks the held focus requester to take focus; it runs as a suspend
 * block within a coroutine scope.
 */
package com.telbevel.login.demo.screens.home.report

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ReportMainScreenReportMainScreenClosure1x1x1(
    private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Short pause before requesting focus
        delay(280)
        focusRequester.requestFocus()
    }
}
