/*
 * A suspend function object that, when invoked with a coroutine scope, pops the game report
 * navigator back until its pane layout changes.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport

import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

import com.telbevel.login.demo.data.game.GameReportModel

import kotlinx.coroutines.CoroutineScope

internal class GameReportGameReportClosure5x1x1x1x1x1x1(
    private val navigator: ThreePaneScaffoldNavigator<GameReportModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With this behaviour, entries that leave the visible panes unchanged are removed together
        // in one back step.
        navigator.navigateBack(
            backNavigationBehavior = BackNavigationBehavior.PopUntilScaffoldValueChange
        )
    }
}
