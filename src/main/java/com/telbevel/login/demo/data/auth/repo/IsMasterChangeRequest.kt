/*
 * Pairs a device id with a secure code in one serializable, parcelable request value that has no
 * flag field.
 */
package com.telbevel.login.demo.data.auth.repo

import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize
import kotlinx.serialization.Serializable

@Serializable
@MyParcelize
data class IsMasterChangeRequest(
    val DeviceId: String,
    val secureCode: String
) : MyParcelable
