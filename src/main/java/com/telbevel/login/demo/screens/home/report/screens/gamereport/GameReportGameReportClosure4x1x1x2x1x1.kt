/*
 * Opens the extra pane of the list-detail scaffold. It pushes a GameReportModel built from the
 * result ids and an optional party report, which become that destination's content key.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator

import com.telbevel.login.demo.data.game.GameReportModel
import com.telbevel.login.demo.data.game.PartyReportModel

import kotlinx.coroutines.CoroutineScope

internal class GameReportGameReportClosure4x1x1x2x1x1(
    private val navigator: ThreePaneScaffoldNavigator<GameReportModel>,
    private val resultIds: String,
    private val partyReportModel: PartyReportModel?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.navigateTo(
            pane = ListDetailPaneScaffoldRole.Extra,
            contentKey = GameReportModel(
                resultIds = resultIds,
                partyReport = partyReportModel,
            )
        )
    }
}
