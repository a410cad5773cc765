/*
 * Holds one series record that kotlinx.serialization can decode and that the project's parcel
 * annotations can pass around, with defaults so absent fields become empty strings, zero, false or
 * empty maps.
 */
package com.telbevel.login.demo.data.series

import androidx.compose.runtime.Immutable
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The groupPointsTable property is read from the "groupPointTbl" key, and since the maps are
 * nullable, an explicit null stays null rather than becoming empty.
 */
@Serializable
@Immutable
@MyParcelize
data class SeriesData(
    val seriesToDate: String = "",

    val seriesName: String = "",

    val seriesId: String = "",

    val totalMatches: String = "",

    val seriesFromDate: String = "",

    val seriesStatus: Int = 0,

    val seriesPriority: Int = 0,

    val isGroup: Boolean = false,

    val match: Map<String, MatchDetail>? = HashMap(),

    @SerialName("groupPointTbl")
    val groupPointsTable: Map<String?, GroupPointsTableMain?>? = HashMap(),

    var pointTbl: Map<String?, PointTable?>? = HashMap()
) : MyParcelable
