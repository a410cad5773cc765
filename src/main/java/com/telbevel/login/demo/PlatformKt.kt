/*
 * Helpers for window orientation, the platform object and a device identifier picked by the
 * running platform.
 */
package com.telbevel.login.demo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalWindowInfo
import com.devx.kdeviceinfo.DeviceInfoXState
import com.telbevel.login.demo.datastore.Preferences


@Composable
fun rememberOrientation(): Orientation {
    val windowInfo = LocalWindowInfo.current
    // Recomputed only when the container size changes; a square window counts as landscape.
    return remember(windowInfo.containerSize) {
        windowInfo.containerSize.let {
            if (it.height > it.width) Orientation.Portrait else Orientation.Landscape
        }
    }
}


fun getPlatform(): Platform = JVMPlatform()

private val deviceInfo = DeviceInfoXState()
suspend fun getPlatformId(dataStoreManager: Preferences): String = if (deviceInfo.isAndroid) {
    deviceInfo.androidInfo.androidId
} else if (deviceInfo.isIos) {
    getIosDeviceId()
} else if (deviceInfo.isDesktop) {
    // Desktop and any unrecognised platform both use the identifier stored in preferences.
    dataStoreManager.getDeviceId()
} else {
    dataStoreManager.getDeviceId()
}
