/*
 * Holds the more screen's scaffold navigator. When an instance runs as a coroutine body, for
 * example passed to launch, it takes one back step in that scaffold.
 */
package com.telbevel.login.demo.screens.home.more

import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import com.telbevel.login.demo.navigation.MoreScreenNav
import kotlinx.coroutines.CoroutineScope

/** Navigates back in the list-detail scaffold of the more screen. */
internal class MoreMoreClosure4x1x1x8x1x1(
    private val navigator: ThreePaneScaffoldNavigator<MoreScreenNav>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Pops back stack entries until the current pane destination changes, so entries that
        // repeat the shown destination are skipped in one step.
        navigator.navigateBack(BackNavigationBehavior.PopUntilCurrentDestinationChange)
    }
}
