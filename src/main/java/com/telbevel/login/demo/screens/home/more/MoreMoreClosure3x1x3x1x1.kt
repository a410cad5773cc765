package com.telbevel.login.demo.screens.home.more

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import com.telbevel.login.demo.navigation.MoreScreenNav
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend callback that opens the Party destination in the pane role from
 * ListDetailPaneScaffoldRole.Detail. The scope parameter only satisfies the function type.
 */
@OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)
internal class MoreMoreClosure3x1x3x1x1(
    private val navigator: ThreePaneScaffoldNavigator<MoreScreenNav>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, MoreScreenNav.Party)
    }
}
