/*
 * Suspending callback that waits, then moves focus to the FocusRequester it was built with.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DeviceListDeviceListClosure14x1x1x1x1x1(private val focusRequester: FocusRequester) : suspend (CoroutineScope) -> Unit {
    /**
     * Waits 300 ms, then triggers the focus requester.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling the calling coroutine during this pause means focus is never requested.
        delay(300)
        focusRequester.requestFocus()
    }
}
