/*
 * Builds the home match list screen: it holds the filter, dialog and sheet state here and passes
 * it to the list content, FAB, filter sheet and dialogs. The stored time period is read from
 * preferences, becomes the selected period, and is written back when the user picks another. A
 * change of period or custom date range rebuilds an SQL query string, and that string makes the
 * view model load matches. The list flow, chosen by isSession, feeds the content, and one-off view
 * model effects become snackbar messages.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cricket.util.Constants
import com.cricket.util.CustomModalBottomSheet
import com.cricket.util.DateRangePickerDialog
import com.telbevel.login.demo.data.TimePeriod
import com.telbevel.login.demo.data.buildQuery
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.util.CollectEffectLatest
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Previous
import elbeza.composeapp.generated.resources.Recall
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.added_to_library
import elbeza.composeapp.generated.resources.amount_label
import elbeza.composeapp.generated.resources.amount_value
import elbeza.composeapp.generated.resources.edit_deleted_by_master_only
import elbeza.composeapp.generated.resources.library_list
import elbeza.composeapp.generated.resources.otp_sent
import elbeza.composeapp.generated.resources.read_only
import kotlinx.collections.immutable.toPersistentList
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * isSession picks which view model flow is collected and is also passed to every load call and to
 * the FAB and sheet. preferences defaults to the instance injected by Koin.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalTime::class)
@Composable
fun HomeList(
    onItemClick: (ResultTblModel) -> Unit,
    viewModel: MatchListViewModel,
    login: () -> Unit,
    selectedItem: ResultTblModel?,
    preferences: Preferences = koinInject(),
    isSession: Boolean
) {
    // Starts as null until the preference flow emits, so null means "not loaded yet" rather than
    // "no stored period".
    val lastTimePeriod = preferences.getLastHomeTimePeriodFlow().collectAsStateWithLifecycle(initialValue = null)
    // The key flips from true to false when the stored period arrives. That recreates the saved
    // state once from the loaded value instead of keeping the default built on first composition.
    val timePeriodState = rememberSaveable(lastTimePeriod.value == null) { createTimePeriodState(lastTimePeriod) }
    val selectedPeriod = getTimePeriod(timePeriodState)
    // Persist the chosen period once the stored one has been loaded
    LaunchedEffect(selectedPeriod) {
        // The non-null check stops the default period from overwriting the stored one before it
        // loads. Comparing names skips a write when the period already matches what is stored.
        if (lastTimePeriod.value != null && getTimePeriod(timePeriodState).name != lastTimePeriod.value) {
            preferences.setLastHomeTimePeriod(getTimePeriod(timePeriodState).name)
        }
    }
    // Built once with no keys, since the enum entries never change during the composition.
    val periodNames = remember {
        TimePeriod.entries.map { it.label }.toPersistentList()
    }
    val selectedTimePeriod = getTimePeriod(timePeriodState).label
    // Maps a label shown in the picker back to its enum entry. If two entries shared a label,
    // associateBy would keep the last one.
    val periodByLabel = remember {
        TimePeriod.entries.associateBy { it.label }
    }
    // The flow collected only while the lifecycle is at least STARTED.
    val viewState = if (isSession) {
        viewModel.getMatchListByQueryAll().collectAsStateWithLifecycle()
    } else {
        viewModel.getMatchListByQuery().collectAsStateWithLifecycle()
    }
    val titleLabel = stringResource(resource = Res.string.library_list)
    val dateLabel = stringResource(resource = Res.string.otp_sent)
    val amountLabel = stringResource(resource = Res.string.amount_value)
    val amountValue = stringResource(resource = Res.string.amount_label)
    val addLabel = stringResource(resource = Res.string.added_to_library)
    val addedMessage = stringResource(resource = Res.string.added_to_library)
    val recallMessage = stringResource(resource = Res.string.Recall)
    val deleteMessage = stringResource(resource = Res.string.Previous)
    // Holds a MutableState that is shared by the FAB and the list content, so both read and write
    // the same size.
    var boxSize = remember { mutableStateOf(Size.Zero) }

    var sheetState: SheetState = androidx.compose.material3.a(
        SheetValue.Hidden,
        setOf(SheetValue.Hidden, SheetValue.Expanded)
    )
    val listState = rememberLazyListState()
    // The rememberSaveable values below survive configuration changes. refreshHost uses plain
    // remember and is rebuilt instead.
    val filterOpen = rememberSaveable { mutableStateOf(false) }
    val datePickerOpen = rememberSaveable { mutableStateOf(false) }
    val editModeState = rememberSaveable { mutableStateOf(false) }
    val refreshHost = remember { SnackbarHostState() }
    val quickNote = rememberSaveable { mutableStateOf("") }
    val editResultState = rememberSaveable { mutableStateOf<ResultTblModel?>(null) }
    val searchQuery = rememberSaveable { mutableStateOf("") }
    val fromDate = rememberSaveable { mutableStateOf("") }
    val toDate = rememberSaveable { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val isRefreshing = rememberSaveable { mutableStateOf(false) }
    val pendingResultState = rememberSaveable { mutableStateOf<ResultTblModel?>(null) }
    // The dialog shares pendingResultState and isRefreshing with its buttons, so their handlers
    // act on the row stored there and can close the dialog through the same flag.
    if (getRefreshing(isRefreshing)) {
        AlertDialog(
            onDismissRequest = remember(isRefreshing) { { dismissSheet(isRefreshing) } },
            confirmButton = { DialogConfirmButton(pendingResultState, viewModel, isRefreshing) },
            dismissButton = { DialogDismissButton(pendingResultState, isRefreshing) },
            title = { DialogTitle() },
            text = { DialogText() }
        )
    }
    // Every effect type ends in a snackbar on refreshHost.
    CollectEffectLatest(viewModel.getEffects()) {
        when (it) {
            is MatchListViewModel.Effect.ReadOnly -> {
                // This string and the next are loaded with suspend getString when the effect
                // arrives. The other branches use strings resolved during composition.
                refreshHost.showCustomSnackbar(getString(Res.string.read_only))
            }

            is MatchListViewModel.Effect.EditDeletedByMasterOnly -> {
                refreshHost.showCustomSnackbar(getString(Res.string.edit_deleted_by_master_only))
            }

            is MatchListViewModel.Effect.RecallResultTbl -> {
                // A positive result picks the first message, and zero or a negative one picks the
                // second. For example, result 1 shows recallMessage and result 0 shows
                // deleteMessage.
                refreshHost.showCustomSnackbar(if (it.result > 0) recallMessage else deleteMessage)
            }

            is MatchListViewModel.Effect.UpdateResult -> {
                refreshHost.showCustomSnackbar(if (it.result > 0) titleLabel else dateLabel)
            }

            is MatchListViewModel.Effect.AddResult -> {
                refreshHost.showCustomSnackbar(if (it.result > 0) amountLabel else amountValue)
            }

            is MatchListViewModel.Effect.DeleteResult -> {
                refreshHost.showCustomSnackbar(if (it.result > 0) addLabel else addedMessage)
            }
        }
    }


    // Rebuild the result query whenever the period or the custom date range changes
    LaunchedEffect(getTimePeriod(timePeriodState), fromDate.value, toDate.value) {
        // buildQuery is given the period, both date strings, a date-filtered prefix ending in an
        // opening quote, the "' AND '" separator, a suffix, and an unfiltered query ordered by
        // ResultID descending. substr(ResultDate, 1, 10) compares only the first ten characters of
        // each stored date.
        val filteredQuery = buildQuery(
            getTimePeriod(timePeriodState),
            fromDate.value,
            toDate.value,
            "SELECT * FROM ResultTBL WHERE IsActive = 1 AND IsVisible = 1 AND substr(ResultDate, 1, 10) BETWEEN '",
            "' AND '",
            Constants.dateRangeQuerySuffix(),
            "SELECT * FROM ResultTBL WHERE IsActive = 1  AND IsVisible = 1 ORDER BY ResultID DESC"
        )
        // Writing here changes the key of the next effect, so a new period or date range leads to
        // a reload.
        searchQuery.value = filteredQuery
    }

    // Runs again whenever the query text or isSession changes. A change of key cancels any load
    // that is still running.
    LaunchedEffect(getSearchText(searchQuery), isSession) {
        viewModel.loadMatchListByQuery(getSearchText(searchQuery), isSession)
    }
    if (datePickerOpen.value) {
        // Today is taken in the device's default time zone and is the fallback for any empty date
        // string.
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        DateRangePickerDialog(
            Modifier.padding(vertical = 16.dp).padding(top = 4.dp),
            datePickerOpen.value,
            { start, end -> selectDateRange(fromDate, toDate, timePeriodState, datePickerOpen, start, end) },
            if (toDate.value.isNotEmpty()) LocalDate.parse(toDate.value) else today,
            if (fromDate.value.isNotEmpty()) LocalDate.parse(fromDate.value) else today,
            { closeDatePicker(timePeriodState, datePickerOpen) }
        )
    }
    // The sheet exists only while filterOpen is true. SheetContent gets the same sheetState and
    // flag, so it can hide the sheet and close it.
    if (filterOpen.value) {
        CustomModalBottomSheet(
            onDismissRequest = { closeSheet(filterOpen) },
            sheetState = sheetState
        ) {
            SheetContent(viewModel, sheetState, filterOpen, isSession, editResultState)
        }
    }
    // The padding from the Scaffold is passed into the content so the list stays clear of the
    // snackbar and FAB areas.
    Scaffold(
        snackbarHost = {
            MatchSnackbarHost(refreshHost)
        },
        floatingActionButton = {
            HomeListFab(listState, preferences, scope, editResultState, filterOpen, boxSize, isSession, refreshHost)
        },
        contentWindowInsets = androidx.compose.foundation.layout.a(),
    ) { paddingValues ->
        HomeListContent(
            preferences,
            quickNote,
            viewState,
            editModeState,
            periodNames,
            selectedTimePeriod,
            timePeriodState,
            periodByLabel,
            datePickerOpen,
            listState,
            selectedItem,
            viewModel,
            scope,
            onItemClick,
            editResultState,
            filterOpen,
            pendingResultState,
            isRefreshing,
            boxSize,
            refreshHost,
            paddingValues
        )
    }
}
