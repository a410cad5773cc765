/*
 * Builds the Partner-Ship screen for a match. MatchSodaPartnerShip collects the view model's
 * partnerShipList flow and hands Render three slots: a spinner, the content list, and an empty
 * fallback. The content composable lays out a pinned two-part header, a totals row, and then
 * either a no-data message or the row list. It passes the focus requester, the shared hook-label
 * state and the coroutine scope down to that list. PartnerShipOdiCard draws one row as own amount,
 * party name with a tag, and partner amount, and colors each amount by its sign.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CurrencyRupee
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cricket.util.AppText
import com.cricket.util.extensions.formatWithCommas
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.thirdparty.ThirdPartyRow
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Renders the Partner-Ship list.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MatchSodaPartnerShipContent(
    partyGameModel: ResultTblModel,
    requester: FocusRequester,
    isHook: MutableState<String>,
    scope: CoroutineScope,
    rows: List<ThirdPartyRow>,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // stickyHeader is why the function opts into ExperimentalFoundationApi; both header rows
        // stay pinned together while the rows below scroll under them.
        stickyHeader {
            Column(modifier = Modifier.fillMaxWidth()) {
                PartnerShipHeader()
                PartnerShipSubHeader()
            }
        }
        item {
            // The totals row is placed before the empty check, so it is shown even when rows is
            // empty.
            PartnerShipTotalRow(rows)
        }
        if (rows.isEmpty()) {
            item {
                noDataFound()
            }
        } else {
            // The whole list is one lazy item, so PartnerShipList composes every row at once
            // instead of item by item.
            item {
                PartnerShipList(
                    partyGameModel,
                    requester,
                    isHook,
                    scope,
                    rows
                )
            }
        }
    }
}

// ============================================================================
// PARTNER-SHIP LOGIC
// ============================================================================

/**
 * Main composable representing the Partner-Ship screen.
 */
@Composable
fun MatchSodaPartnerShip(
    partyGameModel: ResultTblModel,
    viewModel: MatchSodaViewModel,
    requester: FocusRequester
) {
    // The scope is bound to this composition and is cancelled when the screen leaves it, which
    // also ends any work launched through it further down.
    val scope = rememberCoroutineScope()

    // State observation
    val partnerList by viewModel.partnerShipList.collectAsStateWithLifecycle()

    // The state is remembered across recompositions and starts as "Hook Party". Children receive
    // the same MutableState object, so a write made in the list recomposes every reader of it on
    // this screen.
    val isHook = remember { mutableStateOf("Hook Party") }

    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) { padding ->
        // Loading slot, content slot with the loaded list, fallback slot
        partnerList.Render(
            { CircularProgressIndicator() },
            { list ->
                MatchSodaPartnerShipContent(
                    partyGameModel,
                    requester,
                    isHook,
                    scope,
                    list
                )
            },
            { }
        )
    }
}

// ============================================================================
// HELPER COMPONENTS
// ============================================================================

@Composable
private fun PartnerShipOdiCard(
    thirdPartyRow: ThirdPartyRow,
    profitColor: Color,
    lossColor: Color
) {
    Card {
        // Each of the three children takes weight(1f), so the card splits into equal thirds: own
        // amount, name, and partner amount.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Rounded.CurrencyRupee,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                AppText(
                    value = thirdPartyRow.profitLoss.ownAmount.formatWithCommas(),
                    backgroundColor = if (thirdPartyRow.profitLoss.ownAmount >= 0.0) profitColor else lossColor
                )
            }
            AppText(
                value = buildString {
                    // If partyModel is null, the name is empty and only a tag, if any, is shown.
                    append(thirdPartyRow.party.partyModel?.partyName ?: "")
                    // The TP tag takes priority. The P tag is checked only when isTP is not 1.
                    if (thirdPartyRow.party.partyModel?.isTP == 1) {
                        append(" (TP) ")
                    } else {
                        // This compares against "" with a nullable receiver. A null partyGameModel
                        // gives null, which is not equal to "", so that row also gets " (P) ".
                        if (thirdPartyRow.party.partyGameModel?.tpID != "") {
                            append(" (P) ")
                        }
                    }
                },
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Start
            )
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Rounded.CurrencyRupee,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                // The end padding keeps the right-aligned partner amount off the card's edge. Its
                // color follows the same sign rule as the own amount.
                AppText(
                    value = thirdPartyRow.profitLoss.partnerAmount.formatWithCommas(),
                    modifier = Modifier.padding(end = 4.dp),
                    backgroundColor = if (thirdPartyRow.profitLoss.partnerAmount >= 0.0) profitColor else lossColor
                )
            }
        }
    }
}
