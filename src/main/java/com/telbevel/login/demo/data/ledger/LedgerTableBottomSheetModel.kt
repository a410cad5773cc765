/*
 * Bundles an optional ledger row, party report, party, transaction and result with an amount into
 * one parcelable, Compose-stable holder.
 */
package com.telbevel.login.demo.data.ledger

import androidx.compose.runtime.Stable
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.theme.MyParcelable
import com.telbevel.login.demo.theme.MyParcelize

/**
 * Every reference defaults to null and amount to 0.0, so callers fill only what they have and
 * readers must null-check each part.
 */
@Stable
@MyParcelize
data class LedgerTableBottomSheetModel(
    var ledgerTableModel: LedgerTableModel? = null,
    var partyReportModel: PartyReportModel? = null,
    var partyModel: PartyWithGame? = null,
    var transactionTblModel: TransactionTblModel? = null,
    var resultTblModel: ResultTblModel? = null,
    var amount: Double = 0.0,
) : MyParcelable
