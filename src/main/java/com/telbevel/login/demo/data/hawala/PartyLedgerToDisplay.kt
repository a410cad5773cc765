/*
 * Immutable parcelable ledger line for a party; amount and balance may be null, and every field
 * must be given.
 */
package com.telbevel.login.demo.data.hawala

import androidx.compose.runtime.Immutable
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize

@Immutable
@MyParcelize
data class PartyLedgerToDisplay(
    val id: String,
    val amount: Double?,
    val balance: Double?,
    val resultId: String,
    val gameName: String,
    val dateTimeStamp: String
) : MyParcelable
