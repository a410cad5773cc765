package com.telbevel.login.demo.screens.home.more.profile

import kotlinx.coroutines.CoroutineScope

internal class DeviceListDeviceListClosure14x1x1x2x1x1(private val viewModel: DeviceDetailViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Triggers the view model to load device detail.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // This runs each time the block is launched, so launching it again requests the device
        // detail again.
        viewModel.loadDeviceDetail()
    }
}
