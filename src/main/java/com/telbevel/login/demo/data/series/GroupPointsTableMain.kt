/*
 * Holds one group's name, id and string-keyed points tables in a form that kotlinx.serialization
 * can encode and decode.
 */
package com.telbevel.login.demo.data.series

import androidx.compose.runtime.Immutable
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has an empty default, so JSON that lacks a key still decodes; the map is read from
 * and written to the "pointTbl" key.
 */
@Serializable
@MyParcelize
@Immutable
data class GroupPointsTableMain(
    @SerialName("groupName")
    val groupName: String = "",
    @SerialName("groupId")
    val groupId: String = "",
    @SerialName("pointTbl")
    val groupPointsTable: Map<String, GroupPointsTable> = emptyMap()
):MyParcelable
