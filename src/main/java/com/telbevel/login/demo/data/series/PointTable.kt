/*
 * Holds one team's row in a series points table as an immutable value, serializable with
 * kotlinx.serialization and passable as MyParcelable.
 */
package com.telbevel.login.demo.data.series

import androidx.compose.runtime.Immutable
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing key decodes as an empty string or zero; the Long fields
 * are nullable, so an explicit null stays null.
 */
@MyParcelize
@Immutable
@Serializable
data class PointTable(
    val matchLose: String = "",
    val matchNr: String = "",
    val matchNrr: String = "",
    val matchPTS: Long? = 0,
    val matchPlayed: String = "",
    val matchPriorityPts: Long? = 0,
    val matchTie: String = "",
    val matchWin: String = "",
    val pointId: String = "",
    val teamName: String = "",
    ) : MyParcelable
