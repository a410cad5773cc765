package com.telbevel.login.demo.screens.home.match

import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block whose only effect is one back navigation on navigator.
 */
class MatchMatchListDetailClosure5x1x1x5x1x1(
    private val navigator: ThreePaneScaffoldNavigator<ResultTblModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Uses the same back behaviour as the other blocks here, so back steps behave
        // alike.
        navigator.navigateBack(BackNavigationBehavior.PopUntilCurrentDestinationChange)
    }
}
