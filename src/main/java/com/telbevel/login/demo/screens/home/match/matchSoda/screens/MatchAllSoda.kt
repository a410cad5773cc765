/*
 * Shows one match's soda entries, with two bottom sheets, a delete dialog and snackbars for
 * feedback. Each view model flow is collected into state. The entry list is filtered by query and
 * tab index through filterListMain, and the filtered list and totals go to MatchSodaContent inside
 * a Scaffold. The caller's showBottomSheetSoda flag, the FAB's onAdd and the content's onEdit all
 * open the same entry sheet. They differ only in whether activeTransactionBetModel and
 * selectedMatchTransaction are cleared or set first. Add, update and delete outcomes come back as
 * view model effects and are shown as snackbars.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Size
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cricket.util.AppBottomSheet
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.isPaidPlatform
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import com.telbevel.login.demo.util.CollectEffect
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.k
import elbeza.composeapp.generated.resources.delete
import elbeza.composeapp.generated.resources.delete_confirmation
import elbeza.composeapp.generated.resources.delete_failed
import elbeza.composeapp.generated.resources.edit_delete_by_master_only
import elbeza.composeapp.generated.resources.match_deleted_successfully
import elbeza.composeapp.generated.resources.paid_version_required
import elbeza.composeapp.generated.resources.read_only_mode
import elbeza.composeapp.generated.resources.soda_added_successfully
import elbeza.composeapp.generated.resources.soda_deleted_successfully
import elbeza.composeapp.generated.resources.soda_updated_successfully
import elbeza.composeapp.generated.resources.something_went_wrong
import elbeza.composeapp.generated.resources.l
import elbeza.composeapp.generated.resources.lk
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.collectLatest
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

// Screen listing the soda entries of a match: collects the view model state, keeps the sheet,
// snackbar and dialog state, and lays out the scaffold with its content.
@OptIn(ExperimentalMaterial3AdaptiveApi::class, ExperimentalMaterial3Api::class)
@Composable
fun MatchAllSoda(
    result: ResultTblModel,
    viewModel: MatchSodaViewModel,
    login: () -> Unit,
    showBottomSheetSoda: Boolean,
    onDismiss: () -> Unit,
    onUpdate: (TransactionTblModel) -> Unit,
    preferences: Preferences = koinInject(),
    nextFocus: FocusRequester
) {


    // Live counterpart of the fixed result parameter; both go to the FAB and the content. It can
    // hold null, which the collector below turns into false.
    val result1 by viewModel.selectedResult.collectAsStateWithLifecycle()

    // Measured by MatchSodaContent through onSizeChange and read by MatchSodaFab. It is plain
    // remember, so it is back to Size.Zero after recreation until the content measures again.
    var size by remember { mutableStateOf(Size.Zero) }

    // Same contract as size, but fed through onTotalSizeChange.
    var totalSize by remember { mutableStateOf(Size.Zero) }

    // Entry sheet state. skipPartiallyExpanded makes the sheet go straight to full height with no
    // half-open stop.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Saveable, so an open entry sheet reopens after recreation with the two saveable models
    // below.
    var isBottomSheetOpen by rememberSaveable { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    // Both models null means the entry sheet adds a new entry. onEdit fills both from the tapped
    // row to edit that entry.
    var activeTransactionBetModel by rememberSaveable { mutableStateOf<TransactionTblModel?>(null) }
    var selectedMatchTransaction by rememberSaveable { mutableStateOf<MatchEntryListModel?>(null) }

    // Second sheet's own state, so it can sit over the entry sheet without sharing expansion
    // state.
    val bottomSheetState1 = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Set only by the entry sheet's onSelectParty and cleared only by this sheet's own dismissals.
    var isBottomSheetOpen1 by rememberSaveable { mutableStateOf(false) }

    // Resolved during composition so the effect handler can choose between them without a suspend
    // lookup. addFailed and updateFailed resolve the same resource.
    val sodaAdded = stringResource(Res.string.soda_added_successfully)
    val addFailed = stringResource(Res.string.something_went_wrong)
    val sodaUpdated = stringResource(Res.string.soda_updated_successfully)
    val updateFailed = stringResource(Res.string.something_went_wrong)
    val matchDeleted = stringResource(Res.string.match_deleted_successfully)
    val sodaDeleted = stringResource(Res.string.soda_deleted_successfully)
    val deleteFailed = stringResource(Res.string.delete_failed)

    // The local names do not follow the flow names. For example, filteredExpenses holds
    // viewModel.balance and list holds viewModel.discount, so trace values by the right-hand side.
    val selectedMatchKey by viewModel.smartAmount.collectAsStateWithLifecycle()
    val expenseSlist by viewModel.matchEntries.collectAsStateWithLifecycle()
    val filteredExpenses by viewModel.balance.collectAsStateWithLifecycle()
    val balanceTransactions by viewModel.total.collectAsStateWithLifecycle()
    val taxTransaction by viewModel.paid.collectAsStateWithLifecycle()
    val matchSettingAmount by viewModel.tax.collectAsStateWithLifecycle()
    val list by viewModel.discount.collectAsStateWithLifecycle()
    val partyList by viewModel.partyList.collectAsStateWithLifecycle()
    val playingMatch by viewModel.saving.collectAsStateWithLifecycle()
    val expenseList by viewModel.headers.collectAsStateWithLifecycle()
    // Both are keys of the filtering produceState below, so each keystroke or tab change reruns
    // filterListMain.
    var query by rememberSaveable { mutableStateOf("") }
    var selectedIndex by rememberSaveable { mutableStateOf(0) }
    // The order matters: selectedIndex 0, 1 and 2 selects lagai and khai, lagai only and khai only,
    // and the same index goes to filterListMain.
    val addCampus = persistentListOf(
        stringResource(Res.string.lk),
        stringResource(Res.string.l),
        stringResource(Res.string.k)
    )
    // This is seeded from the passed result and then overwritten by every viewModel.selectedResult
    // emission. Because it is saveable, a later change to result.isDeclared does not re-seed it.
    var isResultDeclared by rememberSaveable { mutableStateOf(result.isActive == 0) }

    val scope = rememberCoroutineScope()


    // Reruns only when the flag changes value. A flag left at true does nothing on a second
    // request until it drops to false and rises again.
    LaunchedEffect(showBottomSheetSoda) {
        if (showBottomSheetSoda) {
            val userInfo = preferences.getLoginResponse()
            val applicationModel = preferences.getApplicationModel()
            // On a paid platform the sheet opens only if both models are active and IsPaidVersion
            // is true; any other case does nothing, with no snackbar. A null model counts as
            // inactive through ?: false.
            if (isPaidPlatform()) {
                if ((userInfo?.isActive ?: false) && (applicationModel?.isActive ?: false)) {
                    if (preferences.getBoolean("IsPaidVersion", false)) {
                        // Cleared so the sheet opens blank instead of showing the last edited
                        // entry.
                        activeTransactionBetModel = null
                        selectedMatchTransaction = null
                        isBottomSheetOpen = true
                    }
                }
            } else {
                // On other platforms the order is reversed. IsPaidVersion false shows
                // paid_version_required. True with an inactive or missing model does nothing.
                if (preferences.getBoolean("IsPaidVersion", false)) {
                    if ((userInfo?.isActive ?: false) && (applicationModel?.isActive ?: false)) {
                        activeTransactionBetModel = null
                        selectedMatchTransaction = null
                        isBottomSheetOpen = true
                    }
                } else {
                    snackbarHostState.showCustomSnackbar(getString(Res.string.paid_version_required))
                }
            }
        }
    }

    // Keyed on Unit, so one collector runs while the screen stays composed. A null emission gives
    // false, since null == 0 is false.
    LaunchedEffect(Unit) {
        viewModel.selectedResult
            .collectLatest { declared ->
                isResultDeclared = declared?.isActive == 0
            }
    }

    // Plain remember, so an open dialog and its pending entry are lost on recreation, unlike the
    // sheets.
    var showDeleteDialog by remember { mutableStateOf(false) }
    var deleteEntry by remember { mutableStateOf<MatchEntryListModel?>(null) }

    // Both buttons clear deleteEntry and close the dialog. SubmitButton still receives the entry
    // typed as nullable.
    if (showDeleteDialog)
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            confirmButton = {
                SubmitButton(
                    viewModel = viewModel,
                    entry = deleteEntry,
                    onDone = {
                        deleteEntry = null
                        showDeleteDialog = false
                    }
                )
            },
            dismissButton = {
                CancelButton(
                    onClick = {
                        deleteEntry = null
                        showDeleteDialog = false
                    }
                )
            },
            title = { Text(stringResource(Res.string.delete)) },
            text = { Text(stringResource(Res.string.delete_confirmation)) }
        )
    // The producer restarts when the entries, query or tab changes. Until its first run, and while
    // expenseSlist holds no success data, the list is empty.
    val filterList by produceState(
        initialValue = emptyList<MatchEntryListModel>(),
        key1 = expenseSlist,
        key2 = query,
        key3 = selectedIndex
    ) {
        // Spaces are stripped first, so "ab c" is searched as "abc". The entries are passed as a
        // new mutable list from toMutableList.
        value = viewModel.filterListMain(
            query.replace(" ", ""),
            selectedIndex,
            (expenseSlist.getSuccessDataOrNull() ?: emptyList()).toMutableList()
        )
    }

    // True only when a non-empty query matches nothing. For example, "xyz" with no hits shows the
    // error, while an empty query over an empty list does not.
    val searchError by produceState(
        initialValue = false,
        key1 = filterList,
        key2 = query
    ) {
        value = filterList.isEmpty() && query.isNotEmpty()
    }

    // A null result in any of the four result effects shows no snackbar. Otherwise a positive
    // count shows success, and zero or a negative count shows the failure text.
    CollectEffect(viewModel.effect) { effect ->
        when (effect) {
            is MatchSodaViewModel.Effect.ReadOnly ->
                snackbarHostState.showCustomSnackbar(getString(Res.string.read_only_mode))

            is MatchSodaViewModel.Effect.EditDeletedByMasterOnly ->
                snackbarHostState.showCustomSnackbar(getString(Res.string.edit_delete_by_master_only))

            is MatchSodaViewModel.Effect.AddResult ->
                if (effect.result != null) {
                    // AddResult is compared with 0L, while the other three results are compared
                    // with an Int literal.
                    snackbarHostState.showCustomSnackbar(if (effect.result > 0L) sodaAdded else addFailed)
                }

            is MatchSodaViewModel.Effect.UpdateResult ->
                if (effect.result != null) {
                    snackbarHostState.showCustomSnackbar(if (effect.result > 0) sodaUpdated else updateFailed)
                }

            is MatchSodaViewModel.Effect.DeleteResult ->
                if (effect.result != null) {
                    snackbarHostState.showCustomSnackbar(if (effect.result > 0) sodaDeleted else deleteFailed)
                }

            is MatchSodaViewModel.Effect.DeleteMainResult ->
                if (effect.result != null) {
                    snackbarHostState.showCustomSnackbar(if (effect.result > 0) matchDeleted else deleteFailed)
                }
        }
    }



    // Closing the entry sheet also tells the caller (onDismiss), so that its request flag
    // (showBottomSheetSoda) can open the sheet again.
    if (isBottomSheetOpen) {
        // Every dismissal path, from the sheet's own onDismiss or from PartySheetContent, both
        // closes the sheet and calls the caller's onDismiss.
        AppBottomSheet(
            onDismiss = {
                isBottomSheetOpen = false
                onDismiss()
            },
            sheetState = bottomSheetState
        ) {

            // Editing and adding both go through this sheet. The transaction and matchEntry values
            // decide which one it is.
            PartySheetContent(
                result = result,
                viewModel = viewModel,
                sheetState = bottomSheetState,
                transaction = activeTransactionBetModel,
                matchEntry = selectedMatchTransaction,
                selectedMatchKey = selectedMatchKey,
                partyList = partyList,
                playingMatch = playingMatch,
                expenseList = expenseList,
                onSelectParty = { isBottomSheetOpen1 = true },
                onDismiss = {
                    isBottomSheetOpen = false
                    onDismiss()
                }
            )

        }
    }

    // Dismissing this sheet does not call the caller's onDismiss, so the entry sheet under it
    // stays open.
    if (isBottomSheetOpen1) {
        AppBottomSheet(
            onDismiss = { isBottomSheetOpen1 = false },
            sheetState = bottomSheetState1
        ) {

            // Receives the key from viewModel.smartAmount, the same value PartySheetContent gets.
            MatchKeySheetContent(
                sheetState = bottomSheetState1,
                selectedMatchKey = selectedMatchKey,
                onDismiss = { isBottomSheetOpen1 = false }
            )

        }
    }

    // One list state shared by MatchSodaFab and MatchSodaContent, so both see the same scroll
    // position.
    val listState = rememberLazyListState()
    // Read here and handed to the FAB, which sizes or places itself by the current window class.
    val windowAdaptiveInfo = currentWindowAdaptiveInfo()

    // WindowInsets(0, 0, 0, 0) makes the Scaffold add nothing for system bars. With no top or
    // bottom bar, the paddingValues given to the content leave insets to the enclosing layout.
    Scaffold(
        modifier = Modifier.animateContentSize(),
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        floatingActionButton = {
            MatchSodaFab(
                result = result,
                windowAdaptiveInfo = windowAdaptiveInfo,
                result1 = result1,
                listState = listState,
                preferences = preferences,
                scope = scope,
                size = size,
                totalSize = totalSize,
                snackbarHostState = snackbarHostState,
                onAdd = {
                    activeTransactionBetModel = null
                    selectedMatchTransaction = null
                    isBottomSheetOpen = true
                }
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
        MatchSodaContent(
            paddingValues = paddingValues,
            filterList = filterList,
            matchEntries = expenseSlist,
            result = result,
            query = query,
            onQueryChange = { query = it },
            selectedIndex = selectedIndex,
            onSelectIndex = { selectedIndex = it },
            tabs = addCampus,
            isResultDeclared = isResultDeclared,
            viewModel = viewModel,
            scope = scope,
            nextFocus = nextFocus,
            listState = listState,
            searchError = searchError,
            preferences = preferences,
            result1 = result1,
            onUpdate = onUpdate,
            onEdit = { transaction, entry ->
                activeTransactionBetModel = transaction
                selectedMatchTransaction = entry
                isBottomSheetOpen = true
            },
            onSizeChange = { size = it },
            snackbarHostState = snackbarHostState,
            onDelete = {
                deleteEntry = it
                showDeleteDialog = true
            },
            filteredExpenses = filteredExpenses,
            balanceTransactions = balanceTransactions,
            taxTransaction = taxTransaction,
            secondRate = list,
            matchSettingAmount = matchSettingAmount,
            totalSize = totalSize,
            onTotalSizeChange = { totalSize = it }
        )
    }

}
