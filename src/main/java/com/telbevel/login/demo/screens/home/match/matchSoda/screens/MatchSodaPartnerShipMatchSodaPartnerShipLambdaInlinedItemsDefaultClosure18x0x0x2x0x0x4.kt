/*
 * Renders one row of a lazy list of third-party entries. It takes the entry at the given index and
 * draws the test-style card when the result table's game id is 2, or the other card otherwise.
 * Each card gets an animated-item modifier and a remembered callback object built from the
 * coroutine scope, the entry and the result table.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.thirdparty.ThirdPartyInfo

import kotlinx.coroutines.CoroutineScope

/**
 * Lazy list item content for a third-party partnership row; game 2 uses its own row layout.
 */
class MatchSodaPartnerShipMatchSodaPartnerShipLambdaInlinedItemsDefaultClosure18x0x0x2x0x0x4(
    private val thirdPartyInfos: List<ThirdPartyInfo>,
    private val resultTbl: ResultTblModel,
    private val coroutineScope: CoroutineScope
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {

        // The index must lie within thirdPartyInfos, or this lookup throws.
        val item = thirdPartyInfos[index]

        if (resultTbl.gameId == 2) {

            // animateItem is only reachable inside LazyItemScope, hence the with block.
            val modifier = with(itemScope) { Modifier.animateItem() }

            itemScope.ThirdPartyTestCard(
                item,
                modifier,
                remember(coroutineScope, item, resultTbl) {
                    MatchSodaPartnerShipMatchSodaPartnerShipClosure2x1x1x3x1x1x2x1x1(
                        coroutineScope,
                        item,
                        resultTbl
                    )
                }
            )

            // Returning here keeps game 2 rows from also drawing the default card.
            return

        }

        val modifier = with(itemScope) { Modifier.animateItem() }

        itemScope.ThirdPartyOdiCard(
            item,
            modifier,
            remember(coroutineScope, item, resultTbl) {
                MatchSodaPartnerShipMatchSodaPartnerShipClosure2x1x1x3x1x1x2x2x1(
                    coroutineScope,
                    item,
                    resultTbl
                )
            }
        )

    }
}
