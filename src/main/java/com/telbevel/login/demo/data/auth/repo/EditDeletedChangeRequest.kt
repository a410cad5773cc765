/*
 * Pairs the editDeleteByMaster flag with secureCode in one serializable record.
 */
package com.telbevel.login.demo.data.auth.repo

import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either is absent.
 */
@MyParcelize
@Serializable
data class EditDeletedChangeRequest(
    val editDeleteByMaster: Boolean,
    val secureCode: String
) : MyParcelable
