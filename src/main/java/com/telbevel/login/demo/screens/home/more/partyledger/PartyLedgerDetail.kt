package com.telbevel.login.demo.screens.home.more.partyledger

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState
import com.cricket.util.AppListItem
import com.cricket.util.AppTopBar
import com.telbevel.login.demo.data.hawala.PartyLedgerToDisplay
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.amountCell
import com.telbevel.login.demo.screens.home.more.partyledger.viewmodel.PartyLedgerViewmodel

/**
 * The rows the party's balance on the ledger list is summed from (HawalaDao.getPartyBalance):
 * visible, not manual, no CASH side. The view model keeps only those of the selected party.
 */
private const val PARTY_LEDGER_QUERY =
    "SELECT * FROM HawalaTBL WHERE IsVisible = 1 AND IsManualEntry = 0 AND FromPartyID != '2' AND ToPartyID != '2'"

/** One party's statement: each hawala row with its amount and the running balance after it. */
@Composable
fun PartyLedgerDetail(
    viewmodel: PartyLedgerViewmodel,
    party: PartyWithGame,
    isBackButtonVisible: Boolean,
    onBack: () -> Unit
) {
    val ledger = viewmodel.ledger.collectAsStateWithLifecycle()
    val partyId = party.party?.partyID.orEmpty()

    LaunchedEffect(partyId) {
        // No start date: the statement runs from the first row, opening at 0.
        viewmodel.getPartyLedgerListByQuery(PARTY_LEDGER_QUERY, "", partyId)
    }

    Scaffold(
        topBar = {
            AppTopBar(
                title = party.party?.partyName.orEmpty(),
                onBack = onBack,
                canGoBack = isBackButtonVisible
            )
        }
    ) { paddingValues ->
        ledger.value.DisplayResult(
            onLoading = partyLedgerDetailLoading,
            onSuccess = { rows ->
                val listState = rememberLazyListState()
                Box(Modifier.padding(paddingValues).fillMaxSize()) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
                        state = listState,
                        contentPadding = PaddingValues(bottom = 20.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        partyLedgerItems(rows)
                    }
                    UnstyledVerticalScrollbar(
                        scrollbarState = rememberScrollbarState(listState),
                        modifier = Modifier.align(Alignment.TopEnd).width(6.dp),
                        thumb = partyLedgerDetailScrollbarThumb
                    )
                }
            },
            onError = partyLedgerDetailNoData
        )
    }
}

/** A statement row: the match (or the date) on the left, the amount and the balance after it on the right. */
@Composable
fun PartyLedgerItem(modifier: Modifier, party: PartyLedgerToDisplay) {
    AppListItem(
        modifier = modifier,
        title = party.gameName.ifEmpty { party.dateTimeStamp },
        subtitle = party.dateTimeStamp.takeIf { party.gameName.isNotEmpty() },
        trailingContent = {
            Column(horizontalAlignment = Alignment.End) {
                amountCell(party.amount ?: 0.0, horizontalArrangement = Arrangement.End, textAlign = TextAlign.End, bold = true)
                amountCell(party.balance ?: 0.0, horizontalArrangement = Arrangement.End, textAlign = TextAlign.End, style = MaterialTheme.typography.bodySmall)
            }
        }
    )
}
