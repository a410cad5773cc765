package com.telbevel.login.demo.data.auth

import kotlinx.serialization.Serializable

/**
 * Request body for changing a user's password.
 * 
 * @param userId The user ID
 * @param userName The username
 * @param oldPassword The current password
 * @param newPassword The new password
 * @param deviceId The device identifier
 * @param deviceTypeId The device type ID
 */
@Serializable
data class ChangePasswordRequest(
    val userId: Int,
    val userName: String,
    val oldPassword: String,
    val newPassword: String,
    val deviceId: String,
    val deviceTypeId: Int
)
