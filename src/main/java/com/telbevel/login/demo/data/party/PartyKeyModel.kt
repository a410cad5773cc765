/*
 * Holds a from and to party id pair, marked immutable for Compose and parcelable.
 */
package com.telbevel.login.demo.data.party

import androidx.compose.runtime.Immutable
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize

@MyParcelize
@Immutable
data class PartyKeyModel(
    val fromPartyId: String = "", val toPartyId: String = ""
) : MyParcelable
