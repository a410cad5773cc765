/*
 * Serializable login payload with credentials, device identifiers and the app version string.
 */
package com.telbevel.login.demo.data.auth

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val username: String,
    val password: String,
    val deviceId: String,
    val deviceTypeId: Int,
    val appVersion: String,
)
