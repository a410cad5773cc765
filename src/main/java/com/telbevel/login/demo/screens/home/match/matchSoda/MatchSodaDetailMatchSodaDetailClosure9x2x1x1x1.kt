/*
 * Suspends until pagerState has animated to page, landing at pageOffsetFraction 0 so the page
 * rests fully aligned rather than partly scrolled.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class MatchSodaDetailMatchSodaDetailClosure9x2x1x1x1(
    private val pagerState: PagerState,
    private val page: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        pagerState.animateScrollToPage(page, pageOffsetFraction = 0f)
    }
}
