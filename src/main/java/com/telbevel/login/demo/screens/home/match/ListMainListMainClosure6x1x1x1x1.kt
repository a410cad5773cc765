/*
 * Holds a pager state and a target page index fixed at construction; invoking it suspends until
 * the animated scroll finishes.
 */
package com.telbevel.login.demo.screens.home.match

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope

/**
 * Animates the pager to the given page.
 */
internal class ListMainListMainClosure6x1x1x1x1(
    private val pagerState: PagerState,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An offset of 0f lands on the start of the page rather than partway into it.
        pagerState.animateScrollToPage(page, 0f);
    }
}
