/*
 * A suspend function object that, when invoked with a coroutine scope, returns the game report
 * navigator to an earlier pane arrangement.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport

import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

import com.telbevel.login.demo.data.game.GameReportModel

import kotlinx.coroutines.CoroutineScope

internal class GameReportGameReportClosure5x1x1x1x2x1x1(
    private val navigator: ThreePaneScaffoldNavigator<GameReportModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The navigator discards history entries until the scaffold value changes, so the user
        // sees a different pane layout after this call.
        navigator.navigateBack(
            backNavigationBehavior = BackNavigationBehavior.PopUntilScaffoldValueChange
        )
    }
}
