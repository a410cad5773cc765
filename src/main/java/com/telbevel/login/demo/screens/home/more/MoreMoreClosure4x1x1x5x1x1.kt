/*
 * Holds the more screen's scaffold navigator. When an instance runs as a coroutine body, it pushes
 * the device list destination onto the scaffold back stack.
 */
package com.telbevel.login.demo.screens.home.more

import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import com.telbevel.login.demo.navigation.MoreScreenNav
import kotlinx.coroutines.CoroutineScope

/** Opens the device list pane. */
internal class MoreMoreClosure4x1x1x5x1x1(
    private val navigator: ThreePaneScaffoldNavigator<MoreScreenNav>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Extra is the third pane beside list and detail, and the DeviceList key tells that pane
        // which content to show.
        navigator.navigateTo(ListDetailPaneScaffoldRole.Extra, MoreScreenNav.DeviceList)
    }
}
