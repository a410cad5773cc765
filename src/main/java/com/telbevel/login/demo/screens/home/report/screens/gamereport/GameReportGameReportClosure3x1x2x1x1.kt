/*
 * A suspend function object that, when invoked with a coroutine scope, brings the list pane of the
 * game report scaffold into view.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

import com.telbevel.login.demo.data.game.GameReportModel

import kotlinx.coroutines.CoroutineScope

internal class GameReportGameReportClosure3x1x2x1x1(
    private val navigator: ThreePaneScaffoldNavigator<GameReportModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No content key is passed, so this destination carries no GameReportModel.
        navigator.navigateTo(pane = ListDetailPaneScaffoldRole.List)
    }
}
