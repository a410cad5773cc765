/*
 * Suspending effect body that decides after a pause whether to move keyboard focus to the
 * requester. It reads device type, party load status and window size, and takes the load status
 * from Compose state.
 */
package com.telbevel.login.demo.screens.home.party

import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.cricket.data.models.RequestState
import com.devx.kdeviceinfo.DeviceInfoXState
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.screens.home.heightDp
import com.telbevel.login.demo.screens.home.widthDp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Requests the initial focus after a short delay, on desktop once the parties are loaded or on a large enough window.
internal class PartyScreenPartyScreenClosure2x1x1(
    private val deviceInfoXState: DeviceInfoXState,
    private val windowAdaptiveInfo: WindowAdaptiveInfo,
    private val focusRequester: FocusRequester,
    private val partiesState: State<RequestState<List<PartyWithGame>>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The check runs after 280 ms, so it reads the load state as it is then, not at launch.
        delay(280)
        // && binds tighter than ||, so this is (loaded and desktop) or (width at least 680 dp and
        // height at least 200 dp); a 700×300 dp window requests focus even while parties are still
        // loading.
        if (partiesState.value.isSuccess() && deviceInfoXState.isDesktop || windowAdaptiveInfo.windowSizeClass.widthDp() >= 680.dp && windowAdaptiveInfo.windowSizeClass.heightDp() >= 200.dp) {
            focusRequester.requestFocus()
        }
    }
}
