package com.telbevel.login.demo.screens.home.hawala

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import com.telbevel.login.demo.data.game.PartyReportModel
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the Detail role with a fresh PartyReportModel(null), so the detail pane shows an empty
 * report instead of any existing party.
 */
internal class HawalaListDetailHawalaListDetailClosure4x1x1(
    private val navigator: ThreePaneScaffoldNavigator<PartyReportModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.navigateTo(
            ListDetailPaneScaffoldRole.Detail,
            PartyReportModel(null)
        )
    }
}
