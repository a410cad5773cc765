/*
 * Holds one device's id, name, active flag and update time as a kotlinx-serializable record.
 */
package com.telbevel.login.demo.data.auth.repo

import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize
import kotlinx.serialization.Serializable

/**
 * Absent JSON fields decode to defaults, so isActive reads true.
 */
@MyParcelize
@Serializable
 data class DeviceInfoIsActiveResponse(
    val deviceId :  String = "",
    val deviceName : String = "",
    val isActive : Boolean = true,
    val updatedAt :  String = ""
): MyParcelable
