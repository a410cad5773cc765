/*
 * Opens the detail pane of the list-detail scaffold for one set of result ids. It wraps them in a
 * GameReportModel that the navigator stores as the content key for that destination.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

import com.telbevel.login.demo.data.game.GameReportModel

import kotlinx.coroutines.CoroutineScope

internal class GameReportGameReportClosure3x1x3x1x1(
    private val navigator: ThreePaneScaffoldNavigator<GameReportModel>,
    private val resultIds: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.navigateTo(
            pane = ListDetailPaneScaffoldRole.Detail,
            contentKey = GameReportModel(
                resultIds = resultIds,
                partyReport = null,
            )
        )
    }
}
