/*
 * After a fixed 180 ms pause, requests focus for the supplied FocusRequester only when the device
 * reports desktop or the current window size class is large enough. The scope argument is accepted
 * to fit the suspend function type but is not read.
 */
package com.telbevel.login.demo.screens.home.match

import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

import com.devx.kdeviceinfo.DeviceInfoXState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits briefly, then requests focus on desktop
 * or on large-enough windows.
 */
internal class ListMainListMainClosure2x1x1(
    private val deviceInfoState: DeviceInfoXState,
    private val windowAdaptiveInfo: WindowAdaptiveInfo,
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Wait briefly before requesting focus
        delay(180)
        val shouldRequestFocus = if (deviceInfoState.isDesktop) {
            true
        } else {
            val sizeClass = windowAdaptiveInfo.windowSizeClass
            // Both checks use the size class minimums, so minWidthDp 600 with minHeightDp 480
            // requests focus, while minWidthDp 400 skips it whatever the height.
            sizeClass.minWidthDp.dp >= 500.dp && sizeClass.minHeightDp.dp >= 200.dp
        }
        if (shouldRequestFocus) {
            focusRequester.requestFocus();
        }
    }
}
