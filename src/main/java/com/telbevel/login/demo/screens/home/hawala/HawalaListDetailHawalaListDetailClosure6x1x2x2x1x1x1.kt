package com.telbevel.login.demo.screens.home.hawala

import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import com.telbevel.login.demo.data.game.PartyReportModel
import kotlinx.coroutines.CoroutineScope

/**
 * Same back step as the other PopUntilScaffoldValueChange closure; it goes back one destination and leaves view
 * model state unchanged.
 */
internal class HawalaListDetailHawalaListDetailClosure6x1x2x2x1x1x1(
    private val navigator: ThreePaneScaffoldNavigator<PartyReportModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.navigateBack(BackNavigationBehavior.PopUntilScaffoldValueChange)
    }
}
