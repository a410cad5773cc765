/*
 * Sets the shared selected index to 1 and then pops the list-detail navigator back until its
 * destination changes. The CoroutineScope argument is not used.
 */
package com.telbevel.login.demo.screens.home.match

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.MutableIntState
import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
internal class MatchMatchListDetailClosure5x1x1x1x1x1(
    private val navigator: ThreePaneScaffoldNavigator<ResultTblModel>,
    private val selectedIndex: MutableIntState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The index is written before navigating back. Any composition reading intValue is
        // invalidated by this write.
        selectedIndex.intValue = 1
        navigator.navigateBack(BackNavigationBehavior.PopUntilCurrentDestinationChange)
    }
}
