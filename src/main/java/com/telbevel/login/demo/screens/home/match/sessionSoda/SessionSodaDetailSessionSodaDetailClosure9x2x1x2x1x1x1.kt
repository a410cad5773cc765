/*
 * Runs as a coroutine body that animates the pager to the index captured at construction.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class SessionSodaDetailSessionSodaDetailClosure9x2x1x2x1x1x1(
    private val pagerState: PagerState,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the scroll animation finishes or is cancelled.
        pagerState.animateScrollToPage(index)
    }
}
