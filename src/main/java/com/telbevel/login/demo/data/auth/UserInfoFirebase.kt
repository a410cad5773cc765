/*
 * Holds one user's account record as a kotlinx-serializable data class, whose defaults let it
 * decode when fields are missing. It can also compare itself with another record to detect any
 * change.
 */
package com.telbevel.login.demo.data.auth

import kotlinx.serialization.Serializable

@Serializable
data class UserInfoFirebase(
    val uuid: String = "",
    val isActive: Boolean = true,
    val isDemoUser: Boolean = false,
    val isBackupRestore: Boolean = false,
    val expireDate: String? = null,
    val registerDate: String? = null,
    val deviceCount: Int = 0,
    val loginDeviceCount: Int? = 0,
    val userName: String = "",
    val password: String = "",
) {
    /**
     * Checks all ten properties with short-circuit OR, so the result matches this != other. A
     * loginDeviceCount of null against 0 counts as a change.
     */
    fun hasUserInfoChanged(other: UserInfoFirebase): Boolean {
        return this.uuid != other.uuid || this.isActive != other.isActive ||
            this.isBackupRestore != other.isBackupRestore ||
            this.isDemoUser != other.isDemoUser ||
            this.expireDate != other.expireDate ||
            this.registerDate != other.registerDate ||
            this.deviceCount != other.deviceCount ||
            this.loginDeviceCount != other.loginDeviceCount ||
            this.userName != other.userName ||
            this.password != other.password
    }
}
