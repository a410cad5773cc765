/*
 * Suspending block that closes the bottom sheet it was given by calling hide on its SheetState.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class DeviceListDeviceListClosure3x1x1(
    private val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
