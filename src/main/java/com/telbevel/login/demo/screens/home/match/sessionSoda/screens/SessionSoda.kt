package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.PictureAsPdf
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cricket.util.AppBottomSheet
import com.cricket.util.AppIconButton
import com.cricket.util.AppText
import com.cricket.util.extensions.formatAmount
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.updateMatchEntryIsVerify
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

// The session soda page of the pager, written from its closures (SessionSodaSession*): the
// session's sodas by party in time order, each with the device that entered it; a soda is
// edited (after a first confirmation), verified or deleted, a party's sodas go to a PDF, and the
// FAB opens the entry sheet behind the paid check.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SessionSoda(
    result: ResultTblModel,
    viewModel: SessionSodaViewModel,
    showTransactionDialog: Boolean,
    onDismiss: () -> Unit,
    focusRequester: FocusRequester,
) {
    val preferences = koinInject<Preferences>()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showSheet = remember { mutableStateOf(false) }
    val transactionState = remember { mutableStateOf<TransactionTblModel?>(null) }
    val sessionState = remember { mutableStateOf<SessionSodaModel?>(null) }
    val editConfirmed = remember { mutableStateOf(false) }
    val confirmDialog = remember { mutableStateOf(false) }
    val pendingTransaction = remember { mutableStateOf<TransactionTblModel?>(null) }
    val pendingSession = remember { mutableStateOf<SessionSodaModel?>(null) }
    val sessions = viewModel.selectedClientList.collectAsStateWithLifecycle()
    val parties = viewModel.partyListState.collectAsStateWithLifecycle()
    val isSmartAmount = viewModel.smartAmountState.collectAsStateWithLifecycle()
    val isYes = viewModel.sessionSodaYesState.collectAsStateWithLifecycle()
    val isClassic = viewModel.isClassicUi.collectAsStateWithLifecycle()
    val amounts = viewModel.amountListState.collectAsStateWithLifecycle()
    val verified = remember { mutableStateOf(false) }

    // The detail asks for the entry sheet (its shortcut) through showTransactionDialog.
    LaunchedEffect(showTransactionDialog) {
        if (showTransactionDialog) SessionSodaSessionSodaClosure17x1x3x1x1(preferences, snackbarHostState, transactionState, sessionState, showSheet).invoke(this)
    }
    // Editing opens the entry sheet with the soda.
    val onItemClick: (TransactionTblModel) -> Unit = { transaction ->
        transactionState.value = transaction
        showSheet.value = true
    }

    if (showSheet.value) {
        AppBottomSheet(
            onDismiss = { scope.launch(block = SessionSodaSessionSodaClosure15x4x1x1(snackbarHostState, sheetState, onDismiss, showSheet)) },
            sheetState = sheetState,
        ) {
            SessionSodaEntrySheet(
                result, viewModel, sheetState, showSheet, onDismiss, verified, scope, transactionState, sessionState,
                isSmartAmount, parties, isYes, isClassic, amounts, snackbarHostState
            )
        }
    }
    if (confirmDialog.value) {
        AlertDialog(
            onDismissRequest = { confirmDialog.value = false },
            title = { AppText("Edit Session Soda?") },
            confirmButton = {
                TextButton(onClick = {
                    confirmDialog.value = false
                    editConfirmed.value = true
                    pendingTransaction.value?.let(onItemClick)
                    pendingTransaction.value = null
                    pendingSession.value = null
                }) { AppText("Edit") }
            },
            dismissButton = { TextButton(onClick = { confirmDialog.value = false }) { AppText("Cancel") } },
        )
    }

    Scaffold(
        modifier = Modifier.focusRequester(focusRequester).focusable(),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = {
            if (result.isActive == 1) {
                ExtendedFloatingActionButton(
                    text = { Text("Session Soda") },
                    icon = { Icon(Icons.Outlined.Add, contentDescription = "Add") },
                    onClick = {
                        scope.launch(block = SessionSodaSessionSodaClosure17x1x3x1x1(preferences, snackbarHostState, transactionState, sessionState, showSheet))
                    },
                )
            }
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding).fillMaxSize()) {
            items(sessions.value.getSuccessDataOrNull().orEmpty()) { session ->
                val party = session.partyModel?.party
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    AppText(party?.partyName.orEmpty() + " (" + party?.partyCode.orEmpty() + ")", modifier = Modifier.weight(1f))
                    // VERIFY ALL (as on the match page): verifies the party's live sodas, or clears them once all are.
                    val live = session.transactionTblModelArrayList.filter { it.isDelete == 0 && it.isUpdate == 0 }
                    if (result.isActive == 1 && live.isNotEmpty()) {
                        AppText("VERIFY ALL", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold,
                            modifier = Modifier.clickable { scope.launch { viewModel.updateMatchEntryIsVerify(session, !live.all { it.isVerified == 1 }) } })
                    }
                    AppIconButton(onClick = { scope.launch(block = SessionSodaSessionSodaClosure18x1x1x5x1x1x1x3x1(session, result)) }) {
                        Icon(Icons.Rounded.PictureAsPdf, "PDF")
                    }
                }
                session.transactionTblModelArrayList.sortedWith(SessionSodaSessionSodaLambdaInlinedCompareByClosure85x0x0x0x0x1()).forEach { transaction ->
                    SessionSodaItem(
                        transaction,
                        preferences,
                        isActive = result.isActive == 1,
                        onEdit = { t ->
                            scope.launch(
                                block = SessionSodaSessionSodaClosure18x1x1x5x1x1x1x1x1(
                                    preferences, onItemClick, t, session, snackbarHostState, editConfirmed,
                                    pendingTransaction, pendingSession, confirmDialog
                                )
                            )
                        },
                        onVerify = { t -> viewModel.updateTransactionIsVerify(t) },
                        onDelete = { t -> viewModel.deleteTransaction(t) },
                    )
                }
            }
        }
    }
}

// One soda: run, side, amount × rate and the device that entered it; a tap edits it, the icons
// verify or delete it.
@Composable
private fun SessionSodaItem(
    transaction: TransactionTblModel,
    preferences: Preferences,
    isActive: Boolean,
    onEdit: (TransactionTblModel) -> Unit,
    onVerify: (TransactionTblModel) -> Unit,
    onDelete: (TransactionTblModel) -> Unit,
) {
    val deviceName = produceState("", transaction.deviceId, SessionSodaSessionSodaItemDeviceNameClosure3x2x1(transaction, preferences))
    // A deleted soda is shown in the delete colour of the all-sodas page and can't be edited.
    val isDeleted = transaction.isDelete == 1
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(if (isDeleted) Color.Red.copy(alpha = 0.45f) else Color.Transparent)
            .clickable(enabled = isActive && !isDeleted, onClick = SessionSodaSessionSodaItemClosure3x1x1(onEdit, transaction))
            .padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            transaction.winnerTeam.orEmpty() + " " + (if (transaction.isLagai == 1) "Y" else "N") + "  " +
                transaction.amount.formatAmount() + " × " + transaction.rate + "  " + deviceName.value,
            modifier = Modifier.weight(1f),
        )
        AppIconButton(onClick = SessionSodaSessionSodaItemClosure3x2x1(onVerify, transaction), enabled = !isDeleted, modifier = Modifier.focusProperties(SessionSodaSessionSodaItemClosure3x4x1)) {
            Icon(Icons.Rounded.CheckCircle, "Verify", tint = if (transaction.isVerified == 1) Color.Green else Color.Gray)
        }
        if (isActive && !isDeleted) {
            AppIconButton(onClick = SessionSodaSessionSodaItemClosure3x3x1(onDelete, transaction), modifier = Modifier.focusProperties(SessionSodaSessionSodaItemClosure3x4x1)) {
                Icon(Icons.Rounded.Delete, "Delete")
            }
        }
    }
}
