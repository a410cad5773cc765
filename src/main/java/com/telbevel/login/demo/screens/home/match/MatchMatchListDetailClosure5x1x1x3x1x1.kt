/*
 * Navigates a list-detail pane scaffold to the detail of one chosen result, and runs as a suspend
 * block that receives a coroutine scope. The pane-mode flags decide which held selection is
 * compared with the chosen result. When that selection exists and its resultId differs, the
 * navigator first pops back until its current destination changes. Every path then navigates to
 * the Detail role with the chosen result.
 */
package com.telbevel.login.demo.screens.home.match

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.State
import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.coroutines.CoroutineScope

/**
 * isSinglePane wins over isListPaneOnly when both are true, because it is checked first.
 */
class MatchMatchListDetailClosure5x1x1x3x1x1(
    private val isSinglePane: Boolean,
    private val selectedResult: ResultTblModel,
    private val navigator: ThreePaneScaffoldNavigator<ResultTblModel>,
    private val isListPaneOnly: Boolean,
    private val previousSelection: State<ResultTblModel?>,
    private val currentSelection: State<ResultTblModel?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isSinglePane) {
            val previous = previousSelection.value
            // Example: previous resultId 7 and chosen 9 pops back, then opens 9. A null previous,
            // or a previous id of 9, skips the pop.
            if (previous != null && previous.resultId != selectedResult.resultId) {
                navigator.navigateBack(BackNavigationBehavior.PopUntilCurrentDestinationChange)
            }
            navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, selectedResult)
        } else if (isListPaneOnly) {
            // In list-only mode the comparison uses currentSelection through its value
            // instead of previousSelection.
            val currentSelection = currentSelection.value
            if (currentSelection != null && currentSelection.resultId != selectedResult.resultId) {
                navigator.navigateBack(BackNavigationBehavior.PopUntilCurrentDestinationChange)
            }
            navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, selectedResult)
        } else {
            val previous = previousSelection.value
            if (previous != null && previous.resultId != selectedResult.resultId) {
                navigator.navigateBack(BackNavigationBehavior.PopUntilCurrentDestinationChange)
            }
            navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, selectedResult)
        }
    }
}
