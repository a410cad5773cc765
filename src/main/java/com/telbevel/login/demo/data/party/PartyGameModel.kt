/*
 * Holds one party game's commission rates and flags as a Room row in PartyGameTBL, which can also
 * be serialized and parcelled. Each SerialName key matches its column name, so JSON and the table
 * share field names. hasChanges compares every field with another instance to report whether the
 * two differ.
 */
package com.telbevel.login.demo.data.party

import androidx.compose.runtime.Immutable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * PartyGameID is the primary key, so each id maps to one row; the PartyID index supports lookups
 * by party. The column defaultValue strings apply to SQL inserts that omit the column, while the
 * Kotlin defaults apply when JSON omits a key.
 */
@Serializable
@Immutable
@MyParcelize
@Entity(
    tableName = "PartyGameTBL",
    indices = [
        Index("PartyID")
    ]
)
/**
 * isEntryViseLoss is the only nullable field; hasChanges compares it with ==, so null matches null
 * but differs from 1.
 */
data class PartyGameModel(
    @SerialName("PartyGameID")
    @ColumnInfo("PartyGameID")
    @PrimaryKey
    val partyGameID: String = "",

    @SerialName("PartyID")
    @ColumnInfo("PartyID")
    val partyID: String = "",

    @SerialName("MatchCommission")
    @ColumnInfo("MatchCommission")
    val matchCommission: Double = 0.0,

    @SerialName("SessionCommission")
    @ColumnInfo("SessionCommission")
    val sessionCommission: Double = 0.0,

    @SerialName("TestCommission")
    @ColumnInfo("TestCommission")
    val testCommission: Double = 0.0,

    @SerialName("IsTakeCommission")
    @ColumnInfo("IsTakeCommission", defaultValue = "0")
    val isTakeCommission: Int = 0,

    @SerialName("TPID")
    @ColumnInfo("TPID")
    val tpID: String = "",

    @SerialName("TPMatchCommi")
    @ColumnInfo("TPMatchCommi")
    val tpMatchCommi: Double = 0.0,

    @SerialName("TPSessionCommi")
    @ColumnInfo("TPSessionCommi")
    val tpSessionCommi: Double = 0.0,

    @SerialName("TPTestCommi")
    @ColumnInfo("TPTestCommi")
    val tpTestCommi: Double = 0.0,

    @SerialName("IsEntryViseLoss")
    @ColumnInfo("IsEntryViseLoss", defaultValue = "1")
    val isEntryViseLoss: Int? = 1,

    @SerialName("TPBhag")
    @ColumnInfo("TPBhag")
    val tpBhag: Double = 0.0,

    @SerialName("IsCommiWithPatti")
    @ColumnInfo("IsCommiWithPatti", defaultValue = "1")
    val isCommiWithPatti: Int = 1,

    @SerialName("DeviceID")
    @ColumnInfo("DeviceID", defaultValue = "''")
    val deviceId: String = ""

) : MyParcelable {

    // Returns false only when all fourteen fields equal those of partyGame, and true if any one
    // differs. For example, two copies that differ only in matchCommission, 2.0 versus 2.5, return
    // true.
    fun hasChanges(partyGame: PartyGameModel): Boolean {
        // The ID strings use contentEquals and deviceId uses ==; for non-null Strings both compare
        // characters, so the results agree.
        return if (partyGameID.contentEquals(partyGame.partyGameID) &&
            partyID.contentEquals(partyGame.partyID) &&
            matchCommission == partyGame.matchCommission &&
            sessionCommission == partyGame.sessionCommission&&
            testCommission == partyGame.testCommission &&
            isTakeCommission == partyGame.isTakeCommission &&
            tpID.contentEquals(partyGame.tpID) &&
            tpMatchCommi == partyGame.tpMatchCommi &&
            tpSessionCommi == partyGame.tpSessionCommi &&
            tpTestCommi == partyGame.tpTestCommi &&
            isEntryViseLoss == partyGame.isEntryViseLoss &&
            tpBhag == partyGame.tpBhag &&
            isCommiWithPatti == partyGame.isCommiWithPatti &&
            deviceId == partyGame.deviceId
        ) {
            // This return exits the function directly; the else value becomes the result of the if
            // expression.
            return false
        } else {
            true
        }
    }
}
