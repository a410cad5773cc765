package com.telbevel.login.demo.screens.home.match

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

import com.telbevel.login.demo.data.match.ResultTblModel

import kotlinx.coroutines.CoroutineScope

/**
 * Navigates back when the detail pane is the current destination,
 * then scrolls the pager to the first page.
 */
internal class ListMainListMainClosure6x1x4x1x1x1(
    private val scaffoldNavigator: ThreePaneScaffoldNavigator<ResultTblModel>,
    private val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {
    /**
     * The pager always resets to page 0, even when no detail pane is shown. A null current
     * destination counts as not being the detail pane.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Navigate back when the detail pane is the current destination
        if (scaffoldNavigator.currentDestination?.pane == ListDetailPaneScaffoldRole.Detail) {
            scaffoldNavigator.navigateBack(
                BackNavigationBehavior.PopUntilCurrentDestinationChange
            );
        }
        // Scroll the pager back to the first page
        pagerState.animateScrollToPage(0);
    }
}
