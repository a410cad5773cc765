/*
 * Row content for an indexed lazy list of ledger bottom-sheet models: it picks the item at the row
 * index, replaces any absent ledger, party or result part with a default instance, and draws one
 * EyeItemRow.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.telbevel.login.demo.data.ledger.LedgerTableBottomSheetModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.party.PartyWithGame

class GameReportDetailGameEyeReportLambdaInlinedItemsIndexedDefaultClosure2x0x1x1x0x3(
    private val items: List<LedgerTableBottomSheetModel>,
    private val state: State<List<LedgerTableBottomSheetModel>>,
) {
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Int) {
        val ledgerTableBottomSheetModel = items[p2]
        // animateItem is called inside the item scope, so the row animates when it is inserted,
        // removed or moved.
        val modifier = with(p1) { Modifier.fillMaxWidth().animateItem() }
        // The last row is drawn without a separator
        val z = p2 != state.value.lastIndex
        val ledger = ledgerTableBottomSheetModel.ledgerTableModel ?: LedgerTableModel()
        val report = ledgerTableBottomSheetModel.partyModel ?: PartyWithGame()
        val result = ledgerTableBottomSheetModel.resultTblModel ?: ResultTblModel()
        // The separator flag comes from the state's current list, while the item comes from items;
        // with three rows, indexes 0 and 1 pass true and index 2 passes false.
        EyeItemRow(modifier, z, ledger, report, result, ledgerTableBottomSheetModel.amount)
    }
}
