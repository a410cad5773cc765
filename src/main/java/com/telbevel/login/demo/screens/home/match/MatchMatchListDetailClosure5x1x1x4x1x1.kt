/*
 * Sets the shared counter to 1, then pops the list-detail navigator back until its current
 * destination changes.
 */
package com.telbevel.login.demo.screens.home.match

import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.MutableIntState
import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.coroutines.CoroutineScope

class MatchMatchListDetailClosure5x1x1x4x1x1(
    private val navigator: ThreePaneScaffoldNavigator<ResultTblModel>,
    private val counter: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The counter is assigned rather than incremented, and it is written before the back step,
        // so it already reads 1 when navigation starts.
        counter.intValue = 1
        navigator.navigateBack(BackNavigationBehavior.PopUntilCurrentDestinationChange)
    }
}
