package com.telbevel.login.demo.screens.home.more.profile

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.auth.repo.DeviceDetail

internal class DeviceListDeviceListClosure14x1x1x3x1x5x1x1x2x1x1(
    private val detail: DeviceDetail,
    private val sheetKey: MutableState<DeviceDetail?>,
    private val showDeviceSheet: MutableState<Boolean>) : () -> Unit {
    /**
     * Called when a device is selected. The lambda updates the selected device
     * state and shows the device sheet.
     */
    override fun invoke() {
        // The selected device is stored before the sheet flag is set, so the sheet already has a
        // device to show when it opens.
        sheetKey.value = detail
        showDeviceSheet.value = true
    }
}
