package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.DeleteSweep
import androidx.compose.material.icons.rounded.PictureAsPdf
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cricket.data.models.RequestState
import com.cricket.util.AppIconButton
import com.cricket.util.AppText
import com.cricket.util.SearchTextField
import com.cricket.util.extensions.formatAmount
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.sessionSoda.SodaEntryBar
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Parts of SessionAllSoda that it calls and the tree lacks, written from their call in
// SessionAllSoda.kt; the row actions are the first commit's closures.

// Deletes every soda of the party picked for "delete all".
@Composable
internal fun DeleteConfirmButton(
    scope: CoroutineScope,
    viewModel: SessionSodaViewModel,
    snackbarHostState: SnackbarHostState,
    showDialog: MutableState<Boolean>,
    deleteItem: MutableState<SessionSodaModel?>,
) {
    TextButton(onClick = {
        val item = deleteItem.value
        val partyId = item?.partyModel?.party?.partyID
        val resultId = item?.transactionTblModelArrayList?.firstOrNull()?.resultId
        if (partyId != null && resultId != null) viewModel.deleteSessionTransactions(partyId, resultId)
        deleteItem.value = null
        showDialog.value = false
    }) { AppText("Delete") }
}

@Composable
internal fun DeleteDismissButton(deleteItem: MutableState<SessionSodaModel?>, showDialog: MutableState<Boolean>) {
    TextButton(onClick = {
        deleteItem.value = null
        showDialog.value = false
    }) { AppText("Cancel") }
}

// The add/edit sheet: the soda entry bar, filled with the soda picked for editing.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SessionSodaEntrySheet(
    result: ResultTblModel,
    viewModel: SessionSodaViewModel,
    sheetState: SheetState,
    showSheet: MutableState<Boolean>,
    onDismiss: () -> Unit,
    verifiedState: MutableState<Boolean>,
    scope: CoroutineScope,
    transactionState: MutableState<TransactionTblModel?>,
    sessionState: MutableState<SessionSodaModel?>,
    isSmartAmount: State<Boolean>,
    parties: State<RequestState<List<PartyWithGame>>>,
    isYes: State<Boolean>,
    isClassic: State<Boolean>,
    amounts: State<ImmutableList<String>>,
    snackbarHostState: SnackbarHostState,
) {
    val runFocus = remember { FocusRequester() }
    val preferences = org.koin.compose.koinInject<Preferences>()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val dialogText = remember { mutableStateOf("") }
    val openAlertDialog = remember { mutableStateOf(false) }
    val close: () -> Unit = {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            showSheet.value = false
            transactionState.value = null
            sessionState.value = null
            onDismiss()
        }
    }
    SodaEntryBar(
        modifier = Modifier.fillMaxWidth(),
        runFocus = runFocus,
        result = result,
        partyList = parties.value.getSuccessDataOrNull()?.toImmutableList(),
        isSmartAmount = isSmartAmount.value,
        isYes = isYes.value,
        transaction = transactionState.value,
        onAdd = { entry ->
            saveSessionSoda(
                scope, entry, null, result, preferences, viewModel, focusManager, keyboardController, close, true,
                runFocus, dialogText, openAlertDialog, sheetState, close
            )
        },
        onUpdate = { entry ->
            saveSessionSoda(
                scope, entry, transactionState.value, result, preferences, viewModel, focusManager, keyboardController,
                close, false, runFocus, dialogText, openAlertDialog, sheetState, close
            )
        },
        onClear = close,
        viewModel = viewModel,
        amountList = amounts.value,
    )
    SessionSodaAlert(dialogText, openAlertDialog)
}

// Saves a soda of the entry bar through the first commit's save closure: the party's limit check
// (its refusal shown in the alert), then an add, or an update once confirmed; an edit closes the
// sheet, an add keeps it open for the next soda.
@OptIn(ExperimentalMaterial3Api::class)
internal fun saveSessionSoda(
    scope: CoroutineScope,
    entry: TransactionTblModel,
    model: TransactionTblModel?,
    result: ResultTblModel,
    preferences: Preferences,
    viewModel: SessionSodaViewModel,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    onDismiss: () -> Unit,
    isToSaveAndNew: Boolean,
    partyFocus: FocusRequester,
    dialogText: MutableState<String>,
    openAlertDialog: MutableState<Boolean>,
    sheetState: SheetState,
    closeSheet: () -> Unit,
) {
    scope.launch(
        block = SessionSodaSessionSodaBottomSheetContentClosure4x1x1x16x1x1(
            model, entry.amount.toString(), result, preferences, viewModel, focusManager, keyboardController,
            onDismiss, isToSaveAndNew, false, partyFocus, mutableStateOf(entry.partyId),
            mutableStateOf(entry.rate.toString()), mutableStateOf(entry.isLagai), mutableStateOf(entry.winnerTeam.orEmpty()),
            dialogText, openAlertDialog, sheetState, closeSheet, mutableStateOf(""), mutableStateOf(entry.amount.toString()),
        )
    )
}

// The save closure's alert (e.g. a party over its limit).
@Composable
internal fun SessionSodaAlert(dialogText: MutableState<String>, openAlertDialog: MutableState<Boolean>) {
    if (openAlertDialog.value) {
        AlertDialog(
            onDismissRequest = { openAlertDialog.value = false },
            confirmButton = { TextButton(onClick = { openAlertDialog.value = false }) { AppText("OK") } },
            text = { AppText(dialogText.value) },
        )
    }
}

// The sheet shown after a verify: the session's entry settings.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SessionSodaInfoSheet(sheetState: SheetState, verifiedState: MutableState<Boolean>, isSmartAmount: State<Boolean>) {
    Column(modifier = Modifier.padding(16.dp)) {
        AppText(if (isSmartAmount.value) "Smart Amount" else "Amount")
        TextButton(onClick = { verifiedState.value = false }) { AppText("Close") }
    }
}

// "Add Session Soda" button of an active session; it opens the entry sheet behind the paid check.
@Composable
internal fun SessionSodaFab(
    result: ResultTblModel,
    windowInfo: WindowAdaptiveInfo,
    selected: State<ResultTblModel?>,
    listState: LazyListState,
    preferences: Preferences,
    scope: CoroutineScope,
    transactionState: MutableState<TransactionTblModel?>,
    sessionState: MutableState<SessionSodaModel?>,
    showSheet: MutableState<Boolean>,
    sizeState: MutableState<Size>,
    snackbarHostState: SnackbarHostState,
) {
    if ((selected.value ?: result).isActive != 1) return
    ExtendedFloatingActionButton(
        text = { Text("Add Session Soda") },
        icon = { Icon(Icons.Outlined.Add, contentDescription = "Add") },
        onClick = {
            scope.launch(
                block = SessionAllSodaSessionAllSodaClosure13x1x3x1x1(preferences, snackbarHostState, transactionState, sessionState, showSheet)
            )
        },
    )
}

// The session's sodas by party: a search field, each party with delete-all, and its sodas with
// edit (tap), verify and delete.
@Composable
internal fun SessionSodaListContent(
    innerPadding: PaddingValues,
    filtered: State<List<SessionSodaModel>>,
    all: State<RequestState<List<SessionSodaModel>>>,
    textState: MutableState<String>,
    countState: MutableState<Int>,
    declaredState: MutableState<Boolean>,
    scope: CoroutineScope,
    result: ResultTblModel,
    nextFocus: FocusRequester,
    listState: LazyListState,
    searchError: State<Boolean>,
    names: MutableState<PersistentList<String>>,
    preferences: Preferences,
    selected: State<ResultTblModel?>,
    onUpdate: (TransactionTblModel) -> Unit,
    transactionState: MutableState<TransactionTblModel?>,
    sessionState: MutableState<SessionSodaModel?>,
    showSheet: MutableState<Boolean>,
    viewModel: SessionSodaViewModel,
    isClassic: State<Boolean>,
    sizeState: MutableState<Size>,
    snackbarHostState: SnackbarHostState,
    deleteItem: MutableState<SessionSodaModel?>,
    showDeleteDialog: MutableState<Boolean>,
) {
    val sessions = filtered.value
    val partyList = remember(sessions) { mutableStateOf(sessions.mapNotNull { it.partyModel }.toImmutableList()) }
    val showTransactionDelete = remember { mutableStateOf(false) }
    val transactionToDelete = remember { mutableStateOf<TransactionTblModel?>(null) }
    Column(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SearchTextField(value = textState.value, onValueChange = { textState.value = it }, onClear = { textState.value = "" }, isError = searchError.value, modifier = Modifier.weight(1f).padding(8.dp))
            // The whole session book as a PDF (the first commit's closure).
            AppIconButton(onClick = { scope.launch(block = SessionAllSodaSessionAllSodaClosure14x1x1x5x1x1(sessions, selected.value ?: result)) }) {
                Icon(Icons.Rounded.PictureAsPdf, "PDF")
            }
        }
        LazyColumn(state = listState, modifier = Modifier.weight(1f)) {
            sessions.forEach { session ->
                val party = session.partyModel?.party
                item {
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        AppText(party?.partyName.orEmpty() + " (" + party?.partyCode.orEmpty() + ")", modifier = Modifier.weight(1f))
                        if (!declaredState.value) {
                            AppIconButton(onClick = {
                                deleteItem.value = session
                                showDeleteDialog.value = true
                            }) { Icon(Icons.Rounded.DeleteSweep, "Delete all") }
                        }
                    }
                }
                // The first commit's row (SessionAllSodaItem through its items closure): newest first,
                // a tap verifies, the pencil edits, the bin asks before deleting.
                val transactions = session.transactionTblModelArrayList.sortedWith(SessionAllSodaSessionAllSodaLambdaInlinedCompareByDescendingClosure58x0x0x1())
                items(transactions.size) { index ->
                    SessionAllSodaSessionAllSodaLambdaInlinedItemsIndexedDefaultClosure58x4x0x5x0x0x3(
                        transactions, transactions.size - 1, preferences, scope, showSheet, onUpdate, transactionState,
                        sessionState, sessions, showSheet, viewModel, selected.value ?: result, partyList, snackbarHostState,
                        showTransactionDelete, transactionToDelete, showSheet
                    ).invoke(this, index)
                }
            }
        }
    }
    val toDelete = transactionToDelete.value
    if (showTransactionDelete.value && toDelete != null) {
        AlertDialog(
            onDismissRequest = { showTransactionDelete.value = false },
            title = { AppText("Delete Session Soda?") },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch(block = SessionAllSodaSessionAllSodaClosure5x1x1x1(snackbarHostState, showTransactionDelete, transactionToDelete, viewModel))
                }) { AppText("Delete") }
            },
            dismissButton = { TextButton(onClick = { showTransactionDelete.value = false }) { AppText("Cancel") } },
        )
    }
}

