/*
 * Coroutine effect body that waits 280 ms and then asks the held FocusRequester to focus its
 * attached element.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class GameReportDetailGameReportDetailClosure3x1x1(
    private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // If the effect is cancelled during this delay, the focus request never runs.
        delay(280L)
        focusRequester.requestFocus()
    }
}
