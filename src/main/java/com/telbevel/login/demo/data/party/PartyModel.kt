/*
 * Defines one party record that serves as a Room table row, a kotlinx JSON object and a Parcelable
 * at once, with each column name matching its JSON key. hasChanges compares two records field by
 * field, letting callers tell whether an edited copy differs from a stored one.
 */
package com.telbevel.login.demo.data.party

import androidx.compose.runtime.Immutable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Columns with a defaultValue carry it in the SQLite schema, so rows inserted without them read
 * back as 0 or an empty string.
 */
@Entity(tableName = "PartyTBL")
@MyParcelize
@Immutable
@Serializable
data class PartyModel(
    @PrimaryKey
    @ColumnInfo(name = "PartyID")
    @SerialName("PartyID")
    val partyID: String,

    @ColumnInfo(name = "PartyName")
    @SerialName("PartyName")
    val partyName: String? = "",

    @ColumnInfo(name = "PartyDate")
    @SerialName("PartyDate")
    val partyDate: String? = "",

    @ColumnInfo(name = "Remarks")
    @SerialName("Remarks")
    val remarks: String? = "",

    @ColumnInfo(name = "IsTP")
    @SerialName("IsTP")
    val isTP: Int? =0,

    @ColumnInfo(name = "IsTestMatchCommiGet", defaultValue = "0")
    @SerialName("IsTestMatchCommiGet")
    val isTestMatchCommiGet: Int? = 0,

    @ColumnInfo(name = "PartyCode")
    @SerialName("PartyCode")
    val partyCode: String? = "",

    @ColumnInfo(name = "DeviceID", defaultValue = "''")
    @SerialName("DeviceID")
    val deviceId: String = "",

    @ColumnInfo(name = "LimitAmount")
    @SerialName("LimitAmount")
    val limitAmount: Double? = 0.0,

    @ColumnInfo(name = "IsLimited", defaultValue = "0")
    @SerialName("IsLimited")
    val isLimited: Int? = 0

) : MyParcelable {

    fun hasChanges(other: PartyModel): Boolean {
        // Returns true when any of the ten fields differs; nullable fields use ==, so null equals
        // null, but a null name against "" counts as a change.
        return !(partyID.contentEquals(other.partyID) &&
                partyName == other.partyName &&
                partyDate == other.partyDate &&
                remarks == other.remarks &&
                isTP == other.isTP &&
                isTestMatchCommiGet == other.isTestMatchCommiGet &&
                partyCode == other.partyCode &&
                deviceId.contentEquals(other.deviceId) &&
                limitAmount == other.limitAmount &&
                isLimited == other.isLimited)
    }
}
