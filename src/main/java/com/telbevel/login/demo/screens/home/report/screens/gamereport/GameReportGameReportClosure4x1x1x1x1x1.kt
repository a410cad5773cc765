/*
 * A suspend function object that steps the game report navigator back when invoked, calling
 * navigateBack with the same behaviour as the other back closures in this package.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport

import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

import com.telbevel.login.demo.data.game.GameReportModel

import kotlinx.coroutines.CoroutineScope

internal class GameReportGameReportClosure4x1x1x1x1x1(
    private val navigator: ThreePaneScaffoldNavigator<GameReportModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Popping until the scaffold value changes skips history entries that would not alter
        // which panes are shown.
        navigator.navigateBack(
            backNavigationBehavior = BackNavigationBehavior.PopUntilScaffoldValueChange
        )
    }
}
