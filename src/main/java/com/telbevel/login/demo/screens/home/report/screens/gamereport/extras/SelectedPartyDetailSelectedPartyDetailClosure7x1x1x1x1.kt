/*
 * A suspend block that animates the captured pager to one fixed page each time it runs.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class SelectedPartyDetailSelectedPartyDetailClosure7x1x1x1x1(
    private val pagerState: PagerState,
    private val page: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A zero offset fraction ends the scroll with the page fully aligned. The call suspends
        // until the animation finishes or is cancelled.
        pagerState.animateScrollToPage(page = page, pageOffsetFraction = 0f)
    }
}
