/*
 * Bundles a device id, an isCrud flag and a secure code into one request value that
 * kotlinx.serialization can encode and that is marked parcelable.
 */
package com.telbevel.login.demo.data.auth.repo

import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize
import kotlinx.serialization.Serializable

@Serializable
@MyParcelize
data class IsCurdChangeRequest(
    val DeviceId: String,
    val isCrud: Boolean,
    val secureCode: String
) : MyParcelable
