/*
 * One read-only row that links a party, two party ID strings and an amount footer.
 */
package com.telbevel.login.demo.data.thirdparty

import com.telbevel.login.demo.data.match.AmountFooter
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize
import kotlin.jvm.JvmField

@MyParcelize
data class ThirdPartyRow(
    val party: PartyWithGame,
    @JvmField val partyID: String,
    val tpPartyID: String,
    val amountFooter: AmountFooter
) : MyParcelable
