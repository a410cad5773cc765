/*
 * A suspend function object that, when invoked with a coroutine scope, moves the game report
 * list-detail navigator one step back through its history.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport

import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

import com.telbevel.login.demo.data.game.GameReportModel

import kotlinx.coroutines.CoroutineScope

internal class GameReportGameReportClosure2x1x1(
    private val navigator: ThreePaneScaffoldNavigator<GameReportModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // PopUntilScaffoldValueChange keeps popping history entries until the visible pane
        // arrangement differs, so one back action never leaves the screen looking the same.
        navigator.navigateBack(
            backNavigationBehavior = BackNavigationBehavior.PopUntilScaffoldValueChange
        )
    }
}
