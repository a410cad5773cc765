/*
 * Suspend block that waits 300 ms and then requests focus through the captured FocusRequester; the
 * CoroutineScope argument is not used.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ProfileScreenProfileScreenClosure11x1x1(
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300)
        focusRequester.requestFocus()
    }
}
