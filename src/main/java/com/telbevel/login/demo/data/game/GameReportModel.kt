/*
 * Immutable parcelable pairing of a result ids string with a party report that may be null.
 */
package com.telbevel.login.demo.data.game

import androidx.compose.runtime.Immutable
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize

@Immutable
@MyParcelize
data class GameReportModel(
    val resultIds: String,
    val partyReport: PartyReportModel?
) : MyParcelable
