/*
 * Shows the match result history list for a chosen time period and the dialogs that act on its
 * entries. The period is restored from and saved to Preferences, and it is turned into a ResultTBL
 * SQL query together with any custom date range. The query is handed to MatchListViewModel, whose
 * flow (the session-wide one when isSession is true) feeds HomeListHistoryContent inside a
 * Scaffold. Dialog and selection flags are created here and passed down, so the content and button
 * composables change them and this function reacts. One-shot view model effects close the success
 * dialog, show snackbars or call onRecallClick.
 */
package com.telbevel.login.demo.screens.home.match.homeListHistory

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cricket.util.DateRangePicker
import com.telbevel.login.demo.data.TimePeriod
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.buildQuery
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.util.CollectEffect
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Match
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.edit_deleted_by_master_only
import kotlinx.collections.immutable.toPersistentList
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
@Composable
fun HomeListHistoryRecomposable(
    onItemClick: (ResultTblModel) -> Unit,
    selectedItem: ResultTblModel?,
    viewModel: MatchListViewModel,
    preferences: Preferences = koinInject(),
    onRecallClick: () -> Unit,
    isSession: Boolean
) {

    // Starts as null until the stored period is read, and the rest of the function treats null as
    // "not loaded yet".
    val lastPeriodName by preferences
        .lastHomeTimePeriodFlow
        .collectAsStateWithLifecycle(null)

    // Keyed on whether the stored name is null, so the state is rebuilt exactly once when the
    // stored value arrives and then kept across recompositions and configuration changes.
    val periodState = rememberSaveable(lastPeriodName == null) {
        createPeriodState(lastPeriodName)
    }

    // Read as a plain value so it can key the LaunchedEffects below, which restart whenever the
    // selected period changes.
    var period = periodState.value

    // Persist the selected period once it differs from the stored one
    LaunchedEffect(period) {
        // Skips the write while the stored value is still loading, so a default period cannot
        // overwrite the saved one before it is read.
        if (lastPeriodName != null &&
            periodState.value.name != lastPeriodName
        ) {
            preferences.setLastHomeTimePeriod(periodState.value.name)

        }
    }

    val timePeriodNames = remember {
        TimePeriod.entries.map { it.label }.toPersistentList()
    }
    // Maps a menu label back to its TimePeriod; associateBy keeps the last entry if two labels
    // were equal.
    val labelToPeriod = remember {
        TimePeriod.entries.associateBy { it.label }
    }
    val periodName = periodState.value.label
    // Only the flow matching isSession is collected, so flipping isSession switches which list is
    // shown.
    val matchList by if (isSession) {
        viewModel.matchHistoryListByQueryAll.collectAsStateWithLifecycle()
    } else {
        viewModel.matchHistoryListByQuery.collectAsStateWithLifecycle()
    }
    // Both labels are used only as snackbar text for a DeleteResult effect.
    val pickFromLabel = stringResource(Res.string.Match)
    val pickToLabel = stringResource(Res.string.Match)
    val showCustomDialog = rememberSaveable {
        mutableStateOf(false)
    }
    val periodMenuExpanded = rememberSaveable {
        mutableStateOf(false)
    }
    val snackbarHostState = remember { SnackbarHostState() }
    val showFilterOptions = rememberSaveable {
        mutableStateOf(false)
    }
    // Holds the last built SQL, and changing it triggers the reload effect further down.
    val historyQuery = rememberSaveable {
        mutableStateOf("")
    }
    val dateFrom = rememberSaveable {
        mutableStateOf("")
    }
    val dateTo = rememberSaveable {
        mutableStateOf("")
    }
    val showConfirmDialog = rememberSaveable {
        mutableStateOf(false)
    }
    val selectedResult = rememberSaveable {
        mutableStateOf<ResultTblModel?>(null)
    }
    val showSuccessDialog = rememberSaveable {
        mutableStateOf(false)
    }

    // The buttons get the state holders themselves, so they can read the selected result and close
    // this dialog.
    if (showConfirmDialog.value) {
        AlertDialog(
            onDismissRequest = { showConfirmDialog.value = false },
            confirmButton = { confirmButton(selectedResult, viewModel, showConfirmDialog) },
            dismissButton = { cancelButton(selectedResult, showConfirmDialog) },
            title = {
            },
            text = {
            }
        )
    }

    // Loaded once per composition, and stays null until getLoginResponse returns.
    val readUser: UserInfo? by produceState<UserInfo?>(null) {
        value = preferences.getLoginResponse()
    }
    if (showSuccessDialog.value) {
        val user = readUser
        // Needs both permissions; while the user is still null nothing is shown even if the flag
        // is set.
        if (user?.isCrud == true && user.isBackupRestore == true) {
            // Back press and outside taps cannot close it, so only onDismissRequest or an effect
            // clears the flag.
            Dialog(
                onDismissRequest = { showSuccessDialog.value = false },
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            ) {
            }
        }
    }
    // Uses remember rather than rememberSaveable, so this dialog and its selection are lost on a
    // configuration change.
    val showMatchesDialog = remember { mutableStateOf(false) }
    val selectedMatch = remember { mutableStateOf<ResultTblModel?>(null) }

    if (showMatchesDialog.value) {
        AlertDialog(
            onDismissRequest = { showMatchesDialog.value = false },
            confirmButton = {
                ShowMatchesButton(
                    viewModel,
                    showSuccessDialog,
                    selectedMatch,
                    showMatchesDialog
                )
            },
            dismissButton = { ClearSelectionButton(selectedMatch, showMatchesDialog) },
            title = {
            },
            text = { ResultTitleText(selectedMatch) }
        )
    }

    // Effects not listed in the branches below are ignored.
    CollectEffect(viewModel.effects) { effect ->
        when (effect) {
            is MatchListViewModel.Effect.ReadOnly -> {
                showSuccessDialog.value = false

            }
            is MatchListViewModel.Effect.EditDeletedByMasterOnly -> {
                showSuccessDialog.value = false
                snackbarHostState.showCustomSnackbar(getString(Res.string.edit_deleted_by_master_only))

            }
            is MatchListViewModel.Effect.RecallResultTbl -> {
                showSuccessDialog.value = false
                onRecallClick()
            }

            is MatchListViewModel.Effect.DeleteResult -> {
                // A positive count such as 1 shows pickFromLabel, and 0 or less shows pickToLabel.
                snackbarHostState.showCustomSnackbar(
                    if (effect.result > 0) pickFromLabel
                    else pickToLabel
                )
            }

            else -> {}
        }
    }

    // Rebuilds the query whenever the period or either custom date changes. The string pieces
    // describe a BETWEEN filter on the first ten characters of ResultDate and a plain query with
    // no date filter. Both list active-flag-0, visible rows with the highest ResultID first.
    LaunchedEffect(period, dateFrom.value, dateTo.value) {
        val query = buildQuery(
            periodState.value,
            dateFrom.value,
            dateTo.value,
            "SELECT * FROM ResultTBL WHERE IsActive = 0 AND IsVisible = 1 AND substr(ResultDate, 1, 10) " +
                    "BETWEEN '",
            "' AND '",
            "' ORDER BY ResultID DESC",
            "SELECT * FROM ResultTBL WHERE IsActive = 0 AND  IsVisible = 1 ORDER BY ResultID DESC"
        )

        // Writing the query here, rather than loading directly, lets the next effect reload when
        // either the query or isSession changes.
        historyQuery.value = query
    }
    LaunchedEffect(historyQuery.value, isSession) {
        viewModel.loadMatchHistoryListByQuery(historyQuery.value, isSession)

    }
    if (showCustomDialog.value) {
        // Today in the system time zone is the fallback for an empty date field. A stored date is
        // parsed as an ISO date with LocalDate.parse.
        val maxDate = Clock.System.todayIn(TimeZone.currentSystemDefault())
        DateRangePicker(
            Modifier
                .padding(vertical = 16.dp)
                .padding(top = 4.dp),
            showCustomDialog.value,
            { from, to ->
                applyCustomDateRange(dateFrom, dateTo, periodState, showCustomDialog, from, to)
            },
            if (dateTo.value.isNotEmpty()) LocalDate.parse(
                dateTo.value
            ) else maxDate,
            if (dateFrom.value.isNotEmpty()) LocalDate.parse(
                dateFrom.value
            ) else maxDate,
            { selectCustomPeriod(periodState, showCustomDialog) },
        )
    }
    // This scope follows this composition, so work that the content launches from click handlers
    // is cancelled when the screen leaves.
    val coroutineScope = rememberCoroutineScope()
    // Zero content insets mean the Scaffold adds no system-bar padding, and paddingValues carries
    // only the Scaffold's own layout padding.
    Scaffold(
        snackbarHost = { ResultsSnackbarHost(snackbarHostState) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
        HomeListHistoryContent(
            preferences,
            showFilterOptions,
            matchList,
            periodMenuExpanded,
            timePeriodNames,
            periodName,
            periodState,
            labelToPeriod,
            showCustomDialog,
            selectedItem,
            viewModel,
            coroutineScope,
            onItemClick,
            selectedResult,
            showConfirmDialog,
            snackbarHostState,
            selectedMatch,
            showMatchesDialog,
            paddingValues
        )
    }
}
