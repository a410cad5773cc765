/*
 * Runs as a coroutine body that clamps the pager's current page to the last valid index of the
 * image list.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope

internal class SessionSodaDetailSessionSodaDetailClosure9x1x1(
    private val items: PersistentList<ImageVector>,
    private val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Keep the pager inside the range after the item list shrinks.
        val maxPage = (items.size - 1).coerceAtLeast(0)
        if (pagerState.currentPage > maxPage) {
            // scrollToPage jumps straight to the page without animating.
            pagerState.scrollToPage(maxPage)
        }
    }
}
