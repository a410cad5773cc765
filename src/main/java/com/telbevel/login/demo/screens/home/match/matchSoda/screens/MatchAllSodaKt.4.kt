/*
 * Builds the body of the match soda screen from shared state. The composable reads the match
 * entries and derives two values from them through sortedTransactions and collectParties. It then
 * reads the request state and renders one of three branches. In the success branch,
 * MatchAllSodaScreen receives the derived states, the returned entries and every passed-in state
 * holder. A small helper turns a transaction's verified flag into a Compose boolean state.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cricket.util.EntryDateText
import com.cricket.util.MySmallButton
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope

// Scaffold content of MatchAllSoda: derives the sorted transactions and the party list
// from the match entries, then shows the match request result.
@Composable
private fun MatchAllSodaContent(
    matchEntriesState: State<List<MatchEntryListModel>>,
    matchRequestState: State<RequestState<List<MatchEntryListModel>>>,
    resultModel: ResultTblModel,
    transactionTblModels: MutableState<TransactionTblModel>,
    matchEntryListState: MutableState<List<MatchEntryListModel>>,
    colors: PersistentList<String>,
    checks: MutableState<Boolean>,
    viewModel: MatchSodaViewModel,
    scope: CoroutineScope,
    focusRequester: FocusRequester,
    listState: LazyListState,
    isBusy: State<Boolean>,
    preferences: Preferences,
    isChecking: State<Boolean>,
    onCancel: (TransactionTblModel) -> Unit,
    searchText: MutableState<String>,
    isEditing: MutableState<Boolean>,
    addDelFlag: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    showSheet: MutableState<Boolean>,
    showConfirm: MutableState<Boolean>,
    selectedPartyText: State<String>,
    displayList: State<List<TransactionTblModel>>,
    totalQty: State<Double>,
    totalBidPts: State<Double>,
    selectedItems: State<List<TransactionTblModel>>,
    selectedPartyCode: MutableState<String>,
    paddingValues: PaddingValues,
) {
    // Reading the entries as the remember key means a new derivedStateOf is built whenever the
    // entry list changes, and this composable also recomposes on that change; inside, the
    // derivedStateOf recomputes only when the State it reads changes.
    val sortedTransactionsState = remember(readMatchEntries(matchEntriesState)) {
        derivedStateOf { sortedTransactions(matchEntriesState) }
    }
    // Shares the same key as the sorted transactions, so both derived states are rebuilt together
    // and stay based on the same entry list; MatchAllSodaScreen receives partiesState as a State,
    // so it reads the current party list at use time.
    val partiesState = remember(readMatchEntries(matchEntriesState)) {
        derivedStateOf { collectParties(matchEntriesState) }
    }

    // Loading shows a spinner, and an error shows its toString as plain text. Success passes the
    // request's own entries as the last argument, next to the states derived from
    // matchEntriesState, so the screen gets both sources.
    readMatchRequest(matchRequestState).DisplayResult(
        onLoading = { CircularProgressIndicator() },
        onSuccess = { entries ->
            MatchAllSodaScreen(
                resultModel,
                transactionTblModels,
                matchEntryListState,
                colors,
                checks,
                viewModel,
                scope,
                focusRequester,
                listState,
                isBusy,
                sortedTransactionsState,
                preferences,
                partiesState,
                isChecking,
                onCancel,
                searchText,
                isEditing,
                addDelFlag,
                showDialog,
                snackbarHostState,
                showSheet,
                showConfirm,
                selectedPartyText,
                displayList,
                totalQty,
                totalBidPts,
                selectedItems,
                selectedPartyCode,
                entries
            )
        },
        onError = { error -> Text(text = error.toString()) }
    )
}

/**
 * Returns a new MutableState on every call and does not remember it, so a caller inside
 * composition must wrap it in remember or the flag resets on each recomposition.
 */
private fun createVerifiedState(transaction: TransactionTblModel): MutableState<Boolean> {
    // The state starts true only when isVerified() returns exactly 1; for example, 0 or 2 gives
    // false.
    return mutableStateOf(transaction.isVerified() == 1)
}
