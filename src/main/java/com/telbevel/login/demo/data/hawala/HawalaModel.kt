/*
 * Defines the hawala record stored in the Room table HawalaTBL, sent as JSON under serial names
 * that match its column names, and passed between screens as a parcelable. A change check compares
 * two records on every stored field except the local sync flag, so records that differ only in
 * sync state count as unchanged.
 */
package com.telbevel.login.demo.data.hawala

import androidx.compose.runtime.Stable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlin.uuid.Uuid

/**
 * A new record gets a random UUID string as its primary key unless one is supplied. isSynced is a
 * Room column but is left out of JSON, so a decoded record always starts with 0. The column
 * defaults shape only the SQL schema, for rows inserted without those values.
 */
@Stable
@Entity(tableName = "HawalaTBL")
@MyParcelize
@Serializable
data class HawalaModel(
    @ColumnInfo(name = "HawalaID")
    @PrimaryKey
    @SerialName("HawalaID")
    var hawalaId: String = Uuid.random().toString(),

    @ColumnInfo(name = "FromPartyID")
    @SerialName("FromPartyID")
    var fromPartyId: String = "",

    @ColumnInfo(name = "ToPartyID")
    @SerialName("ToPartyID")
    var toPartyId: String = "",

    @ColumnInfo(name = "Amount")
    @SerialName("Amount")
    var amount: Double? = 0.0,

    @ColumnInfo(name = "IsManualEntry")
    @SerialName("IsManualEntry")
    var isManualEntry: Int = 0,

    @ColumnInfo(name = "ResultID")
    @SerialName("ResultID")
    var resultId: String? = "",

    @ColumnInfo(name = "Description")
    @SerialName("Description")
    var description: String? = "",

    @ColumnInfo(name = "DateTimeStamp")
    @SerialName("DateTimeStamp")
    var dateTimeStamp: String? = "",

    @ColumnInfo(name = "IsVisible")
    @SerialName("IsVisible")
    var isVisible: Int? = 0,

    @ColumnInfo(name = "DeviceID", defaultValue = "''")
    @SerialName("DeviceID")
    var deviceId: String = "",

    @ColumnInfo(name = "IsVerified", defaultValue = "0")
    @SerialName("IsVerified")
    var isVerified: Int = 0,

    @ColumnInfo(name = "IsSynced", defaultValue = "0")
    @Transient
    var isSynced: Int = 0


    // This function performs a check to see if the object has any changes
    // compared to the comparisonModel by comparing each property.
    ) : MyParcelable {

    /**
     * Unlike the generated equals, this skips isSynced, so marking a row as synced does not make
     * it look edited. The nullable strings use contentEquals, which treats two nulls as equal.
     * Example: records that match except for an amount of 10.0 versus 10.5 fail the check and
     * return true.
     */
    fun hasChanges(comparisonModel: HawalaModel): Boolean {

        // Check if each property of the two models is equal (isSynced is not compared)
        // If all properties are equal, then the models have no changes, so return false
        if (hawalaId.contentEquals(comparisonModel.hawalaId) &&
            fromPartyId.contentEquals(comparisonModel.fromPartyId) &&
            toPartyId.contentEquals(comparisonModel.toPartyId) &&
            amount == comparisonModel.amount &&
            isManualEntry == comparisonModel.isManualEntry &&
            resultId.contentEquals(comparisonModel.resultId) &&
            description == comparisonModel.description &&
            dateTimeStamp == comparisonModel.dateTimeStamp &&
            isVisible == comparisonModel.isVisible &&
            isVerified == comparisonModel.isVerified &&
            deviceId.contentEquals(comparisonModel.deviceId)
        ) return false  // No changes detected
        //If none of the above conditions are met, then the models have changes, so return true
        return true  // Changes detected
    }
}
