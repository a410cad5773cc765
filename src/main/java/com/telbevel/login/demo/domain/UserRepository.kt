/*
 * Declares device administration calls: one lists device details, and five each send a flag-change
 * request. Every call suspends and returns its outcome wrapped in RequestState, so callers read
 * success or failure from that wrapper.
 */
package com.telbevel.login.demo.domain

import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.auth.repo.DeviceDetail
import com.telbevel.login.demo.data.auth.repo.DeviceInfoIsActiveResponse
import com.telbevel.login.demo.data.auth.repo.EditDeletedChangeRequest
import com.telbevel.login.demo.data.auth.repo.IsActiveChangeRequest
import com.telbevel.login.demo.data.auth.repo.IsBackupChangeRequest
import com.telbevel.login.demo.data.auth.repo.IsCurdChangeRequest
import com.telbevel.login.demo.data.auth.repo.IsMasterChangeRequest

interface UserRepository {
    suspend fun getDevices(): RequestState<List<DeviceDetail>>
    suspend fun updateMasterFlag(request: IsMasterChangeRequest): RequestState<Boolean>
    suspend fun updateCurdFlag(request: IsCurdChangeRequest): RequestState<Boolean>
    suspend fun updateBackupFlag(request: IsBackupChangeRequest): RequestState<Boolean>
    suspend fun updateEditDeletedFlag(request: EditDeletedChangeRequest): RequestState<Boolean>
    /**
     * The only update that returns a DeviceInfoIsActiveResponse instead of a Boolean.
     */
    suspend fun updateActiveStatus(request: IsActiveChangeRequest): RequestState<DeviceInfoIsActiveResponse>
}
