package com.telbevel.login.demo.screens.home.hawala

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.screens.home.hawala.list.viewmodel.HawalaViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Clears the search text before navigating to the List role, so the list pane opens without a leftover
 * filter from an earlier party.
 */
internal class HawalaListDetailHawalaListDetailClosure5x1x1x1x1(
    private val viewModel: HawalaViewModel,
    private val navigator: ThreePaneScaffoldNavigator<PartyReportModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setSearchText(null)
        navigator.navigateTo(ListDetailPaneScaffoldRole.List)
    }
}
