package com.telbevel.login.demo.screens.home.hawala

import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import com.telbevel.login.demo.data.game.PartyReportModel
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that navigates back using PopUntilScaffoldValueChange; it captures only the navigator and changes
 * no search or report state.
 */
internal class HawalaListDetailHawalaListDetailClosure6x1x1x1x1x1(
    private val navigator: ThreePaneScaffoldNavigator<PartyReportModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.navigateBack(BackNavigationBehavior.PopUntilScaffoldValueChange)
    }
}
