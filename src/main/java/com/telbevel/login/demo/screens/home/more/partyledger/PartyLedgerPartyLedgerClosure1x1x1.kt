/*
 * Suspending focus step that waits, then reads the parties request state, the device kind and the
 * window size to decide whether to call requestFocus on the shared FocusRequester.
 */
package com.telbevel.login.demo.screens.home.more.partyledger

import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.cricket.data.models.RequestState
import com.devx.kdeviceinfo.DeviceInfoXState
import com.telbevel.login.demo.data.party.PartyWithGameAndBalance
import com.telbevel.login.demo.screens.home.heightDp
import com.telbevel.login.demo.screens.home.widthDp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Requests focus after a short delay: on desktop once the parties are loaded, otherwise only on large enough windows.
internal class PartyLedgerPartyLedgerClosure1x1x1(
    private val deviceInfo: DeviceInfoXState,
    private val windowInfo: WindowAdaptiveInfo,
    private val focusRequester: FocusRequester,
    private val requestState: State<RequestState<List<PartyWithGameAndBalance>>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read only after this wait, so the check sees the request as it stands 320
        // ms later; cancelling the scope during the delay skips both focus calls.
        delay(320)
        // A desktop whose request is still loading or has failed gets no focus at all, because the
        // else branch needs a non-desktop device.
        if (requestState.value.isSuccess() && deviceInfo.isDesktop) {
            focusRequester.requestFocus()
        } else if (!deviceInfo.isDesktop && windowInfo.windowSizeClass.widthDp() >= 680.dp && windowInfo.windowSizeClass.heightDp() >= 200.dp) {
            focusRequester.requestFocus()
        }
    }
}
