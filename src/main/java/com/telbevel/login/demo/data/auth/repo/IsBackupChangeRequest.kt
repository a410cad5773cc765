/*
 * Immutable request body pairing a device ID with a backup-restore flag and a secure code, encoded
 * by kotlinx.serialization.
 */
package com.telbevel.login.demo.data.auth.repo

import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize
import kotlinx.serialization.Serializable

@Serializable
@MyParcelize
data class IsBackupChangeRequest(
    val DeviceId: String,
    val isBackupRestore: Boolean,
    val secureCode: String
): MyParcelable
