/*
 * Bundles one party, its transaction records and their footer totals into one parcelable list
 * entry.
 */
package com.telbevel.login.demo.data.match

import androidx.compose.runtime.Stable
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize

@Stable
@MyParcelize
data class MatchEntryListModel(
    var partyModel: PartyWithGame? = PartyWithGame(),
    var arrRecordPerParty: List<TransactionTblModel>? = listOf(),
    var amountFooter: AmountFooter? = AmountFooter()
):MyParcelable {
    /**
     * Returns the footer field as it stands, including null.
     */
    fun getFooter(): AmountFooter? = amountFooter
}
