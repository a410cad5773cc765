/*
 * Serializable payload holding a username, its new password and the device's identifiers.
 */
package com.telbevel.login.demo.data.auth

import kotlinx.serialization.Serializable

@Serializable
data class ForgetPasswordRequest(
    val userName: String,
    val newPassword: String,
    val deviceId: String,
    val deviceTypeId: Int,
)
