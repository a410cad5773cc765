/*
 * Serializable device record whose two fields default to empty strings when absent from decoded
 * JSON.
 */
package com.telbevel.login.demo.data.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MemberDevice(
    @SerialName("deviceId")
    val deviceId: String = "",
    @SerialName("deviceName")
    val deviceName: String = "",
)
