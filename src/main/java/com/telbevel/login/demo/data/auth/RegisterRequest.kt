/*
 * Serializable registration payload with no defaults, so encoding always writes all five fields.
 */
package com.telbevel.login.demo.data.auth

import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    val username: String,
    val password: String,
    val deviceId: String,
    val deviceTypeId: Int,
    val secureCode: String,
)
