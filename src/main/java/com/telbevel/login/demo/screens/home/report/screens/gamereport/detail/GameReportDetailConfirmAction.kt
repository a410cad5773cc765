/*
 * Click action that loads the bottom-sheet ledger list for one party and reason, then marks that
 * party as selected and sets the dialog flag.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.screens.home.report.screens.gamereport.detail.viewmodel.GameReportViewModel

class GameReportDetailGameReportDetailClosure8x1x1x3x1x1x2x2x1(
    private val viewModel: GameReportViewModel,
    private val party: PartyReportModel,
    private val reason: String,
    private val selectedParty: MutableState<PartyReportModel?>,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The fetch is issued before either state write, so the dialog flag turns on only after
        // the request has started.
        viewModel.fetchLedgerTableModelListForBottomSheet(party, reason)
        selectedParty.value = party
        showDialog.value = true
    }
}
