/*
 * Parcelable, mutable display model of a transfer between two parties, with amount, balances,
 * result link, description, timestamp and integer flags.
 */
package com.telbevel.login.demo.data.hawala

import androidx.compose.runtime.Stable
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize

/**
 * balance and pevBalance have no defaults, so every constructor call must supply them, though null
 * is allowed.
 */
@Stable
@MyParcelize
data class HawalaModelToDisplay(
    var hawalaId: String = "",
    var fromParty: PartyWithGame? = PartyWithGame(),
    var toParty: PartyWithGame? = PartyWithGame(),
    var amount: Double?=0.0,
    val balance: Double?,
    val pevBalance: Double?,
    var isManualEntry: Int = 0,
    var resultId: String? = "",
    var description: String? = "",
    var dateTimeStamp: String? = "",
    var isVisible: Int? = 0,
    var isVerified: Int = 0,
    val deviceId: String = ""
) : MyParcelable
