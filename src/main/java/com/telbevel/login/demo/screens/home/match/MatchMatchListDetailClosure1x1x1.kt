/*
 * Pops the list-detail navigator back until its current destination changes and then, on desktop
 * only, waits 180 ms and moves focus to the picker. Because of the delay this must run inside a
 * coroutine, and cancelling that coroutine during the wait skips the focus request.
 */
package com.telbevel.login.demo.screens.home.match

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.navigation.BackNavigationBehavior
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.ui.focus.FocusRequester
import com.devx.kdeviceinfo.DeviceInfoXState
import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
internal class MatchMatchListDetailClosure1x1x1(
    private val navigator: ThreePaneScaffoldNavigator<ResultTblModel>,
    private val deviceInfo: DeviceInfoXState,
    private val pickerFocusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        navigator.navigateBack(BackNavigationBehavior.PopUntilCurrentDestinationChange)
        // On non-desktop devices it stops after navigating, and focus is left where it is.
        if (!deviceInfo.isDesktop) {
            return
        }
        // Give the pane change time to settle before moving focus back.
        delay(180L)
        pickerFocusRequester.requestFocus()
    }
}
