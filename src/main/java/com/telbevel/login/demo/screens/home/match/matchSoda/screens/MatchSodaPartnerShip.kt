/*
 * Collects the view model's flows as lifecycle-aware Compose state and filters them by a single
 * saveable search string. The third-party list is filtered by party name, and the match entries
 * are filtered through the view model's filterListMain. A search-error flag is then computed from
 * the filtered entries, so it always follows that filtering. All of these states go to
 * partnerShipContent inside a Scaffold whose snackbar host cannot take focus.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.thirdparty.ThirdPartyInfo
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel

// Wires the view model's flows into state and lays out the screen's scaffold.
@Composable
fun MatchSodaPartnerShip(
    result: ResultTblModel,
    viewModel: MatchSodaViewModel,
    nextFocus: FocusRequester
) {
    // Remembered so the same host state survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Match entries
    val matchEntries = viewModel.matchEntries.collectAsStateWithLifecycle()
    val thirdPartyInfos = viewModel.thirdPartyInfos.collectAsStateWithLifecycle()
    val balance = viewModel.balance.collectAsStateWithLifecycle()
    val total = viewModel.total.collectAsStateWithLifecycle()
    val paid = viewModel.paid.collectAsStateWithLifecycle()
    val discount = viewModel.discount.collectAsStateWithLifecycle()
    val tax = viewModel.tax.collectAsStateWithLifecycle()


    // Saveable, so the typed search text survives configuration changes. An empty string matches
    // every party with a non-null partyName.
    val searchValue = rememberSaveable { mutableStateOf("") }
    // Keyed on both the list value and the search text, so the derived filter is rebuilt whenever
    // either one changes.
    val tplist by remember(thirdPartyInfos.value, searchValue.value) {
        derivedStateOf {
            filterByPartyName(thirdPartyInfos, searchValue)
        }
    }

    // Re-filters the match entries whenever the entries or the search text change
    val filterList by produceState(
        initialValue = listOf<MatchEntryListModel>(),
        key1 = matchEntries.value,
        key2 = searchValue.value
    ) {
        // Spaces are stripped only for the entry filter, so "ab c" becomes "abc". The party-name
        // filter still uses the raw text.
        val searchStr = searchValue.value.replace(" ", "")
        // Any result that is not a success becomes an empty list.
        val list = matchEntries.value.getSuccessDataOrNull()?.toMutableList() ?: mutableListOf()
        value = viewModel.filterListMain(searchStr, 0, list)
    }

    val searchError by produceState(
        initialValue = false,
        key1 = filterList,
        key2 = searchValue.value
    ) {
        // True only when the user has typed something and no entry matched. An empty search never
        // reports an error, even when there are no entries at all.
        value = filterList.isEmpty() && searchValue.value.isNotEmpty()
    }

    val coroutineScope = rememberCoroutineScope()


    // Zero insets mean the Scaffold adds no system-bar padding of its own.
    Scaffold(snackbarHost = {
        SearchSnackbarHost(snackbarHostState)
    }, contentWindowInsets = androidx.compose.foundation.layout.WindowInsets(0, 0, 0, 0)) { innerPadding ->
        partnerShipContent(
            matchEntries = matchEntries,
            resultTbl = result,
            focusRequester = nextFocus,
            searchValue = searchValue,
            coroutineScope = coroutineScope,
            thirdPartyInfos = thirdPartyInfos,
            searchError = searchError,
            filteredThirdPartyInfos = tplist,
            filterList = filterList,
            balance = balance,
            tax = tax,
            paid = paid,
            total = total,
            discount = discount,
            innerPadding = innerPadding
        )
    }


}

/**
 * Matches case-insensitively, so "ACME" keeps "acme ltd". Entries with a null party or partyName
 * are dropped.
 */
internal fun filterByPartyName(
    thirdPartyInfoList: State<List<ThirdPartyInfo>>,
    partyName: MutableState<String>
): List<ThirdPartyInfo> {
    return thirdPartyInfoList.value.filter { partyData ->
        partyData.party.party?.partyName?.contains(partyName.value, ignoreCase = true) == true
    }
}

@Composable
private fun SearchSnackbarHost(snackbarHostState: SnackbarHostState) {
    // Turning off focus keeps the snackbar out of focus traversal.
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier.focusProperties { canFocus = false }
    )
}
