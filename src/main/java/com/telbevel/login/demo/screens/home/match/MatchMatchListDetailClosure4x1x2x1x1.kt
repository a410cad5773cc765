/*
 * Opens the given result in the detail pane, popping back first when a different result is already
 * selected. The selection that is checked depends on the two flags: compareWithFirst wins over
 * compareWithSecond, and with neither set the first selection is used. The scope argument is never
 * read.
 */
package com.telbevel.login.demo.screens.home.match

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.State
import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
internal class MatchMatchListDetailClosure4x1x2x1x1(
    private val compareWithFirst: Boolean,
    private val model: ResultTblModel,
    private val navigator: ThreePaneScaffoldNavigator<ResultTblModel>,
    private val compareWithSecond: Boolean,
    private val firstSelection: State<ResultTblModel?>,
    private val secondSelection: State<ResultTblModel?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When another result is already open, go back before opening the new one.
        if (compareWithFirst) {
            // Example: the first selection has resultId 3 and the model has 5, so it pops back and
            // then navigates. If the selection is null or also 5, it only navigates.
            if (firstSelection.value != null && firstSelection.value?.resultId != model.resultId) {
                navigator.navigateBack(BackNavigationBehavior.PopUntilCurrentDestinationChange)
                navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, model)
            } else {
                navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, model)
            }
        } else if (compareWithSecond) {
            // This uses the same rule against the second selection and is reached only when
            // compareWithFirst is false.
            if (secondSelection.value != null && secondSelection.value?.resultId != model.resultId) {
                navigator.navigateBack(BackNavigationBehavior.PopUntilCurrentDestinationChange)
                navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, model)
            } else {
                navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, model)
            }
        } else {
            // With neither flag set, this branch checks the first selection exactly as the
            // compareWithFirst branch does.
            if (firstSelection.value != null && firstSelection.value?.resultId != model.resultId) {
                navigator.navigateBack(BackNavigationBehavior.PopUntilCurrentDestinationChange)
                navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, model)
            } else {
                navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, model)
            }
        }
    }
}
