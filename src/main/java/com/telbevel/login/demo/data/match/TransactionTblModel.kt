/*
 * Models one row of the TransactionTBL Room table that is also serialized with kotlinx and
 * parcelized through MyParcelize. Every property maps to the same PascalCase name as both its
 * column and its serial key. Defaults let a new instance start with a random UUID key and empty or
 * zero fields, while hasChanges compares two instances field by field.
 */
package com.telbevel.login.demo.data.match

import androidx.compose.runtime.Stable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize
import kotlin.uuid.Uuid
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property carries a SerialName and a ColumnInfo with the same string, so renaming only one
 * makes the serialized key and the column name diverge.
 */
@Stable
@MyParcelize
@Serializable
@Entity(tableName = "TransactionTBL",
)
/**
 * Leaving transactionId out of a constructor call gives the row a fresh random UUID string as its
 * primary key; the last five columns also declare SQL defaults matching their Kotlin defaults.
 */
data class TransactionTblModel(

    @SerialName("TransactionID")
    @ColumnInfo(name = "TransactionID")
    @PrimaryKey
    var transactionId: String = Uuid.random().toString(),

    @SerialName("PartyID")
    @ColumnInfo(name = "PartyID")
    var partyId: String = "",

    @SerialName("ResultID")
    @ColumnInfo(name = "ResultID")
    var resultId: String = "",

    @SerialName("Amount")
    @ColumnInfo(name = "Amount")
    var amount: Double = 0.0,

    @SerialName("Rate")
    @ColumnInfo(name = "Rate")
    var rate: Double = 0.0,

    @SerialName("Winner")
    @ColumnInfo(name = "Winner")
    var winnerTeam: String? = null,

    @SerialName("IsLagai")
    @ColumnInfo(name = "IsLagai")
    var isLagai: Int = 1,

    @SerialName("TransactionTime")
    @ColumnInfo(name = "TransactionTime")
    var transactionTime: String? = null,

    @SerialName("IsVerified")
    @ColumnInfo(name = "IsVerified")
    var isVerified: Int = 0,

    @SerialName("DeviceID")
    @ColumnInfo(name = "DeviceID", defaultValue = "''")
    val deviceId: String = "",

    @SerialName("IsUpdate")
    @ColumnInfo(name = "IsUpdate", defaultValue = "0")
    val isUpdate: Int = 0,

    @SerialName("IsDelete")
    @ColumnInfo(name = "IsDelete", defaultValue = "0")
    val isDelete: Int = 0,

    @SerialName("DeleteTime")
    @ColumnInfo(name = "DeleteTime", defaultValue = "''")
    val deleteTime: String = "",

    @SerialName("UpdateTime")
    @ColumnInfo(name = "UpdateTime", defaultValue = "''")
    val updateTime: String = ""
) : MyParcelable {
    // Returns true when any of the fourteen properties differs, so a copy with amount 150.0
    // against 100.0 gives true, and different transactionIds always count as a change.
    fun hasChanges(other: TransactionTblModel): Boolean {
        // The chained && stops at the first mismatching field and the whole result is negated.
        return !(transactionId == other.transactionId &&
                partyId == other.partyId &&
                resultId == other.resultId &&
                amount == other.amount &&
                rate == other.rate &&
                winnerTeam == other.winnerTeam &&
                isLagai == other.isLagai &&
                transactionTime == other.transactionTime &&
                isVerified == other.isVerified &&
                isUpdate == other.isUpdate &&
                isDelete == other.isDelete &&
                deleteTime == other.deleteTime &&
                updateTime == other.updateTime &&
                deviceId == other.deviceId)
    }
}
