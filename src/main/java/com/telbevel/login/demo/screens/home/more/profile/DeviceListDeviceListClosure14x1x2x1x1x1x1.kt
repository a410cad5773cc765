/*
 * Suspending block that calls loadDeviceDetail on the DeviceDetailViewModel it was built with, in
 * the scope it is given.
 */
package com.telbevel.login.demo.screens.home.more.profile

import kotlinx.coroutines.CoroutineScope

internal class DeviceListDeviceListClosure14x1x2x1x1x1x1(
    private val viewModel: DeviceDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadDeviceDetail()
    }
}
