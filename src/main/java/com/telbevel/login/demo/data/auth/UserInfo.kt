/*
 * Holds a user's account and session data as a kotlinx-serializable value, with defaults so that
 * missing keys still decode.
 */
package com.telbevel.login.demo.data.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class UserInfo(
    val accessToken:String?=null,
    val uuid:String="",
    val userId:Int=0,
    val userName:String="",
    val mobileNumber:String="",
    val licenseCount:Int=0,
    val loginDeviceCount:Int?=0,
    val secureCode:String?=null,
    val isBackupRestore:Boolean?=false,
    val isCrud:Boolean?=false,
    val isMaster:Boolean=false,
    val isDemoUser:Boolean=false,
    val expireDate:String?=null,
    @SerialName("memberDeviceList")
    val memberDeviceList:List<MemberDevice> = emptyList(),
    val editDeleteByMaster:Boolean = false,
    @Transient
    val isActive: Boolean = true,
)
