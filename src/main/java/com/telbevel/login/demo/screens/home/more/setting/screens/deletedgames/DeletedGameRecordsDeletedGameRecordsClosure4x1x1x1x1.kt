/*
 * Holds a pager state and target page as a suspend function object, so launching it in a coroutine
 * scope runs the page animation.
 */
package com.telbevel.login.demo.screens.home.more.setting.screens.deletedgames

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope

// Animates the pager to the given page
internal class DeletedGameRecordsDeletedGameRecordsClosure4x1x1x1x1(
    private val pagerState: PagerState,
    private val targetPage: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The 0f offset makes the scroll stop aligned with the start of the target page.
        pagerState.animateScrollToPage(targetPage, 0f)
    }
}
