/*
 * Defines one row of the Room table "ResultTBL", which is also the JSON form through
 * kotlinx.serialization and can be passed as a parcel. Each column name and serial name is the
 * same string, so a stored row and its JSON use the same keys. hasChanges compares two instances
 * field by field to decide whether they differ.
 */
package com.telbevel.login.demo.data.match

import androidx.compose.runtime.Stable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize
import com.telbevel.login.demo.util.InstantAsLongSerializer
import kotlin.time.Instant
import kotlin.uuid.Uuid
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * resultId defaults to a fresh random UUID string, so each instance built without one gets its own
 * primary key. The SQL default values on IsVisible, DeviceID and UpdateTime fill those columns
 * when a row is written without them. updateTime goes through InstantAsLongSerializer, and its
 * default is the Instant at epoch millisecond 0.
 */
@Serializable
@Stable
@MyParcelize
@Entity(tableName = "ResultTBL")
data class ResultTblModel(
    @ColumnInfo("ResultID")
    @PrimaryKey
    @SerialName("ResultID")
    var resultId: String = Uuid.random().toString(),
    @ColumnInfo("GameID")
    @SerialName("GameID")
    var gameId: Int = 0,

    @ColumnInfo("IsCommission")
    @SerialName("IsCommission")
    var isCommission: Int? = 1,

    @ColumnInfo("IsActive")
    @SerialName("IsActive")
    var isActive: Int? = 1,

    @ColumnInfo("Amount")
    @SerialName("Amount")
    var amount: Double? = 0.0,

    @ColumnInfo(
        "IsVisible",
        defaultValue = "1",
    )
    @SerialName("IsVisible")
    var isVisible: Int? = 1,

    @ColumnInfo("Team1")
    @SerialName("Team1")
    var team1: String? = "",

    @ColumnInfo("Team2")
    @SerialName("Team2")
    var team2: String? = "",

    @ColumnInfo("Team3")
    @SerialName("Team3")
    var team3: String? = "",

    @ColumnInfo("Winner")
    @SerialName("Winner")
    var winnerTeam: String? = "",

    @ColumnInfo("ResultDate")
    @SerialName("ResultDate")
    var resultDate: String? = "",

    @ColumnInfo(
        "DeviceID",
        defaultValue = "''",
    )
    @SerialName("DeviceID")
    val deviceId: String = "",

    @ColumnInfo(
        "UpdateTime",
        defaultValue = "0",
    )
    @SerialName("UpdateTime")
    @Serializable(with = InstantAsLongSerializer::class)
    val updateTime: Instant = Instant.fromEpochMilliseconds(0),
) : MyParcelable {

    // Only this model's nullable fields fall back to their defaults; the other's are compared as they are.
    fun hasChanges(other: ResultTblModel): Boolean {
        // Returns true as soon as any field differs, because the whole conjunction is negated. The
        // fallback is one-sided: if this.team1 is null and other.team1 is "", then (null ?: "") ==
        // "" and no change is reported. If this.team1 is "" and other.team1 is null, then "" ==
        // null is false and a change is reported.
        return !(this.resultId.contentEquals(other.resultId) &&
                this.gameId == other.gameId &&
                (this.isCommission ?: 1) == other.isCommission &&
                (this.isActive ?: 1) == other.isActive &&
                (this.amount ?: 0.0) == other.amount &&
                (this.isVisible ?: 1) == other.isVisible &&
                (this.team1 ?: "") == other.team1 &&
                (this.team2 ?: "") == other.team2 &&
                (this.team3 ?: "") == other.team3 &&
                (this.winnerTeam ?: "") == other.winnerTeam &&
                (this.resultDate ?: "") == other.resultDate &&
                this.deviceId.contentEquals(other.deviceId) &&
                this.updateTime == other.updateTime)
    }

}
