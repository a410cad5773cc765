/*
 * Holds one device's identity, app version, type and flags as an immutable value that can be
 * serialized and passed as a parcelable.
 */
package com.telbevel.login.demo.data.auth.repo

import androidx.compose.runtime.internal.StabilityInferred
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an empty instance can be built and decoding can fill in missing
 * keys.
 */
@MyParcelize
@Serializable
@StabilityInferred(parameters = 1)
data class DeviceDetail(
    val deviceId: String = "",
    val deviceName: String = "",
    val appVersion: String? = null,
    val deviceTypeId: Int = 0,
    val isCrud: Boolean? = false,
    val isMaster: Boolean = false,
    val isDeviceActive: Boolean? = true
) : MyParcelable
