/*
 * Renders one row of a lazy list of match entries. It takes the entry at the given index and draws
 * the test-style partnership card when the result table's game id is 2, or the other card
 * otherwise, each with an animated-item modifier.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel

/**
 * Lazy list item content for a match entry row; game 2 uses its own row layout.
 */
class MatchSodaPartnerShipMatchSodaPartnerShipLambdaInlinedItemsDefaultClosure18x0x0x2x0x0x8(
    private val entries: List<MatchEntryListModel>,
    private val resultTbl: ResultTblModel
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {

        // The index must lie within entries, or this lookup throws.
        val entry = entries[index]

        if (resultTbl.gameId == 2) {

            val modifier = with(itemScope) { Modifier.animateItem() }

            PartnerShipTestCard(
                entry,
                modifier
            )

            // Stops here so game 2 rows draw only one card.
            return

        }

        val modifier = with(itemScope) { Modifier.animateItem() }

        PartnerShipOdiCard(
            entry,
            modifier
        )

    }
}
