/*
 * Holds one amount owed between two party IDs as a mutable, serializable and parcelable record.
 */
package com.telbevel.login.demo.data.ledger

import androidx.compose.runtime.Stable
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional and an empty
 * instance can be built.
 */
@Serializable
@Stable
@MyParcelize
data class LedgerFromToAmountModel(
    var fromPartyID: String = "",
    var toPartyId: String = "",
    var totalAmount: Double = 0.0,
) : MyParcelable
