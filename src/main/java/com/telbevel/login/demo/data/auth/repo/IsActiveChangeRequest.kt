/*
 * Immutable request body pairing a device ID with an active flag and a secure code, encoded and
 * decoded by kotlinx.serialization.
 */
package com.telbevel.login.demo.data.auth.repo

import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize
import kotlinx.serialization.Serializable

@Serializable
@MyParcelize
data class IsActiveChangeRequest(
    val deviceId: String,
    val isActive: Boolean,
    val secureCode: String
) : MyParcelable
