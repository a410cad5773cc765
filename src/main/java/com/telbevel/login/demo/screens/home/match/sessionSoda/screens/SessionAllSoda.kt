/*
 * Composable screen that shows the session soda entries for one result, filtered by a search text,
 * with an entry sheet, an info sheet, a delete dialog and a snackbar around them. Remembered
 * MutableState objects are passed by reference into the child composables (list content, FAB,
 * entry and info sheets, delete buttons), so each child reads and writes the same flags and
 * selections that this function uses to decide what to show. View model flows are collected with
 * lifecycle awareness, and its one-off effects become snackbar messages. A rising
 * showBottomSheetSoda flag from the caller runs a login and paid-status gate before the entry
 * sheet opens.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Size
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cricket.util.AppBottomSheet
import com.telbevel.login.demo.data.ApplicationModel
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.isPaidPlatform
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import com.telbevel.login.demo.util.CollectEffectLatest
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.classic_filter_other
import elbeza.composeapp.generated.resources.delete_entry_msg_failed
import elbeza.composeapp.generated.resources.delete_entry_msg_success
import elbeza.composeapp.generated.resources.delete_match_All_entry
import elbeza.composeapp.generated.resources.edit_delete_master_only_msg
import elbeza.composeapp.generated.resources.game
import elbeza.composeapp.generated.resources.game_name
import elbeza.composeapp.generated.resources.game_type
import elbeza.composeapp.generated.resources.insert_match_entry_msg_alert_success
import elbeza.composeapp.generated.resources.paid_version_required_msg
import elbeza.composeapp.generated.resources.recallSuccess
import elbeza.composeapp.generated.resources.team_one
import elbeza.composeapp.generated.resources.team_two
import elbeza.composeapp.generated.resources.test
import elbeza.composeapp.generated.resources.update_entry_msg_success
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.collectLatest
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/**
 * preferences defaults to the Koin-provided instance, and nextFocus is only handed on to the list
 * content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SessionAllSoda(
    result: ResultTblModel,
    viewModel: SessionSodaViewModel,
    login: () -> Unit,
    showBottomSheetSoda: Boolean,
    onDismiss: () -> Unit,
    onUpdate: (TransactionTblModel) -> Unit,
    preferences: Preferences = koinInject<Preferences>(),
    nextFocus: FocusRequester,
) {

    // Never read in this function; it is shared between the FAB and the list content, which both
    // receive the same state object.
    val sizeState = remember { mutableStateOf(Size.Zero) }
    // Each bottom sheet gets its own sheet state so the two can animate independently;
    // skipPartiallyExpanded makes them open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps the open/closed flag across recreation, unlike the remember-based
    // dialog flags further down.
    val showBottomSheet = rememberSaveable { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    // A null transaction and session mean a blank new entry; the gate below resets both to null
    // before opening the sheet.
    val transactionState = rememberSaveable { mutableStateOf<TransactionTblModel?>(null) }
    val sessionState = rememberSaveable { mutableStateOf<SessionSodaModel?>(null) }
    val sheetState2 = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Passed into the entry sheet, which may set it; while true the separate info sheet is shown.
    val verifiedState = rememberSaveable { mutableStateOf(false) }

    // The messages are resolved here in composition so the effect collector below can use them
    // without suspending; the other messages are fetched with getString inside the collector.
    val msgSuccessFrom = stringResource(Res.string.insert_match_entry_msg_alert_success)
    val msgSuccessTo = stringResource(Res.string.test)
    val msgUpdateSuccess = stringResource(Res.string.update_entry_msg_success)
    val msgUpdateFailed = stringResource(Res.string.test)
    val msgSuccess = stringResource(Res.string.delete_match_All_entry)
    val msgDeleteSuccess = stringResource(Res.string.delete_entry_msg_success)
    val msgDeleteFailed = stringResource(Res.string.delete_entry_msg_failed)

    //results
    val loggedIn = viewModel.smartAmountState.collectAsStateWithLifecycle()
    // Only the success data of this request state feeds the filtered list; any other state counts
    // as an empty list.
    val partyRequestState = viewModel.selectedClientList.collectAsStateWithLifecycle()
    val sessionRequestState = viewModel.partyListState.collectAsStateWithLifecycle()
    val transactionState2 = viewModel.sessionSodaYesState.collectAsStateWithLifecycle()
    val classicModeState = viewModel.isClassicUi.collectAsStateWithLifecycle()
    val sessionList = viewModel.amountListState.collectAsStateWithLifecycle()

    val textState = rememberSaveable { mutableStateOf("") }
    val countState = rememberSaveable { mutableStateOf(0) }
    // Starts true when the result's isActive is 0, then follows selectedResult; a null selected
    // result gives false, since null == 0 is false.
    val declaredState = rememberSaveable { mutableStateOf(result.isActive == 0) }

    val scope = rememberCoroutineScope()

    val selectedParty = viewModel.selectedResult.collectAsStateWithLifecycle()

    // Both label lists are rebuilt on every composition; which one is shown depends on classic
    // mode.
    val checkFilterNames = persistentListOf(
        stringResource(Res.string.team_one),
        stringResource(Res.string.team_two),
        stringResource(Res.string.classic_filter_other)
    )

    val defaultNames = persistentListOf(
        stringResource(Res.string.game),
        stringResource(Res.string.game_name),
        stringResource(Res.string.game_type)
    )

    // remember keeps only the first defaultNames value; after that the list is replaced only by
    // the classic-mode effect.
    val nameList = remember { mutableStateOf(defaultNames) }


    // Keyed on the flag, so it runs only when the value changes, and a change to false does
    // nothing. On a paid platform a failed check closes silently. Otherwise the paid flag is
    // checked first: false shows the paid-version snackbar, while true with an inactive login or
    // application also stays silent.
    LaunchedEffect(showBottomSheetSoda) {
        if (showBottomSheetSoda) {
            val loginResponse: UserInfo? = preferences.getLoginResponse()
            val applicationModel: ApplicationModel? = preferences.getApplicationModel()

            // The entry sheet opens only for an active login and application with the paid flag set
            if (isPaidPlatform()) {
                if (loginResponse?.isActive == true && applicationModel?.isActive == true) {
                    if (preferences.getBoolean("IsPaidVersion", defaultValue = false)) {
                        // Clearing the selections first keeps the sheet from reopening with a
                        // previously edited row.
                        transactionState.value = null
                        sessionState.value = null
                        showBottomSheet.value = true
                    }
                }
            } else {

                if (preferences.getBoolean("IsPaidVersion", defaultValue = false)) {
                    if (loginResponse?.isActive == true && applicationModel?.isActive == true) {
                        transactionState.value = null
                        sessionState.value = null
                        showBottomSheet.value = true
                    }
                } else {
                    snackbarHostState.showCustomSnackbar(
                        getString(Res.string.paid_version_required_msg)
                    )
                }
            }
        }
    }

    LaunchedEffect(classicModeState.value) {
        // For example, classic mode on shows the team one, team two and other labels instead of
        // game, name and type.
        nameList.value = if (classicModeState.value) checkFilterNames else defaultNames
    }

    // Runs for the whole time this composable is in composition and keeps declaredState in step
    // with the view model's selected result.
    LaunchedEffect(Unit) {
        viewModel.selectedResult.collectLatest { declared ->
            declaredState.value = declared?.isActive == 0
        }
    }

    val showDeleteDialog = remember { mutableStateOf(false) }
    val deleteItem = remember { mutableStateOf<SessionSodaModel?>(null) }

    // Title and text are empty; the buttons do the work, using deleteItem for the row and clearing
    // showDeleteDialog.
    if (showDeleteDialog.value) {

        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },

            confirmButton = {
                DeleteConfirmButton(scope, viewModel, snackbarHostState, showDeleteDialog, deleteItem)
            },
            dismissButton = {
                DeleteDismissButton(deleteItem, showDeleteDialog)
            },
            title = {},
            text = {},

        )
    }

    // Recomputed whenever the request state or search text changes. Spaces are stripped before
    // filtering, so "ab c" searches as "abc", and the view model gets its own mutable copy of the
    // list.
    val filterAllList = produceState<List<SessionSodaModel>>(
        initialValue = emptyList(),
        key1 = partyRequestState.value,
        key2 = textState.value
    ) {
        value = viewModel.filterListMain(
            point1 = textState.value.replace(" ", ""),
            point2 = 0,
            point3 = (partyRequestState.value.getSuccessDataOrNull() ?: emptyList()).toMutableList()
        )
    }

    // True only when something was typed and nothing matched; an empty search over an empty list
    // is not an error.
    val searchError = produceState(
        initialValue = false,
        key1 = filterAllList.value,
        key2 = textState.value
    ) {
        value = filterAllList.value.isEmpty() && textState.value.isNotEmpty()
    }

    // A null result in an add, update or delete effect shows nothing. Add compares against 0L
    // because that result is a Long. Effects not listed are ignored.
    CollectEffectLatest(viewModel.effectsFlow) { effect ->
        when (effect) {
            is SessionSodaViewModel.Effect.ReadOnly -> snackbarHostState.showCustomSnackbar(
                getString(Res.string.recallSuccess)
            )

            is SessionSodaViewModel.Effect.EditDeletedByMasterOnly -> snackbarHostState.showCustomSnackbar(
                getString(Res.string.edit_delete_master_only_msg)
            )

            is SessionSodaViewModel.Effect.AddResult -> {

                effect.result?.let { res ->
                    val message = if (res > 0L) msgSuccessFrom else msgSuccessTo
                    snackbarHostState.showCustomSnackbar(message)
                }
            }

            is SessionSodaViewModel.Effect.UpdateResult -> {

                effect.result?.let { res ->

                    val message = if (res > 0) msgUpdateSuccess else msgUpdateFailed
                    snackbarHostState.showCustomSnackbar(message)
                }
            }

            is SessionSodaViewModel.Effect.DeleteResult -> {

                effect.result?.let { res ->

                    val message = if (res > 0) msgDeleteSuccess else msgDeleteFailed
                    snackbarHostState.showCustomSnackbar(message)
                }
            }

            is SessionSodaViewModel.Effect.DeleteMainResult -> {

                effect.result?.let { res ->
                    val message = if (res > 0) msgSuccess else msgDeleteFailed
                    snackbarHostState.showCustomSnackbar(message)
                }
            }

            else -> {}
        }
    }


    // Dismissing hides the sheet locally and also tells the caller through onDismiss, since the
    // caller's flag is what reopens it.
    if (showBottomSheet.value) {
        AppBottomSheet(
            onDismiss = {
                showBottomSheet.value = false
                onDismiss()
            },
            sheetState = sheetState,
        ) {
            SessionSodaEntrySheet(
                result, viewModel, sheetState, showBottomSheet, onDismiss, verifiedState, scope,
                transactionState, sessionState, loggedIn, sessionRequestState, transactionState2,
                classicModeState, sessionList, snackbarHostState
            )
        }
    }

    // Dismissing this sheet only clears verifiedState and does not call the caller's onDismiss.
    if (verifiedState.value) {
        AppBottomSheet(
            onDismiss = { verifiedState.value = false },
            sheetState = sheetState2,
        ) {
            SessionSodaInfoSheet(sheetState2, verifiedState, loggedIn)
        }
    }

    // The FAB and the list share this one scroll state, so both work with the same scroll
    // position.
    val lazyState = rememberLazyListState()

    val windowInfo = currentWindowAdaptiveInfo()

    // Content insets are zero, so the Scaffold adds no system-bar padding; innerPadding is passed
    // on to the list content.
    Scaffold(
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        floatingActionButton = {
            SessionSodaFab(
                result, windowInfo, selectedParty, lazyState, preferences, scope, transactionState,
                sessionState, showBottomSheet, sizeState, snackbarHostState
            )
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        SessionSodaListContent(
            innerPadding, filterAllList, partyRequestState, textState, countState, declaredState, scope,
            result, nextFocus, lazyState, searchError, nameList, preferences, selectedParty, onUpdate,
            transactionState, sessionState, showBottomSheet, viewModel, classicModeState, sizeState,
            snackbarHostState, deleteItem, showDeleteDialog
        )
    }
}
