/*
 * STAND-IN for KDeviceInfo (com.devx.kdeviceinfo), which is not served. Only the members that
 * this program calls, for the machine the JVM runs on: a desktop when the JVM's `os.name` is a
 * desktop system. Android's and iOS's own details do not exist on such a machine.
 */
package com.devx.kdeviceinfo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class AndroidInfo internal constructor(val androidId: String, val versionName: String)

class IosInfo internal constructor(val appVersion: String)

class DeviceInfoXState {
    private val osName: String = System.getProperty("os.name").orEmpty()
    private val osVersion: String = System.getProperty("os.version").orEmpty()

    val isDesktop: Boolean = osName.lowercase().let {
        it.startsWith("windows") || it.startsWith("mac") || it.contains("linux") ||
            it.contains("bsd") || it.contains("sunos")
    }
    val isAndroid: Boolean = false
    val isIos: Boolean = false

    val androidInfo: AndroidInfo
        get() = throw UnsupportedOperationException("No Android details on $osName $osVersion")

    val iosInfo: IosInfo
        get() = throw UnsupportedOperationException("No iOS details on $osName $osVersion")
}

@Composable
fun rememberDeviceInfoXState(): DeviceInfoXState = remember { DeviceInfoXState() }
