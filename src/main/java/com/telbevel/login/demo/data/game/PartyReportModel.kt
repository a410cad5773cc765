/*
 * Parcelable pairing of a party with its game and an amount; a no-arg instance holds a new
 * PartyWithGame and 0.0, and getGame returns partyWithGame as is.
 */
package com.telbevel.login.demo.data.game

import androidx.compose.runtime.Immutable
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize

@Immutable
@MyParcelize
data class PartyReportModel(
    val partyWithGame: PartyWithGame? = PartyWithGame(),
    val amount: Double = 0.0
) : MyParcelable {
    fun getGame(): PartyWithGame? {
        return this.partyWithGame
    }
}
