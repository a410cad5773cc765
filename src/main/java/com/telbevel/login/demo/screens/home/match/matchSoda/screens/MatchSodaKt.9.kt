/*
 * Helpers and callback wiring for a match screen that lists entries with their transactions under
 * a result. buildEntryList walks the entries and registers each one in a LazyListScope through
 * addMatchSodaItems. It passes lambdas that capture that entry together with state holders and the
 * view model owned by the caller. Some callbacks start coroutines in the caller's scope, some
 * write MutableState flags and values, and some call the view model directly. matchTeamsRow draws
 * the header row, and sortEntryLists prepares entries whose transactions are put in comparator
 * order.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.cricket.util.CustomText
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.draw
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

// Each entry gets its transactions sorted; a missing list becomes empty.
private fun sortEntryLists(matchEntries: State<List<MatchEntryListModel>>): List<MatchEntryListModel> {
    // map keeps the entries in their original order; copy yields an entry that differs only in its
    // transactions, so the source entry is left as it was.
    val list = matchEntries.getMatchEntryItems().map {
        val transactions = it.transactions ?: emptyList()
        val sortedBy =
            transactions.sortedWith<TransactionTblModel>(MatchSodaComparator())
        it.copy(
            transactions = sortedBy
        )
    }
    return list
}

private fun MutableState<String>.updateText(value: String) {
    setText(value)
}

private fun MutableState<String>.clearText() {
    setText("")
}

private fun MutableState<Int>.setIntState(value: Int) {
    setIndex(value)
}


private fun selectTransactionLaunch(
    scope: CoroutineScope,
    data: Preferences,
    navController: (Screen) -> Unit,
    entry: MatchEntryListModel,
    snackbarHostState: SnackbarHostState,
    isLayoutVisible: State<Boolean>,
    isLoading: MutableState<Boolean>,
    isBookView: MutableState<Boolean>,
    isCreateVisible: MutableState<Boolean>,
    transaction: TransactionTblModel,
) {
    // launch returns at once; selectTransactionAction runs inside the caller's scope and ends if
    // that scope is cancelled.
    scope.launch {
        selectTransactionAction(
            data,
            navController,
            transaction,
            entry,
            snackbarHostState,
            isLayoutVisible,
            isLoading,
            isBookView,
            isCreateVisible
        )
    }
}

private fun updatePartyState(
    entry: MatchEntryListModel,
    result: ResultTblModel,
    partyNameState: MutableState<String>,
    partyState: MutableState<String>,
    openEntryKeyState: MutableState<String>,
    isLayoutVisible: MutableState<Boolean>,
) {
    // The safe-call chain passes null when the entry has no party or no nested party.
    partyNameState.setLabel(entry.partyModel?.party?.partyName)
    partyState.setQuery(entry.partyModel?.party?.partyID)
    openEntryKeyState.setHint(result.resultId)
    // The visibility flag is raised only after the three values are written, so anything observing
    // it sees them already filled.
    isLayoutVisible.setLoading(true)
}

private fun launchEntryUpdate(
    scope: CoroutineScope,
    entry: MatchEntryListModel,
    result: ResultTblModel,
) {
    // Fire-and-forget: the caller gets no result or error back from updateEntryAction.
    scope.launch {
        updateEntryAction(entry, result)
    }
}

private fun selectTransaction(
    transactionState: MutableState<TransactionTblModel>,
    isBookView: MutableState<Boolean>,
    transaction: TransactionTblModel,
) {
    // The draft is stored before the flag is set, so a view shown by the flag reads the selected
    // transaction.
    transactionState.setTransactionDraft(transaction)
    isBookView.setChecked(true)
}

private fun removeTransaction(
    viewModel: MatchSodaViewModel,
    transaction: TransactionTblModel,
) {
    viewModel.deleteTransaction(transaction)
}

private fun setEntryActive(
    viewModel: MatchSodaViewModel,
    entry: MatchEntryListModel,
    active: Boolean,
) {
    viewModel.updateMatchEntryIsVerify(entry, active)
}

private fun buildEntryList(
    matchEntries: State<List<MatchEntryListModel>>,
    data: Preferences,
    result: ResultTblModel,
    scope: CoroutineScope,
    navController: (Screen) -> Unit,
    snackbarHostState: SnackbarHostState,
    isLayoutVisible: State<Boolean>,
    isLoading: MutableState<Boolean>,
    isBookView: MutableState<Boolean>,
    isCreateVisible: MutableState<Boolean>,
    teamAState: MutableState<String>,
    teamBState: MutableState<String>,
    partyState: MutableState<String>,
    isPartyDialogVisible: MutableState<Boolean>,
    transactionState: MutableState<TransactionTblModel>,
    isTransactionDialogVisible: MutableState<Boolean>,
    viewModel: MatchSodaViewModel,
    entryCounts: State<Map<String, Boolean>>,
    listScope: LazyListScope,
) {
    // Every lambda below is created inside this loop, so each captures its own entry rather than a
    // shared loop variable.
    matchEntries.getMatchEntries().forEach { entry ->
        listScope.addMatchSodaItems(
            entry,
            data,
            result,
            { transaction ->
                selectTransactionLaunch(
                    scope,
                    data,
                    navController,
                    entry,
                    snackbarHostState,
                    isLayoutVisible,
                    isLoading,
                    isBookView,
                    isCreateVisible,
                    transaction
                )
            },
            {
                // Arguments bind by position: teamAState becomes partyNameState, teamBState
                // becomes partyState, partyState becomes openEntryKeyState, and
                // isPartyDialogVisible becomes isLayoutVisible.
                updatePartyState(
                    entry,
                    result,
                    teamAState,
                    teamBState,
                    partyState,
                    isPartyDialogVisible
                )
            },
            { launchEntryUpdate(scope, entry, result) },
            { transaction -> selectTransaction(transactionState, isTransactionDialogVisible, transaction) },
            { transaction -> removeTransaction(viewModel, transaction) },
            result.isActive == 1,
            { active -> setEntryActive(viewModel, entry, active) },
            entryCounts.getCounts(),
        )
    }
}

private fun MutableState<Size>.setPreviousSizeFromCoordinates(coordinates: LayoutCoordinates) {
    // toSize turns the integer pixel size from layout into a float Size; for example, 120×48
    // becomes 120.0×48.0.
    setPreviousSize(coordinates.size.toSize())
}
