/*
 * Suspending block that waits 180 ms, then requests focus on firstRequester when hasFocusTarget is
 * false, otherwise on secondRequester, which is skipped if null.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MatchSodaPartyCodeSectionClosure4x1(
    private val hasFocusTarget: Boolean,
    private val firstRequester: FocusRequester,
    private val secondRequester: FocusRequester?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!hasFocusTarget) {
            // If the scope is cancelled during this wait, no focus request is made.
            delay(180)
            firstRequester.requestFocus()
        } else {
            delay(180)
            secondRequester?.requestFocus()
        }
    }
}
