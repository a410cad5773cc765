/*
 * Suspend block that waits 250 ms and then requests focus through the captured focus requester.
 */
package com.telbevel.login.demo.screens.home.hawala

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class HawalaListDetailHawalaListDetailClosure6x1x2x1x1x1(
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay(Long) counts milliseconds.
        delay(250)
        focusRequester.requestFocus()
    }
}
