/*
 * Shows the match entries recorded against one result in a Scaffold, with a floating action
 * button, a snackbar host and a body that lists the entries, filtered by a party code search and a
 * selected label index, together with running totals. Data comes from the view model's flows,
 * which are collected as lifecycle-aware state and handed down to MatchSodaContent,
 * renderMatchContent and renderAnimatedContent. One-shot view model effects become snackbar
 * messages. The saveable holders transactionState, matchEntryState and activeState are shared by
 * the button, the body and the entry sheet, and setting activeState to true is what opens the
 * entry sheet. A caller's request to open that sheet only takes effect after the paid-version and
 * active-account checks in the first LaunchedEffect pass.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListPrefetchStrategy
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.geometry.Size
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.material3.ModalBottomSheet
import com.telbevel.login.demo.isPaidPlatform
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import com.telbevel.login.demo.util.CollectEffectLatest
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.AP
import elbeza.composeapp.generated.resources.k
import elbeza.composeapp.generated.resources.l
import elbeza.composeapp.generated.resources.lk
import elbeza.composeapp.generated.resources.delete_match_All_entry
import elbeza.composeapp.generated.resources.delete_match_entry
import elbeza.composeapp.generated.resources.delete_match_entry_failure
import elbeza.composeapp.generated.resources.insert_match_entry_msg_alert_success
import elbeza.composeapp.generated.resources.internet_msg
import elbeza.composeapp.generated.resources.label_message
import elbeza.composeapp.generated.resources.point_table
import elbeza.composeapp.generated.resources.update_match_entry_failure
import elbeza.composeapp.generated.resources.update_match_entry_success
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.collectLatest
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

@OptIn(
    ExperimentalMaterial3Api::class,
    ExperimentalMaterial3AdaptiveApi::class,
    ExperimentalFoundationApi::class
)
/**
 * showBottomSheetSoda is only a request from the caller: the entry sheet follows the local
 * activeState, which is set only after the checks pass, so the two can differ. When the entry
 * sheet is dismissed, onDismiss is called through closeAndInvoke together with activeState.
 * nextFocus is passed to the body as its requester.
 */
@Composable
fun MatchSoda(
    result: ResultTblModel,
    viewModel: MatchSodaViewModel,
    login:()->Unit,
    showBottomSheetSoda: Boolean,
    onDismiss: () -> Unit,
    onUpdate: (TransactionTblModel) -> Unit,
    preferences: Preferences = koinInject(),
    nextFocus: FocusRequester,
) {
    val saving = viewModel.saving.collectAsStateWithLifecycle()
    // boundsSize and previousSize start at Size.Zero and are shared between the floating button
    // renderer and the body. They use plain remember, so unlike the saveable holders below they go
    // back to Size.Zero when the activity is recreated.
    val boundsSize = remember { mutableStateOf(Size.Zero) }
    val previousSize = remember { mutableStateOf(Size.Zero) }
    // skipPartiallyExpanded makes the entry sheet open straight to full height, with no half-open
    // stop.
    val sheetState = androidx.compose.material3.rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

   // rememberSaveable keeps these holders across recreation. The transaction and entry holders are
   // set back to null each time the first effect opens the sheet, so an earlier selection does not
   // carry over into a new entry.
   val transactionState = rememberSaveable { createTransactionState() }
   val matchEntryState = rememberSaveable { mutableStateOf<MatchEntryListModel?>(null) }
   val activeState = rememberSaveable { createEntrySheetOpenState() }
   val snackbarHost = remember { SnackbarHostState() }
   val partyList = viewModel.partyList.collectAsStateWithLifecycle()
   // The party picker has its own sheet state, so it can be shown and animated separately from the
   // entry sheet.
   val dropdownSheetState = androidx.compose.material3.rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
   val editingState = rememberSaveable { createPartyPickerOpenState() }
   val matchEntries = viewModel.matchEntries.collectAsStateWithLifecycle()
   val checkedStates = viewModel.checkedStates.collectAsStateWithLifecycle()
   val balance = viewModel.balance.collectAsStateWithLifecycle()
        val total = viewModel.total.collectAsStateWithLifecycle()
        val paid = viewModel.paid.collectAsStateWithLifecycle()
        val discount = viewModel.discount.collectAsStateWithLifecycle()
        val tax = viewModel.tax.collectAsStateWithLifecycle()
        val updating = viewModel.updatingState.collectAsStateWithLifecycle()
        val busy = viewModel.busy.collectAsStateWithLifecycle()
        val headers = viewModel.headers.collectAsStateWithLifecycle()
   // The search text and label index are the inputs, together with matchEntries, that drive the
   // produceState filter further down.
   val partyCodeText = rememberSaveable { createEmptyTextState() }
   val selectedIndex = rememberSaveable { createZeroIntState() }

   // These strings are resolved during composition because stringResource is composable and cannot
   // be called inside the effect handler's coroutine. The other messages use the suspending
   // getString call there instead.
   val insertSuccess = stringResource(Res.string.insert_match_entry_msg_alert_success)
   val updateFailure = stringResource(Res.string.update_match_entry_failure)
   val updateSuccess = stringResource(Res.string.update_match_entry_success)
   val updateFailureAgain = stringResource(Res.string.update_match_entry_failure)
   val deleteAllMsg = stringResource(Res.string.delete_match_All_entry)
   val deleteMsg = stringResource(Res.string.delete_match_entry)
   val deleteFailureMsg = stringResource(Res.string.delete_match_entry_failure)

    // A persistent list is immutable, so Compose can treat the labels passed to the body as
    // stable.
    val labels = persistentListOf(
        stringResource(Res.string.lk),
        stringResource(Res.string.l),
        stringResource(Res.string.k)
    )
    // The initial value is taken from result, and the selectedResult collector below then
    // overwrites it.
    val commissionState = rememberSaveable { createCommissionState(result) }

    // The scope is tied to this composition and passed down so that click handlers can launch
    // work. That work is cancelled when MatchSoda leaves the composition.
    val scope = androidx.compose.runtime.rememberCoroutineScope()

    // The effect is keyed on showBottomSheetSoda, so it restarts every time the flag changes. A
    // false value returns at once, so closing the sheet does not reset any state here.
    LaunchedEffect(showBottomSheetSoda) {
        if (!showBottomSheetSoda) return@LaunchedEffect
        val user = preferences.getLoginResponse()
        val app = preferences.getApplicationModel()
        // Off desktop the paid-version flag is checked first; on desktop the account check comes first.
        if(!isPaidPlatform()) {
            // Off desktop, a paid flag that is false shows the internet message. A paid flag that
            // is true but belongs to an inactive user or app leaves the sheet closed and shows
            // nothing.
            if (preferences.getBoolean("IsPaidVersion", false)) {
                if (user?.isActive == true && app?.isActive == true) {
                    setTransaction(transactionState, null)
                    setMatchEntry(matchEntryState, null)
                    setActive(activeState, true)
                }
            } else {
                snackbarHost.showCustomSnackbar(getString(Res.string.internet_msg))
            }
        }else{
            // On desktop, an inactive user or app returns early. An unpaid desktop install also
            // gets no snackbar, so with IsPaidVersion false nothing visible happens.
            if (user?.isActive != true || app?.isActive != true) return@LaunchedEffect
            if (preferences.getBoolean("IsPaidVersion", false)) {

                setTransaction(transactionState, null)
                setMatchEntry(matchEntryState, null)
                setActive(activeState, true)
            }

        }
    }
    // The Unit key means this collector starts once for the life of the composition. collectLatest
    // drops the handling of an older selected result as soon as a newer one arrives.
    LaunchedEffect(Unit) {
        viewModel.selectedResult.collectLatest(MatchSodaMatchSodaClosure2x1x1(commissionState))
    }

    // The dialog flags and messages use plain remember, so an open dialog is lost when the
    // activity is recreated.
    val showPartyDialog = remember { mutableStateOf(false) }
    val partyDialogMessage = remember { mutableStateOf<TransactionTblModel?>(null) }

    // The dialog exists only while the flag is true. Dismissing it resets the flag, and both
    // buttons receive the flag and the message holder so that they can close it and clear the
    // message themselves.
    if (getChecked(showPartyDialog)) {
        AlertDialog(
            onDismissRequest = { resetFlagState(showPartyDialog) },
            confirmButton = {
                SubmitTransactionButton(
                    viewModel = viewModel,
                    transactionDraft = partyDialogMessage,
                    isLoading = showPartyDialog
                )
            },
            dismissButton = {
                ResetTransactionButton(
                    transactionDraft = partyDialogMessage,
                    isLoading = showPartyDialog
                )
            },
            title = { PartyDialogTitle() },
            text = { PartyDialogText() }
        )
    }

    val showTransactionDialog = remember { mutableStateOf(false) }
    val transactionDialogMessage = remember { mutableStateOf<String?>(null) }
    val pairErrorText = remember { mutableStateOf<String?>(null) }
    val pairMessage = remember { mutableStateOf<String?>(null) }

    // This dialog follows the same pattern. pairErrorText is shown as the body text, and
    // pairMessage is handed to both buttons as their error holder.
    if (getLoading(showTransactionDialog)) {
        AlertDialog(
            onDismissRequest = { resetCommissionFlag(showTransactionDialog) },
            confirmButton = {
                SubmitPairButton(
                    viewModel = viewModel,
                    query = transactionDialogMessage,
                    hint = pairMessage,
                    isLoading = showTransactionDialog
                )
            },
            dismissButton = {
                ResetPairButton(
                    contextTransactions = showTransactionDialog,
                    currentVal = transactionDialogMessage,
                    baseRate = pairMessage
                )
            },
            title = { TransactionDialogTitle() },
            text = { renderStatusText(pairErrorText) }
        )
    }

    val effects = viewModel.effect

    // Each one-shot effect from the view model is mapped to a single snackbar. The result-carrying
    // effects show nothing when their count is null.
    CollectEffectLatest(effects) { effect ->
        when (effect) {
            is MatchSodaViewModel.Effect.ReadOnly -> {
                snackbarHost.showCustomSnackbar(getString(Res.string.point_table))
            }

            is MatchSodaViewModel.Effect.EditDeletedByMasterOnly -> {
                snackbarHost.showCustomSnackbar(getString(Res.string.AP))
            }

            is MatchSodaViewModel.Effect.AddResult -> {
                // A positive count shows the insert success text. For example, 1 gives
                // insertSuccess, while 0 or a negative count gives the failure text.
                val rowsAffected = effect.result
                rowsAffected?.let {
                    snackbarHost.showCustomSnackbar(
                        if (it > 0L) {
                            insertSuccess
                        } else {
                            updateFailure
                        }
                    )
                }
            }

            is MatchSodaViewModel.Effect.UpdateResult -> {
                // The update, delete and delete-all effects follow the same rule: a count above
                // zero shows the success text, and zero or less shows the matching failure text.
                val rowsAffected = effect.result
                rowsAffected?.let {
                    snackbarHost.showCustomSnackbar(
                        if (it > 0) {
                            updateSuccess
                        } else {
                            updateFailureAgain
                        }
                    )
                }
            }

            is MatchSodaViewModel.Effect.DeleteResult -> {
                val rowsAffected = effect.result
                rowsAffected?.let {
                    snackbarHost.showCustomSnackbar(
                        if (it > 0) {
                            deleteMsg
                        } else {
                            deleteFailureMsg
                        }
                    )
                }
            }

            is MatchSodaViewModel.Effect.DeleteMainResult -> {
                // Deleting everything and deleting one entry share the same failure message and
                // differ only in their success text.
                val rowsAffected = effect.result
                rowsAffected?.let {
                    snackbarHost.showCustomSnackbar(
                        if (it > 0) {
                            deleteAllMsg
                        } else {
                            deleteFailureMsg
                        }
                    )
                }
            }
        }
    }

    // These three values are read during composition and used as produceState keys, so the filter
    // runs again whenever the entries, the search text or the selected index change.
    val matchRequest = getMatchRequest(matchEntries)
    val partyCodeValue = getText(partyCodeText)
    val selectedIndexValue = getIndex(selectedIndex)
    val matchEntryItems = produceState(
        initialValue = emptyList<MatchEntryListModel>(),
        matchRequest,
        partyCodeValue,
        selectedIndexValue
    ) {
        // Spaces are removed before filtering, so "A 12" is searched as "A12". A null data list
        // becomes an empty list, and toMutableList gives the filter its own new list instead of
        // the request's list.
        val query = getText(partyCodeText).orEmpty().replace(" ", "")
        val index = getIndex(selectedIndex)
        val data = getMatchRequest(matchEntries).getSuccessDataOrNull() ?: emptyList()
        value = viewModel.filterListMain(query, index, data.toMutableList())
    }

    val matchEntryCount = getMatchEntryItems(matchEntryItems)
    // searchError is true only when the filtered list is empty and the search text is not. For
    // example, an empty search over no entries gives false, while "X9" matching nothing gives
    // true. The raw text, with its spaces, is the key here.
    val searchError = produceState(
        initialValue = false,
        matchEntryCount,
        getText(partyCodeText)
    ) {
        value = getMatchEntryItems(matchEntryItems).isEmpty() && getText(partyCodeText).orEmpty().isNotEmpty()
    }

    // The party picker sheet is composed only while editingState is true, and dismissing it resets
    // that flag. The ColumnScope of the sheet is passed on as column.
    if (getEditing(editingState)) {
        ModalBottomSheet(
            sheetState = dropdownSheetState,
            onDismissRequest = { dismissSheet(editingState) }
        ) {
            renderPartySheet(
                sheetState = dropdownSheetState,
                editing = editingState,
                parties = partyList,
                column = this
            )
        }
    }

    // The entry sheet is composed only while activeState is true. It receives the same shared
    // holders as the floating button, so choices made in either place are seen by the other.
    if (getActive(activeState)) {
        ModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = { closeAndInvoke(onDismiss,activeState) }
        ) {
            renderMatchContent(
                result = result,
                viewModel = viewModel,
                sheetState = sheetState,
                activeState = activeState,
                onDismiss = onDismiss,
                editingState = editingState,
                transactionState = transactionState,
                matchEntryState = matchEntryState,
                partyList = partyList,
                updating = updating,
                busy = busy,
                headers = headers,
                column = this
            )
        }
    }

    // The list prefetches four items ahead. This list state is shared by the floating button
    // renderer and the body's list.
    val lazyListState = rememberLazyListState(
        prefetchStrategy = remember {  LazyListPrefetchStrategy(4) }
    )
    val windowInfo = currentWindowAdaptiveInfo()
    // Zero insets stop the Scaffold from adding system bar padding, so paddingValues only covers
    // the Scaffold's own slots.
    val insets = WindowInsets(0, 0, 0, 0)
    // animateContentSize animates the Scaffold whenever its measured size changes, for example
    // when the body grows or shrinks.
    Scaffold(
        modifier = Modifier.animateContentSize(),
        snackbarHost = {
            renderSnackbarHost(snackbarHost)
        },
        floatingActionButton = {
            renderAnimatedContent(
                result = result,
                windowInfo = windowInfo,
                saving = saving,
                lazyListState = lazyListState,
                preferences = preferences,
                scope = scope,
                transactionState = transactionState,
                matchEntryState = matchEntryState,
                activeState = activeState,
                previousSize = previousSize,
                boundsSize = boundsSize,
                snackbarHost = snackbarHost
            )
        },
        contentWindowInsets = insets
    ) { paddingValues ->
        MatchSodaContent(
            matchEntries = matchEntries,
            result = result,
            partyCodeText = partyCodeText,
            selectedIndex = selectedIndex,
            labels = labels,
            commissionState = commissionState,
            viewModel = viewModel,
            requester = nextFocus,
            lazyListState = lazyListState,
            matchEntryItems = matchEntryItems,
            preferences = preferences,
            scope = scope,
            saving = saving,
            onUpdate = onUpdate,
            transactionState = transactionState,
            matchEntryState = matchEntryState,
            activeState = activeState,
            checkedStates = checkedStates,
            boundsSize = boundsSize,
            snackbarHost = snackbarHost,
            pairErrorText = pairErrorText,
            transactionDialogMessage = transactionDialogMessage,
            pairMessage = pairMessage,
            showTransactionDialog = showTransactionDialog,
            partyDialogMessage = partyDialogMessage,
            showPartyDialog = showPartyDialog,
            balance = balance,
            total = total,
            paid = paid,
            discount = discount,
            tax = tax,
            previousSize = previousSize,
            searchError = searchError,
            paddingValues = paddingValues
        )
    }
}

/**
 * Taking the host out of focus traversal lets keyboard or D-pad focus move past snackbars.
 */
@Composable
private fun renderSnackbarHost(state: SnackbarHostState) {
    SnackbarHost(
        hostState = state,
        modifier = Modifier.focusProperties { canFocus = false }
    )
}

@Composable
private fun renderStatusText(state: MutableState<String?>) {
    // orEmpty turns a null label into an empty string before it goes into label_message.
    Text(stringResource(Res.string.label_message, getLabel(state).orEmpty()))
}

/**
 * The flag is set false before the function runs, so the function already sees the closed state.
 * closeAndRun follows the same steps.
 */
private fun closeAndInvoke(function: () -> Unit, state: MutableState<Boolean>) {
    setActive(state, false)
    function()
}

private fun closeAndRun(function: () -> Unit, state: MutableState<Boolean>) {
    setActive(state, false)
    function()
}

/**
 * This passes true to setEditing. dismissSheet and hideSheet both pass false.
 */
private fun openSheet(state: MutableState<Boolean>) {
    setEditing(state, true)
}

private fun dismissSheet(state: MutableState<Boolean>) {
    setEditing(state, false)
}

private fun hideSheet(state: MutableState<Boolean>) {
    setEditing(state, false)
}
