/*
 * Renders one row of a lazy party-session list. It reads the model at the given index, fills in
 * defaults for missing parts, and passes the transaction, amount, selection flag, match title and
 * a prepared modifier to SelectedPartySessionItem.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.unit.dp
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.selectedPartyData.SelectedPartyModel

/**
 * Item content for one row of the party session list.
 * - Computes the title (team1 team2) from resultTblModel
 * - Renders one row
 */
class SelectedPartySessionDetailSelectedPartySessionDetailLambdaInlinedItemsIndexedDefaultClosure19x0x3x0x0x3(
    private val list: List<SelectedPartyModel>,
    private val isPartySelected: State<Boolean>,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Throws if index falls outside 0 until list.size.
        val item = list[index]
        // Null when resultTblModel is null, which leaves matchName null; for example, team1 "A"
        // and team2 "B" give "A B".
        val teams =
            item.resultTblModel?.let { "${it.team1} ${it.team2}" }

        // A missing transaction falls back to a fresh default TransactionTblModel, so the row
        // never receives null.
        val txn = item.transactionTblModel ?: TransactionTblModel()
        // Reading the State value here subscribes this row, so a change to the flag recomposes it.
        val selected = isPartySelected.value
        val amount = item.amount

        // Row is not focusable
        val rowModifier =
            with(scope) {
                // animateItem is only reachable inside LazyItemScope, which is why the with(scope)
                // block is needed; remember keeps one callback instance across recompositions.
                Modifier.fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .animateItem()
            }
                .focusProperties(remember { SelectedPartySessionDetailSelectedPartySessionDetailClosure3x1x4x1x1x2x1x1 })

        SelectedPartySessionItem(
            index = index,
            transaction = txn,
            amount = amount,
            isYes = selected,
            modifier = rowModifier,
            matchName = teams,
        )
    }
}
