/*
 * Bundles one party-with-game record with its transaction rows in a single mutable holder.
 */
package com.telbevel.login.demo.data.session

import androidx.compose.runtime.Stable
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize

/**
 * A no-argument instance gets a fresh PartyWithGame and an empty list, but partyModel can later be
 * set to null.
 */
@Stable
@MyParcelize
data class SessionSodaModel(
    var partyModel: PartyWithGame? = PartyWithGame(),
    var transactionTblModelArrayList: List<TransactionTblModel> = emptyList()
) : MyParcelable
