package com.telbevel.login.demo.screens.home.more

import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import com.telbevel.login.demo.navigation.MoreScreenNav
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend callback that navigates back on the given navigator, using the behavior from
 * BackNavigationBehavior.PopUntilCurrentDestinationChange. The scope parameter only satisfies the function type.
 */
@OptIn(androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi::class)
internal class MoreMoreClosure2x1x1(
    private val navigator: ThreePaneScaffoldNavigator<MoreScreenNav>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigator.navigateBack(BackNavigationBehavior.PopUntilCurrentDestinationChange)
    }
}
