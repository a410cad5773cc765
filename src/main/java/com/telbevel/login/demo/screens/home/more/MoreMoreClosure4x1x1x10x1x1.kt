package com.telbevel.login.demo.screens.home.more

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import com.telbevel.login.demo.navigation.MoreScreenNav
import kotlinx.coroutines.CoroutineScope

/**
 * Unlike its sibling callbacks, this one targets the pane role from ListDetailPaneScaffoldRole.Extra
 * rather than b() when opening DeletedGameRecords.
 */
@OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)
internal class MoreMoreClosure4x1x1x10x1x1(
    private val navigator: ThreePaneScaffoldNavigator<MoreScreenNav>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.navigateTo(ListDetailPaneScaffoldRole.Extra, MoreScreenNav.DeletedGameRecords)
    }
}
