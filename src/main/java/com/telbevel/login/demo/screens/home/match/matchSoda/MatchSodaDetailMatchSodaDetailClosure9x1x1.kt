package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope

internal class MatchSodaDetailMatchSodaDetailClosure9x1x1(
    private val images: PersistentList<ImageVector>,
    private val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Keep the pager within the bounds of the image list
        val lastIndex = (images.size - 1).coerceAtLeast(0)
        // Only jumps back when currentPage is past the end, so a valid position is never moved.
        if (pagerState.currentPage > lastIndex) {
            pagerState.scrollToPage(lastIndex)
        }
    }
}
