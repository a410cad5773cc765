/*
 * Defines one ledger row that Room stores in LedgerTBL and that kotlinx.serialization encodes
 * under the same PascalCase key names. The app's own parcelable annotations are applied to it as
 * well. A new instance gets a random UUID string as its ledgerID unless one is supplied.
 * hasChanges reports whether two rows differ in their content fields, ignoring the date and the
 * sync flag.
 */
package com.telbevel.login.demo.data.ledger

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

@Serializable
@MyParcelize
@Stable
@Entity(tableName = "LedgerTBL")
data class LedgerTableModel(
    @PrimaryKey
     @SerialName("LedgerID") @ColumnInfo(name = "LedgerID") var ledgerID: String = Uuid.random().toString(),
     @SerialName("FromPartyID") @ColumnInfo(name = "FromPartyID") var fromPartyID : String? = "",
     @SerialName("ToPartyID") @ColumnInfo(name = "ToPartyID") var toPartyID : String? = "",
     @SerialName("Amount") @ColumnInfo(name = "Amount") var amount: Double? = 0.00,
     @SerialName ("TransactionID") @ColumnInfo(name = "TransactionID") var transactionID: String? = "",
     @SerialName("IsCommission") @ColumnInfo(name = "IsCommission") var isCommission: Int? = 0,
     @SerialName("IsTPCommission") @ColumnInfo(name = "IsTPCommission") var isTPCommission: Int? = 0,
     @SerialName("IsTPBhag") @ColumnInfo(name = "IsTPBhag") var isTPBhag: Int? = 0,
     @SerialName("PartyID") @ColumnInfo(name = "PartyID") var partyID: String? = "",
     @SerialName("DeviceID") @ColumnInfo(name = "DeviceID", defaultValue = "''") var deviceId : String = "",
     @SerialName( "TransactionDate" )@ColumnInfo(name = "TransactionDate") var transactionDate: String? = null,
     @Transient @ColumnInfo(name = "IsSynced", defaultValue = "0") var isSynced : Int = 0
):MyParcelable{
    // True when any field other than transactionDate and isSynced differs.
    fun hasChanges(other: LedgerTableModel): Boolean {
        // contentEquals on nullable strings treats two nulls as equal but null and an empty string
        // as different, so fromPartyID null against "" counts as a change. Example: two rows that
        // differ only in transactionDate give false.
        return !(
                this.ledgerID.contentEquals(other.ledgerID) &&
                        this.fromPartyID.contentEquals(other.fromPartyID) &&
                        this.toPartyID.contentEquals(other.toPartyID) &&
                        this.amount == other.amount &&
                        this.transactionID.contentEquals(other.transactionID) &&
                        this.isCommission == other.isCommission &&
                        this.isTPCommission == other.isTPCommission &&
                        this.isTPBhag == other.isTPBhag &&
                        this.partyID.contentEquals(other.partyID) &&
                        this.deviceId.contentEquals(other.deviceId)
                )
    }
}
