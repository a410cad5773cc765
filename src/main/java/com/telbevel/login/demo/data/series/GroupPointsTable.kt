package com.telbevel.login.demo.data.series

import androidx.compose.runtime.Immutable
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an instance can be built with no arguments and missing keys decode
 * to empty strings or 0L. Counts are held as strings, while matchPTS and matchPriorityPts are
 * nullable Long values.
 */
@Serializable
@MyParcelize @Immutable data class GroupPointsTable(
    val groupId: String = "",
    var matchLose: String = "",
    val matchNr: String = "",
    val matchNrr: String = "",
    val matchPTS: Long? = 0L,
    val matchPlayed: String = "",
    val matchPriorityPts: Long? = 0L,
    val matchTie: String = "",
    val matchWin: String = "",
    val pointId: String = "",
    val teamName: String = "",
) : MyParcelable
