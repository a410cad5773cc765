/*
 * Composable row content for a lazy list: it looks up the ledger entry by index, builds a
 * full-width animated modifier, and shows the party name and amount in an unfocusable
 * TPDetailListItem.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.extras.tpparty

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties

import com.telbevel.login.demo.data.ledger.LedgerTableBottomSheetModel

class TPSelectedPartyScreenTPSelectedPartyScreenLambdaInlinedItemsDefaultClosure13x1x3x2x0x0x4(
    private val items: List<LedgerTableBottomSheetModel>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie within items, or the list lookup throws.
        val data = items[index]
        // animateItem is a LazyItemScope member, so the scope is entered explicitly.
        val itemModifier = with(scope) { Modifier.fillMaxWidth().animateItem() }
        val party = data.partyModel?.party
        // A missing party model or party gives an empty title rather than null.
        val title = party?.partyName ?: ""
        TPDetailListItem(
            itemModifier
                .focusProperties(remember { TPSelectedPartyScreenTPSelectedPartyScreenClosure6x2x2x3x1x1x2x1x1 }),
            title,
            data.amount
        )
    }
}
