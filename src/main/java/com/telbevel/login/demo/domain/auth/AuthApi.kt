/*
 * Declares account calls keyed by email and password; verifyCredentials returns a bare Boolean,
 * while the other three wrap results in RequestState.
 */
package com.telbevel.login.demo.domain.auth

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.auth.UserInfo

interface AuthApi {
    suspend fun verifyCredentials(email: String, password: String): Boolean
    suspend fun fetchUserInfo(email: String, password: String): RequestState<UserInfo>
    suspend fun changePassword(email: String, currentPassword: String, newPassword: String): RequestState<Boolean>
    suspend fun revokeSession(email: String, password: String): RequestState<Boolean>
}
