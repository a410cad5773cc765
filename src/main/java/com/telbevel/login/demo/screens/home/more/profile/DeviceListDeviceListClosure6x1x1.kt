/*
 * Hides the given bottom sheet, suspending until its hide animation has run.
 */
package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class DeviceListDeviceListClosure6x1x1(
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
