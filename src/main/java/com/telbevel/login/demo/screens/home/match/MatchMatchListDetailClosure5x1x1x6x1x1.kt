/*
 * Navigates a list-detail scaffold to the detail of a chosen result, and the pane mode picks which
 * held selection is compared. Each branch returns after its own navigateTo, so one call makes a
 * single Detail navigation. A back pop comes first only when the compared selection is non-null
 * and has a different resultId.
 */
package com.telbevel.login.demo.screens.home.match

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.State
import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.coroutines.CoroutineScope

class MatchMatchListDetailClosure5x1x1x6x1x1(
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
            if (previous != null && previous.resultId != selectedResult.resultId) {
                navigator.navigateBack(BackNavigationBehavior.PopUntilCurrentDestinationChange)
            }
            navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, selectedResult)
            return
        }

        // This is reached only when isSinglePane is false, so single-pane mode takes precedence
        // over list-only mode.
        if (isListPaneOnly) {
            // List-only mode compares against currentSelection, not previousSelection.
            val selected = currentSelection.value
            if (selected != null && selected.resultId != selectedResult.resultId) {
                navigator.navigateBack(BackNavigationBehavior.PopUntilCurrentDestinationChange)
            }
            navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, selectedResult)
            return
        }

        // Fallback when neither flag is set. Example: previous id 3 and chosen id 3 skip the pop
        // and only open the detail.
        val previous = previousSelection.value
        if (previous != null && previous.resultId != selectedResult.resultId) {
            navigator.navigateBack(BackNavigationBehavior.PopUntilCurrentDestinationChange)
        }
        navigator.navigateTo(
            ListDetailPaneScaffoldRole.Detail,
            selectedResult
        )
    }
}
