/*
 * Suspending callback that ignores its scope argument: on a device reported as desktop it pauses
 * 180 milliseconds and then moves focus to the held requester, and on any other device it returns
 * at once.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.ui.focus.FocusRequester
import com.devx.kdeviceinfo.DeviceInfoXState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MatchSodaDetailCustomDropdownPopupClosure2x1x1(
  private val deviceInfoState: DeviceInfoXState,
  private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Focus is only requested on desktop, after a short delay.
    if (deviceInfoState.isDesktop) {
      delay(180L)
      focusRequester.requestFocus()
    }
  }
}
