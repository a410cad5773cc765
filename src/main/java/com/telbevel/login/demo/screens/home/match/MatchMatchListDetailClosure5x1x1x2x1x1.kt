/*
 * Pops the list-detail navigator back until its current destination changes, touching no other
 * state. The CoroutineScope parameter is ignored.
 */
package com.telbevel.login.demo.screens.home.match

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
internal class MatchMatchListDetailClosure5x1x1x2x1x1(
    private val navigator: ThreePaneScaffoldNavigator<ResultTblModel>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // PopUntilCurrentDestinationChange keeps removing entries until the scaffold's destination
        // differs, so it may remove more than one entry.
        navigator.navigateBack(BackNavigationBehavior.PopUntilCurrentDestinationChange)
    }
}
