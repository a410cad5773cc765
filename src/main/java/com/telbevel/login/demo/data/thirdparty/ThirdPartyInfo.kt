/*
 * Read-only holder that groups one party, its third-party rows and one amount footer.
 */
package com.telbevel.login.demo.data.thirdparty

import com.telbevel.login.demo.data.match.AmountFooter
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize

/**
 * There are no defaults, so every property must be supplied at construction.
 */
@MyParcelize
data class ThirdPartyInfo(
    val party: PartyWithGame,
    val arrThirdPartyRow: List<ThirdPartyRow>,
    val amountFooter: AmountFooter
) : MyParcelable
