package com.telbevel.login.demo.screens.home

import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.devx.kdeviceinfo.DeviceInfoXState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Launches a focus request in [scope] after a short delay: always on desktop, otherwise only when the
 * window is at least 680dp wide and 200dp high.
 */
internal class HomeScreenHomeScreenClosure13x1x1(
    private val scope: CoroutineScope,
    private val state: DeviceInfoXState,
    private val info: WindowAdaptiveInfo,
    private val requester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    /**
     * The passed coroutineScope is ignored; the work runs in the captured scope.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scope.launch {
            // The 160 ms wait lets the launched request run after the current frame instead of
            // inside this call.
            delay(160)
            if (state.isDesktop) {
                requester.requestFocus()
                return@launch
            }
            // On non-desktop devices, focus is requested only in windows at least 680dp wide and
            // 200dp high.
            val widthDp = info.windowSizeClass.widthDp()
            if (widthDp >= 680.dp && info.windowSizeClass.heightDp() >= 200.dp) requester.requestFocus()
        }
    }
}
