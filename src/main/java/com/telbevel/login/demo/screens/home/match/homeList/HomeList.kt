/*
 * Builds the home match list screen: it holds the filter, dialog and sheet state here and passes
 * it to the list content, FAB, filter sheet and dialogs. The stored time period is read from
 * preferences, becomes the selected period, and is written back when the user picks another. A
 * change of period or custom date range rebuilds an SQL query string, and that string makes the
 * view model load matches. The list flow, chosen by isSession, feeds the content, and one-off view
 * model effects become snackbar messages.
 */
package com.telbevel.login.demo.screens.home.match.homeList

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState
import com.cricket.data.models.RequestState
import com.cricket.util.AppText
import com.cricket.util.Constants
import com.cricket.util.DateConverters
import com.cricket.util.DateRangePickerDialog
import com.cricket.util.extensions.pxToDp
import com.telbevel.login.demo.data.TimePeriod
import com.telbevel.login.demo.data.buildQuery
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.util.CollectEffectLatest
import com.telbevel.login.demo.util.isScrollingUp
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.previous
import elbeza.composeapp.generated.resources.recall
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.team_name
import elbeza.composeapp.generated.resources.team_one
import elbeza.composeapp.generated.resources.team_two
import elbeza.composeapp.generated.resources.add
import elbeza.composeapp.generated.resources.add_label
import elbeza.composeapp.generated.resources.added_to_library
import elbeza.composeapp.generated.resources.amount_label
import elbeza.composeapp.generated.resources.amount_value
import elbeza.composeapp.generated.resources.cancel
import elbeza.composeapp.generated.resources.edit_deleted_by_master_only
import elbeza.composeapp.generated.resources.fab_label
import elbeza.composeapp.generated.resources.fab_label_filtered
import elbeza.composeapp.generated.resources.field_hint
import elbeza.composeapp.generated.resources.field_hint_pending
import elbeza.composeapp.generated.resources.form_onshkutu
import elbeza.composeapp.generated.resources.form_shortcut
import elbeza.composeapp.generated.resources.form_test
import elbeza.composeapp.generated.resources.library_list
import elbeza.composeapp.generated.resources.otp_sent
import elbeza.composeapp.generated.resources.pdf_icon
import elbeza.composeapp.generated.resources.processing_label
import elbeza.composeapp.generated.resources.readOnly
import elbeza.composeapp.generated.resources.second_label_pending
import elbeza.composeapp.generated.resources.sheet_title
import elbeza.composeapp.generated.resources.sheet_title_pending
import elbeza.composeapp.generated.resources.update
import elbeza.composeapp.generated.resources.update_label
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.compose.koinInject
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.TextButton
import elbeza.composeapp.generated.resources.commission
import elbeza.composeapp.generated.resources.test
import elbeza.composeapp.generated.resources.odi_t_twenty
import elbeza.composeapp.generated.resources.game_type_session
import androidx.compose.material3.Switch
import androidx.compose.material3.RadioButton
import com.cricket.util.AppIconButton
import com.cricket.util.DialogButtons
import com.cricket.util.FilterSearchBar
import com.cricket.util.AppTextField
import com.cricket.util.AppBottomSheet
import com.cricket.util.AppCard
import elbeza.composeapp.generated.resources.device_name
import elbeza.composeapp.generated.resources.ic_delete
import elbeza.composeapp.generated.resources.ic_edit
import elbeza.composeapp.generated.resources.delete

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
        viewModel.matchListByQueryRequestStateAll.collectAsStateWithLifecycle()
    } else {
        viewModel.matchListByQueryRequestState.collectAsStateWithLifecycle()
    }
    val titleLabel = stringResource(resource = Res.string.library_list)
    val dateLabel = stringResource(resource = Res.string.otp_sent)
    val amountLabel = stringResource(resource = Res.string.amount_value)
    val amountValue = stringResource(resource = Res.string.amount_label)
    val addLabel = stringResource(resource = Res.string.added_to_library)
    val addedMessage = stringResource(resource = Res.string.added_to_library)
    val recallMessage = stringResource(resource = Res.string.recall)
    val deleteMessage = stringResource(resource = Res.string.previous)
    // Holds a MutableState that is shared by the FAB and the list content, so both read and write
    // the same size.
    var boxSize = remember { mutableStateOf(Size.Zero) }

    var sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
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
            confirmButton = { ConfirmButton(pendingResultState, viewModel, isRefreshing) },
            dismissButton = {
                TextButton(
                    onClick = { clearSelectionAndClose(pendingResultState, isRefreshing) },
                    content = ComposableSingletons.deleteDialogActionText
                )
            },
            title = ComposableSingletons.deleteDialogTitle,
            text = ComposableSingletons.deleteDialogMessage
        )
    }
    // Every effect type ends in a snackbar on refreshHost.
    CollectEffectLatest(viewModel.effect) {
        when (it) {
            is MatchListViewModel.Effect.ReadOnly -> {
                // This string and the next are loaded with suspend getString when the effect
                // arrives. The other branches use strings resolved during composition.
                refreshHost.showCustomSnackbar(getString(Res.string.readOnly))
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
        val filteredQuery = getTimePeriod(timePeriodState).buildQuery(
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
        // The session list reads the session state, which only a query without the all flag fills.
        viewModel.loadMatchListByQuery(getSearchText(searchQuery), isSession, isAllQuery = !isSession)
    }
    if (datePickerOpen.value) {
        // Today is taken in the device's default time zone and is the fallback for any empty date
        // string.
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        DateRangePickerDialog(
            Modifier.padding(vertical = 16.dp).padding(top = 4.dp),
            datePickerOpen.value,
            { start, end -> onDateRangeSelected(fromDate, toDate, timePeriodState, datePickerOpen, start, end) },
            if (toDate.value.isNotEmpty()) LocalDate.parse(toDate.value) else today,
            if (fromDate.value.isNotEmpty()) LocalDate.parse(fromDate.value) else today,
            { selectCustomPeriod(timePeriodState, datePickerOpen) }
        )
    }
    // The sheet exists only while filterOpen is true. MatchFilterSheet gets the same sheetState and
    // flag, so it can hide the sheet and close it.
    if (filterOpen.value) {
        AppBottomSheet(
            onDismiss = { dismissFilterSheet(filterOpen) },
            sheetState = sheetState
        ) {
            MatchFilterSheet(viewModel, sheetState, filterOpen, isSession, editResultState)
        }
    }
    // The padding from the Scaffold is passed into the content so the list stays clear of the
    // snackbar and FAB areas.
    Scaffold(
        snackbarHost = {
            MatchSnackbarHost(refreshHost)
        },
        floatingActionButton = {
            HomeListFloatingButton(listState, preferences, scope, editResultState, filterOpen, boxSize, isSession, refreshHost)
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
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

/*
 * A composable unwraps loaded match results, then hands them with the query, preferences and a
 * remembered cache to the filtering closure inside a produced state. Callers get an empty list
 * until the first pass finishes.
 */
// Filters and sorts the results for the search query and preferences off the main thread,
// recomputing whenever the list, the query or the preferences change.
@Composable
fun rememberFilteredResultList(
    searchQuery: String,
    resultList: RequestState<List<ResultTblModel>>,
    preferences: Preferences
): ImmutableList<ResultTblModel> {

    // A missing payload becomes an empty list, and list equality is by content, so a fresh copy
    // each recomposition does not restart the producer.
    val immuteableResultList = (resultList.getSuccessDataOrNull() ?: emptyList()).toImmutableList()

    // Remembered, so it survives recompositions and is reused by every filtering pass. Writes to
    // it never trigger recomposition.
    val filteredTeamCache  = remember { mutableMapOf<String, String>() }
    // A change to any key cancels the running pass and starts a new one.
    val filteredResults by produceState<ImmutableList<ResultTblModel>>(
        initialValue = persistentListOf(),
        immuteableResultList,
        searchQuery,
        preferences
    ) {
        // The assignment to value runs back in the producer's coroutine after the background work
        // returns.
        value = withContext(
            Dispatchers.Default,
            HomeListRememberFilteredResultListFilteredResultsClosure2x1x1(
                immuteableResultList,
                searchQuery,
                filteredTeamCache,
                preferences
            )
        )
    }
    return filteredResults
}

/*
 * Builds the body of a bottom sheet for one match result. It seeds editable team, game-id and
 * commission state from the result, starts loading that result's transactions, and moves focus to
 * the first team field. All state holders, focus requesters and the collected transaction flow
 * then go to the lowercase gameBottomSheetContent, which draws the fields inside an animated card.
 */
// Body of the game bottom sheet: sets up the team, flag, game id and commission states,
// loads the transactions, and lays out a card that hosts the sheet's inner content.
@ExperimentalMaterial3Api
@Composable
fun GameBottomSheetContent(
    result: ResultTblModel?,
    viewModel: MatchListViewModel = koinViewModel(),
    preferences: Preferences = koinInject(),
    sheetState: SheetState,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    onDismiss: () -> Unit,
    isSession: Boolean,
    mergeSessionInMatch: Boolean = true
) {
    // Team names fall back to an empty string when result is null; remember has no key, so these
    // hold their first values even if a different result is passed on recomposition.
    val team1 = remember { mutableStateOf(result?.team1 ?: "") }
    val isTeam1 = remember { mutableStateOf(false) }
    val team2 = remember { mutableStateOf(result?.team2 ?: "") }
    val isTeam2 = remember { mutableStateOf(false) }
    // With no result, gameId and isCommission both start at 1.
    val gameId = remember { mutableStateOf(result?.gameId ?: 1) }
    val isCommission = remember { mutableStateOf(result?.isCommission ?: 1) }
    // Keyed on Unit, this runs once per entry into composition; a null result still triggers a
    // load, using an empty id.
    LaunchedEffect(Unit) {
        viewModel.loadTransactionList(result?.resultId ?: "")
    }
    // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes
    // this sheet.
    val transactions = viewModel.transactions.collectAsStateWithLifecycle()
    val focusRequesterTeam1 = remember { FocusRequester() }
    val focusRequesterTeam2 = remember { FocusRequester() }
    val focusCommission = remember { FocusRequester() }

    val commissionFocusRequester = remember { FocusRequester() }

    // Focus is requested 180 ms after first composition, so the inner content must already have
    // attached focusRequesterTeam1 to a field; requestFocus on an unattached requester throws.
    LaunchedEffect(Unit) {
        delay(180)
        focusRequesterTeam1.requestFocus()
    }

    Box(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The no-bounce, medium-stiffness spring animates the card's size whenever the inner
        // content grows or shrinks.
        AppCard(
            Modifier.animateContentSize(
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = Spring.StiffnessMedium
                )
            ),
            RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            )
        ) {
            // Arguments are positional and must match the callee's order; state holders are passed
            // instead of values so the callee can write them, and this is the CardView content
            // scope.
            gameBottomSheetContent(
                mergeSessionInMatch,
                isSession,
                focusRequesterTeam1,
                focusRequesterTeam2,
                coroutineScope,
                sheetState,
                onDismiss,
                preferences,
                viewModel,
                result,
                focusCommission,
                commissionFocusRequester,
                team1,
                isTeam1,
                team2,
                isTeam2,
                transactions,
                gameId,
                isCommission
            )
        }
    }
}

/*
 * Shows one saved match result as a bordered, clickable card, and provides small helpers that
 * create, read and write Compose state for the result list. The public ResultItemSection builds
 * the card title from both team names. It fills the details slot with ResultItemDetails and the
 * footer with the private ResultItemSection overload, which shows the device name with edit and
 * delete buttons. Every click goes straight back to a lambda the caller supplied. The helper
 * functions keep no state of their own: callers create MutableState objects and pass them in.
 * Deleting uses a pending-result pattern: a result is parked in a MutableState, and ConfirmButton
 * hands it to MatchListViewModel.deleteMatch, then clears the pending result and the refreshing
 * flag.
 */
/**
 * The caller owns the selection flag and all callbacks, so the only state kept here is the
 * animated border colour. The passed modifier gets a 1dp border drawn in the same shape as the
 * card, so the outline follows the card's corners.
 */
@Composable
fun ResultItemSection(
    result: ResultTblModel,
    deviceName: String,
    modifier: Modifier,
    shape: Shape,
    backgroundColor: Color,
    onPdfClick: () -> Unit,
    onClick: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    isSelected: Boolean
) {
    // Selection changes only the border colour; the background is always the caller's
    // backgroundColor.
    val selectedColor = if (isSelected) {
        MaterialTheme.colorScheme.primary
    } else {
        Color.Transparent
    }

    // animateColorAsState fades between the two colours across recompositions instead of switching
    // at once when isSelected flips; the empty label only affects tooling.
    val borderColor by animateColorAsState(selectedColor, label = "")

    // The extraContent call resolves to the private four-parameter ResultItemSection overload
    // rather than recursing, because this overload's other parameters have no defaults and the
    // named arguments fit only the private one.
    AppCard(
        modifier = modifier
            .border(1.dp, borderColor, shape),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        onClick = onClick,
        contentPadding = PaddingValues(10.dp),
        header = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AppText(
                    text = buildString {
                        append(result.team1 ?: "")
                        // Example: team1 A and team2 B give "A Vs B", but when gameId is 3 the
                        // separator is a single space and the title reads "A B".
                        append(if (result.gameId != 3) " Vs " else " ")
                        append(result.team2 ?: "")
                    },
                    modifier = Modifier.weight(1f),
                    fontWeight = FontWeight.Bold
                )
                ResultItemActionButton(onClick = onPdfClick)
            }
        },
        footer = {
            ResultItemSection(
                deviceName = deviceName,
                result = result,
                onEditClick = onEditClick,
                onDeleteClick = onDeleteClick
            )
        }
    ) {
        ResultItemDetails(result)
    }
}


/**
 * Footer row in which the device name takes the remaining width through weight(1f), pushing the
 * edit and delete icons to the end with 16dp between them. It holds no state; both buttons only
 * call the lambdas passed down from the public card.
 */
@Composable
private fun ResultItemSection(
    deviceName: String,
    result: ResultTblModel,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,

    ) {

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            AppText(
                text = stringResource(Res.string.device_name, deviceName),
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),

                color = MaterialTheme.colorScheme.onSurface
            )

            AppIconButton(onClick = onEditClick) {
                Icon(painterResource(Res.drawable.ic_edit), contentDescription = "Edit")
            }

            Spacer(modifier = Modifier.width(16.dp))

            AppIconButton(onClick = onDeleteClick) {
                Icon(painterResource(Res.drawable.ic_delete), contentDescription = "delete")
            }
        }
    )

}

/**
 * These accessors read or write .value directly. When a read happens during composition, Compose
 * tracks it, so that composable recomposes when the value changes.
 */
private fun getDeviceName(
    it: androidx.compose.runtime.State<String>
): String = it.value

private fun getSelected(
    state: androidx.compose.runtime.State<Boolean>
): Boolean {
    return state.value
}

private fun getPeriodName(
    state: androidx.compose.runtime.State<String?>
): String? {
    return state.value
}

// Falls back to THIS_MONTH when the stored name matches no period
private fun createTimePeriodState(period: androidx.compose.runtime.State<String?>): MutableState<TimePeriod> {
    // The period name is read only once, when the state is built, so later changes to the source
    // State do not update the returned MutableState. Matching uses the exact, case-sensitive enum
    // name.
    return mutableStateOf(
        TimePeriod.entries
            .find { it.name == getPeriodName(period) }
            ?: TimePeriod.THIS_MONTH
    )
}

private fun getTimePeriod(
    state: MutableState<TimePeriod>
): TimePeriod {
    return state.value
}

/**
 * Writing a new value recomposes the readers. Writing an equal value does nothing, because
 * mutableStateOf compares values structurally by default.
 */
private fun setTimePeriod(
    state: MutableState<TimePeriod>,
    value: TimePeriod
) {
    state.value = value
}

/**
 * Each create helper returns a new state object. If one is called directly in a composable body,
 * it must be wrapped in remember, or it resets to its initial value on every recomposition.
 */
private fun createExpandedState(): MutableState<Boolean> =
    mutableStateOf(false)

private fun createVisibleState(): MutableState<Boolean> =
    mutableStateOf(false)

private fun getResultState(
    state: androidx.compose.runtime.State<RequestState<List<ResultTblModel>>>
): RequestState<List<ResultTblModel>> {
    return state.value
}

private fun createEditModeState(): MutableState<Boolean> =
    mutableStateOf(false)

private fun createEmptyStringState(): MutableState<String> =
    mutableStateOf("")

/**
 * null means no result is held; the getters and setters below pass null through unchanged.
 */
private fun createNullResultState(): MutableState<ResultTblModel?> =
    mutableStateOf<ResultTblModel?>(null)

private fun getSize(
    state: MutableState<Size>
): Size {
    return state.value
}

private fun setSize(
    state: MutableState<Size>,
    value: Size
) {
    state.value = value
}

private fun getExpanded(
    state: MutableState<Boolean>
): Boolean {
    return state.value
}

private fun setExpanded(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

private fun getConfirmVisible(
    state: MutableState<Boolean>
): Boolean {
    return state.value
}

internal fun setConfirmVisible(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

private fun getEditMode(
    state: MutableState<Boolean>
): Boolean {
    return state.value
}

private fun setEditMode(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

private fun getSearchText(
    state: MutableState<String>
): String {
    return state.value
}

private fun setSearchText(
    state: MutableState<String>,
    value: String
) {
    state.value = value
}

private fun getSelectedResult(
    state: MutableState<ResultTblModel?>
): ResultTblModel? {
    return state.value
}

internal fun setSelectedResult(
    state: MutableState<ResultTblModel?>,
    value: ResultTblModel?
) {
    state.value = value
}

private fun getDateFilter(
    state: MutableState<String>
): String {
    return state.value
}

private fun setDateFilter(
    state: MutableState<String>,
    value: String
) {
    state.value = value
}

private fun getTeamFilter(
    state: MutableState<String>
): String {
    return state.value
}

private fun setTeamFilter(
    state: MutableState<String>,
    value: String
) {
    state.value = value
}

private fun getNameFilter(
    state: MutableState<String>
): String {
    return state.value
}

private fun setNameFilter(
    state: MutableState<String>,
    value: String
) {
    state.value = value
}

private fun getRefreshing(
    state: MutableState<Boolean>
): Boolean {
    return state.value
}

private fun setRefreshing(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

private fun getPendingResult(
    state: MutableState<ResultTblModel?>
): ResultTblModel? {
    return state.value
}

internal fun setPendingResult(
    state: MutableState<ResultTblModel?>,
    value: ResultTblModel?
) {
    state.value = value
}

/**
 * The list is returned as is. Its ImmutableList type lets Compose treat it as stable when it is
 * passed on to list composables.
 */
private fun getFilteredResults(
    state: androidx.compose.runtime.State<ImmutableList<ResultTblModel>>
): ImmutableList<ResultTblModel> {
    return state.value
}

private fun getQuery(
    state: MutableState<String>
): String {
    return state.value
}

private fun setQuery(
    state: MutableState<String>,
    value: String
) {
    state.value = value
}

private fun createInitialStringState(): MutableState<String> =
    mutableStateOf("")

private fun getSheetVisible(
    state: MutableState<Boolean>
): Boolean {
    return state.value
}

internal fun setSheetVisible(
    state: MutableState<Boolean>,
    value: Boolean
) {
    state.value = value
}

private fun getTitle(
    state: MutableState<String>
): String {
    return state.value
}

private fun setTitle(
    state: MutableState<String>,
    value: String
) {
    state.value = value
}

private fun getEnabled(
    state: MutableState<Boolean>
): Boolean {
    return state.value
}

private fun setEnabled(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getPageIndex(
    state: MutableState<Int>
): Int {
    return state.value
}

private fun setPageIndex(
    state: MutableState<Int>,
    value: Int
) {
    state.value = value
}

private fun createSearchState(): MutableState<String> =
    mutableStateOf("")

private fun getPageCount(
    state: MutableState<Int>
): Int {
    return state.value
}

private fun setPageCount(
    state: MutableState<Int>,
    value: Int
) {
    state.value = value
}

private fun getTransactions(
    state: androidx.compose.runtime.State<List<TransactionTblModel>>
): List<TransactionTblModel> {
    return state.value
}

private fun getColor(
    state: androidx.compose.runtime.State<Color>
): Color {
    return state.value
}

private fun createTitleState(): MutableState<String> =
    mutableStateOf("")

private fun createRefreshingState(): MutableState<Boolean> =
    mutableStateOf(false)

private fun createPendingResultState(): MutableState<ResultTblModel?> =
    mutableStateOf<ResultTblModel?>(null)

/**
 * Clears only the refreshing flag. Any pending result stays set, so a later confirm still acts on
 * it.
 */
private fun dismissSheet(refreshing: MutableState<Boolean>) {
    refreshing.value = false
}

/**
 * Resets both parts of the delete flow, leaving nothing pending and the flag false. This is the
 * same end state onDeleteResult reaches after it deletes.
 */
private fun clearSelectionAndClose(
    pendingResult: MutableState<ResultTblModel?>,
    refreshing: MutableState<Boolean>
) {
    pendingResult.value = null
    refreshing.value = false
}

/**
 * remember, keyed on the three arguments, keeps the same click lambda across recompositions and
 * builds a new one only when one of these objects changes.
 */
@Composable
private fun ConfirmButton(
    pendingResult: MutableState<ResultTblModel?>,
    viewModel: MatchListViewModel,
    refreshing: MutableState<Boolean>
) {

    // The remembered lambda is the first argument; the trailing lambda supplies the button's text
    // content.
    TextButton(
        remember(pendingResult, viewModel, refreshing) {
            {
                onDeleteResult(pendingResult, viewModel, refreshing)
            }
        }
    ) {
        // The label comes from the delete string resource.
        Text(text = stringResource(Res.string.delete))
    }
}

/**
 * Reads pendingResult at click time, not at composition time, so it acts on whatever result was
 * parked most recently. Example: with result X pending, it calls deleteMatch(X), then sets
 * refreshing to false and pending to null. With nothing pending, no delete is made, but both
 * states are still reset, so a repeated click does nothing.
 */
private fun onDeleteResult(
    pendingResult: MutableState<ResultTblModel?>,
    viewModel: MatchListViewModel,
    refreshing: MutableState<Boolean>
) {
    pendingResult.value?.let {
        viewModel.deleteMatch(it)
    }
    // Both resets run whether or not a delete happened, so the confirm always ends the flow.
    refreshing.value = false
    pendingResult.value = null
}

/*
 * Helpers and small composables for the match home list that read and write MutableState holders
 * passed in by the caller, so whichever screen creates those holders owns all the state. Period,
 * date range and search choices go through setter helpers into those holders, while the floating
 * button, snackbar host and filter sheet wrap Material3 components. Rows are added to a lazy list
 * by addMatchItems, keyed by result id, and each row's callbacks either open the filter sheet or
 * start a date update. Refresh work runs in a coroutine launched on the caller's scope, not inside
 * the click handler itself.
 */
private const val EMPTY_VALUE = ""

@Composable
private fun RangeResetButton(
    selectedRange: MutableState<TimePeriod>,
    confirmRangeVisible: MutableState<Boolean>
) {
    // A click only hides the confirm step; the range choice stays as it is.
    Button(
        onClick = { dismissDatePicker(confirmRangeVisible) },
        content = ComposableSingletons.deleteDialogActionText
    )
}

private fun onDateRangeSelected(
    teamFilter: MutableState<String>,
    nameFilter: MutableState<String>,
    selectedRange: MutableState<TimePeriod>,
    confirmRangeVisible: MutableState<Boolean>,
    startDate: LocalDate,
    endDate: LocalDate
) {
    // LocalDate.toString gives ISO-8601 text (year-month-day), so the start date's text goes into
    // teamFilter and the end date's text goes into nameFilter. The period is then pinned to CUSTOM
    // and the confirm step is hidden.
    val startDateStr = startDate.toString()
    val endDateStr = endDate.toString()
    setTeamFilter(teamFilter, startDateStr)
    setNameFilter(nameFilter, endDateStr)
    setTimePeriod(selectedRange, TimePeriod.CUSTOM)
    setConfirmVisible(confirmRangeVisible, false)
}

private fun selectCustomPeriod(
    selectedRange: MutableState<TimePeriod>,
    confirmRangeVisible: MutableState<Boolean>
) {
    // Unlike selectTimePeriod, which shows the confirm step for CUSTOM, this path sets CUSTOM and
    // hides the confirm step at once.
    setTimePeriod(selectedRange, TimePeriod.CUSTOM)
    setConfirmVisible(confirmRangeVisible, false)
}

private fun dismissDatePicker(showDatePicker: MutableState<Boolean>) {
    setExpanded(showDatePicker, false)
}

private fun dismissFilterSheet(showFilterSheet: MutableState<Boolean>) {
    setExpanded(showFilterSheet, false)
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun MatchFilterSheet(
    viewModel: MatchListViewModel,
    sheetState: SheetState,
    showFilterSheet: MutableState<Boolean>,
    isSession: Boolean,
    selectedResult: MutableState<ResultTblModel?>
) {
    // The sheet is built from the current value of selectedResult, and the sheet's dismiss only
    // closes it by clearing showFilterSheet.
    GameBottomSheetContent(
        result = getSelectedResult(selectedResult),
        viewModel = viewModel,
        sheetState = sheetState,
        onDismiss = {
            dismissFilterSheet(showFilterSheet)
        },
        isSession = isSession,
        // The session list keeps its sessions apart from the matches
        mergeSessionInMatch = !isSession
    )
}

@Composable
private fun MatchSnackbarHost(
    snackbarHostState: SnackbarHostState
) {
    // canFocus = false keeps the snackbar host out of keyboard and D-pad focus traversal.
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier.focusProperties { canFocus = false }
    )
}

private fun updateSizeFromLayout(
    fabSize: MutableState<Size>,
    coordinates: LayoutCoordinates
) {
    // coordinates.size is an integer pixel size, and toSize turns it into a float Size: a 180 by
    // 56 pixel button is stored as Size(180f, 56f). This runs after every layout pass that places
    // the button.
    setSize(fabSize, coordinates.size.toSize())
}

@Composable
private fun EmptyStateText(isFilterApplied: Boolean) {
    // The label changes with the filter flag: fab_label when no filter is applied,
    // fab_label_filtered when one is.
    val emptyMessage = if (!isFilterApplied) {
        stringResource(Res.string.fab_label)
    } else {
        stringResource(Res.string.fab_label_filtered)
    }
    AppText(
        text = emptyMessage
    )
}

private fun launchRefresh(
    coroutineScope: CoroutineScope,
    appPreferences: Preferences,
    snackbarHostState: SnackbarHostState,
    isRefreshing: MutableState<ResultTblModel?>,
    showCleaner: MutableState<Boolean>
) {
    // launch returns at once, so the click handler does not block, and the paid check is
    // cancelled together with coroutineScope.
    coroutineScope.launch(
        block = HomeListHomeListClosure13x4x1x1(appPreferences, snackbarHostState, isRefreshing, showCleaner)
    )
}

@Composable
private fun HomeListFloatingButton(
    listState: LazyListState,
    appPreferences: Preferences,
    coroutineScope: CoroutineScope,
    isRefreshing: MutableState<ResultTblModel?>,
    showCleaner: MutableState<Boolean>,
    fabSize: MutableState<Size>,
    isFilterApplied: Boolean,
    snackbarHostState: SnackbarHostState
) {
    // The button shows its text only while isScrollingUp reports upward scrolling on listState,
    // and collapses to the icon otherwise.
    val showFabText = listState.isScrollingUp()
    ExtendedFloatingActionButton(
        modifier = Modifier
            .focusProperties { canFocus = false }
            .onGloballyPositioned { coordinates ->
                updateSizeFromLayout(fabSize, coordinates)
            },
        expanded = showFabText,
        onClick = {
            launchRefresh(coroutineScope, appPreferences, snackbarHostState, isRefreshing, showCleaner)
        },
        icon = ComposableSingletons.addIcon,
        text = {
            EmptyStateText(isFilterApplied)
        }
    )
}

private fun selectTimePeriod(
    periodMap: Map<String, TimePeriod>,
    selectedRange: MutableState<TimePeriod>,
    confirmRangeVisible: MutableState<Boolean>,
    selected: String
) {
    // selected must be a key of periodMap, because !! throws a NullPointerException for a missing
    // key before any state is changed.
    val period = periodMap[selected]!!
    setTimePeriod(selectedRange, period)
    // The confirm step appears only when the period just stored reads back as CUSTOM, and any
    // other period hides it.
    setConfirmVisible(confirmRangeVisible, getTimePeriod(selectedRange) == TimePeriod.CUSTOM)
}

private fun setDatePickerVisible(
    showDatePicker: MutableState<Boolean>,
    show: Boolean
) {
    setEditMode(showDatePicker, show)
}

private fun updateSearchText(
    searchText: MutableState<String>,
    newText: String
) {
    setSearchText(searchText, newText)
}

private fun clearSearchText(
    searchText: MutableState<String>
) {
    setSearchText(searchText, EMPTY_VALUE)
}

// True when a search query is entered but no match is left
private fun hasEmptyResultsWithQuery(
    matchList: ImmutableList<ResultTblModel>,
    searchText: MutableState<String>
): Boolean {
    return matchList.isEmpty() && (getSearchText(searchText)).isNotEmpty()
}

private fun resultKey(result: ResultTblModel): Any {
    // This id is the lazy list key, and Compose requires keys to be unique within one list, so two
    // results with the same resultId would make the list fail.
    return result.resultId
}

private fun LazyListScope.addMatchItems(
    matchList: ImmutableList<ResultTblModel>,
    appPreferences: Preferences,
    selectedResult: ResultTblModel?,
    viewModel: MatchListViewModel,
    coroutineScope: CoroutineScope,
    onClick: (ResultTblModel) -> Unit,
    showFilterSheet: MutableState<ResultTblModel?>,
    teamFilter: MutableState<Boolean>,
    selectedRange: MutableState<ResultTblModel?>,
    confirmRangeVisible: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState
) {
    // Stable keys let animateItem animate rows that move, appear or disappear. A card's edit
    // parks it in showFilterSheet and opens the sheet; its delete parks it in selectedRange and
    // opens the confirm dialog.
    items(
        count = matchList.size,
        key = { index ->
            resultKey(matchList[index])
        },
    ) { index ->
        HomeListHomeListLambdaInlinedItemsDefaultClosure54x0x6x0x0x0x4(
            matchList,
            appPreferences,
            selectedResult,
            viewModel,
            coroutineScope,
            onClick,
            showFilterSheet,
            teamFilter,
            selectedRange,
            confirmRangeVisible,
            snackbarHostState
        ).invoke(this, index)
    }
}

/*
 * Renders the match results as a scrolling lazy column with a thin vertical scrollbar laid over
 * its right edge. The column and the scrollbar share one LazyListState, so the scrollbar always
 * reflects the list's scroll position. The list's item content is built by addMatchItems from the
 * results and the shared dialog and picker flags, and is kept across recompositions until one of
 * its inputs changes. The bottom padding grows with the measured height in calculatedHeight, so
 * the last items can scroll clear of whatever covers the bottom of the screen.
 */
// Lays out the match list in a lazy column with a vertical scrollbar beside it.
// The bottom content padding leaves room for the measured height of the overlay below the list.
@Composable
private fun HomeListWithScrollbar(
    listState: LazyListState,
    preferences: Preferences,
    result: ImmutableList<ResultTblModel>,
    deletedMatchModel: ResultTblModel?,
    viewModel: MatchListViewModel,
    coroutineScope: CoroutineScope,
    onItemClick: (ResultTblModel) -> Unit,
    showDatePicker: MutableState<ResultTblModel?>,
    addMatchList: MutableState<Boolean>,
    updateMatchTag: MutableState<ResultTblModel?>,
    openBottomDialog: MutableState<Boolean>,
    calculatedHeight: MutableState<Size>,
    snackbarHostState: SnackbarHostState,
    list: List<ResultTblModel>
) {
    // Derived from the same listState the LazyColumn uses, so the thumb's size and offset follow
    // the column's scrolling.
    val adapter = rememberScrollbarState(listState)

    Box(
        modifier = Modifier.padding(end = 5.dp)
    ) {
        // calculatedHeight is held in pixels, while content padding needs dp; it is converted here
        // so it can be added to the fixed 20.dp margin below.
        val bottomPadding = calculatedHeight.value.height.pxToDp()

        // The builder lambda is cached and only rebuilt when one of these keys changes, so
        // recompositions caused by scrolling or padding changes reuse the same item content.
        val itemsContent = remember(
            result,
            preferences,
            deletedMatchModel,
            viewModel,
            coroutineScope,
            onItemClick,
            showDatePicker,
            addMatchList,
            updateMatchTag,
            openBottomDialog
        ) {
            // This lambda will be re-evaluated only when these parameters change
            { lazyListScope: LazyListScope ->
                lazyListScope.addMatchItems(
                    result,
                    preferences,
                    deletedMatchModel,
                    viewModel,
                    coroutineScope,
                    onItemClick,
                    showDatePicker,
                    addMatchList,
                    updateMatchTag,
                    openBottomDialog,
                    snackbarHostState
                )
            }
        }

        // animateContentSize animates the column's size when items are added or removed, and
        // spacedBy puts 6.dp between items, stacked from the top.
        LazyColumn(
            modifier = Modifier
                .animateContentSize()
                .fillMaxSize()
                .padding(horizontal = 12.dp),
            state = listState,
            contentPadding = PaddingValues(
                bottom = bottomPadding + 20.dp
            ),
            verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Passing this LazyListScope lets addMatchItems declare its items directly inside this
            // column.
            itemsContent(this)
        }

        // Aligned to the top end of the Box, which has 5.dp end padding, so the 6.dp-wide bar sits
        // over the list's right edge instead of taking layout space.
        UnstyledVerticalScrollbar(
            adapter,
            Modifier
                .align(Alignment.TopEnd)
                .width(6.dp)
        ) {
            // Draws the bar's movable indicator; without it only the empty track is shown.
            ComposableSingletons.scrollbarThumb(this)
        }
    }
}

/*
 * Draws the home match list: a searchable team dropdown above a result list, with a notice when
 * the search matches nothing. HomeListContent derives one filtered query from the search text and
 * the database request state, then gives it to both the no-result check and HomeListWithScrollbar.
 * Typing and filter picks are written back through the MutableState parameters, so each edit
 * recomposes the screen and recomputes the query. The private helpers capitalize words, pick the
 * game sheet's action label and advance a page counter.
 */
/**
 * Holds no state of its own. Every value it changes belongs to the caller through the MutableState
 * parameters, so the caller must keep those states alive across recompositions.
 */
@Composable
fun HomeListContent(
    preferences: Preferences,
    searchText: MutableState<String>,
    dbSelect: State<RequestState<List<ResultTblModel>>>,
    isClickableItem: MutableState<Boolean>,
    teamItems: PersistentList<String>,
    teamFilter: String,
    heading: MutableState<TimePeriod>,
    locationList: Map<String, TimePeriod>,
    deletePerson: MutableState<Boolean>,
    listState: LazyListState,
    selectedResult: ResultTblModel?,
    viewModel: MatchListViewModel,
    scope: CoroutineScope,
    onSelectResult: (ResultTblModel) -> Unit,
    bottomGameSheetState: MutableState<ResultTblModel?>,
    isShowingDatePickerDialog: MutableState<Boolean>,
    isInHome: MutableState<ResultTblModel?>,
    homeTeamFilter: MutableState<Boolean>,
    topAppBarContentColor: MutableState<Size>,
    snackbarHostState: SnackbarHostState,
    padding: PaddingValues
) {
    // Recomputed on every recomposition from the current text, request state and preferences. The
    // same value feeds both the no-result check and the list, so the two never disagree.
    val searchQuery = rememberFilteredResultList(searchText.value, dbSelect.value, preferences)
    Column(
        modifier = Modifier.animateContentSize()
    ) {
        // Arguments are positional: the clickable flag and its setter, the team items and active
        // filter, and a selection handler routed to selectTimePeriod with the location map, heading
        // and deletePerson. Then come the search text, its setter and a clear action.
        FilterSearchBar(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .animateContentSize(),
            isClickableItem.value,
            { isClickableItem.value = it },
            teamItems,
            teamFilter,
            { selectTimePeriod(locationList, heading, deletePerson, it) },
            searchText.value,
            { searchText.value = it },
            { clearSearchText(searchText) }
        )

        // Keyed on both the query and the text, so a fresh derived state is built whenever either
        // changes instead of reading stale captured values.
        val showNoResult by remember(searchQuery, searchText.value) {
            derivedStateOf { hasEmptyResultsWithQuery(searchQuery, searchText) }
        }

        // Show empty state if no items found
        if (showNoResult) {
            AppText(
                text = "There is no item found that start with \"${searchText.value}\"",
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The three lambdas are a spinner, the list built from the delivered results, and an empty
        // block. In that last case only the dropdown and spacer remain on screen.
        dbSelect.value.DisplayResult(
            { CircularProgressIndicator() },
            { results ->
                HomeListWithScrollbar(
                    listState,
                    preferences,
                    searchQuery,
                    selectedResult,
                    viewModel,
                    scope,
                    onSelectResult,
                    bottomGameSheetState,
                    isShowingDatePickerDialog,
                    isInHome,
                    homeTeamFilter,
                    topAppBarContentColor,
                    snackbarHostState,
                    results
                )
            },
            {}
        )
    }
}

private fun linkFocusRequester(requester: FocusRequester, properties: FocusProperties) {
    properties.next = requester
    properties.down = requester
}

// Capitalizes the first letter of every space-separated word.
private fun setCapitalizedText(state: MutableState<String>, text: String) {
    // Splits on single spaces only, so a double space yields an empty word that is kept and the
    // spacing survives. For example, "mumbai  indians" becomes "Mumbai  Indians", and characters
    // that are not lower case pass through unchanged.
    state.value = text.split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
    }
}

// Capitalizes the first letter of every space-separated word.
private fun setCapitalizedWords(state: MutableState<String>, text: String) {
    // Produces the same output as setCapitalizedText for the same input; for example, "rohit
    // sharma" becomes "Rohit Sharma".
    state.value = text.split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
    }
}

@Composable
private fun GameSheetActionLabel(isProcessing: Boolean, isEditMode: Boolean) {
    // Processing takes priority over the edit flag, so isProcessing true shows the processing text
    // even in edit mode. Otherwise isEditMode false gives add and true gives update.
    val label = when {
        isProcessing -> stringResource(Res.string.processing_label)
        !isEditMode -> stringResource(Res.string.add_label)
        else -> stringResource(Res.string.update_label)
    }
    AppText(
        text = label,
        color = Color.Black,
        style = MaterialTheme.typography.labelLarge
    )
}

/**
 * Advances from the given current value, not from page.value. With current 3 and an empty list,
 * page becomes 4, while a non-empty list leaves page untouched.
 */
private fun loadNextPageIfEmpty(transactions: State<List<*>>, page: MutableState<Int>, current: Int) {
    if (transactions.value.isEmpty()) {
        page.value = current + 1
    }
}

/*
 * Builds the body of a bottom sheet for adding or updating a game: a heading, two labelled text
 * fields, an optional selector card, a switch card and a cancel/submit button row. The caller owns
 * every piece of state and passes it in as MutableState or State holders, so the sheet only reads
 * and hands them on. Labels and hints are chosen from isEditMode and isPending. Submitting passes
 * all the holders to scope.submitForm, and cancelling goes through scope.hideSheetThen; both are
 * given sheetState and onDismiss.
 */
// Content of the game bottom sheet: the scrollable column with its heading, the two input
// fields, the option cards and the cancel and submit buttons.
@Composable
private fun gameBottomSheetContent(
    isEditMode: Boolean, isPending: Boolean,
    homeFocusRequester: FocusRequester, awayFocusRequester: FocusRequester,
    scope: CoroutineScope, sheetState: SheetState, onDismiss: () -> Unit,
    preferences: Preferences, viewModel: MatchListViewModel,
    selectedResult: ResultTblModel?, firstButtonFocusRequester: FocusRequester,
    secondButtonFocusRequester: FocusRequester,
    homeQuery: MutableState<String>, showHomeSuggestions: MutableState<Boolean>,
    scheduledTitle: MutableState<String>, scheduledEnabled: MutableState<Boolean>,
    currentPeriodName: State<List<TransactionTblModel>>, showPeriodDropdown: MutableState<Int>,
    switchChecked: MutableState<Int>,
) {
    // verticalScroll comes before padding, so the 10dp inset scrolls with the content. The spring
    // on animateContentSize has no bounce and medium stiffness, and it smooths height changes such
    // as the selector card appearing or disappearing.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(10.dp)
            .animateContentSize(spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMedium)),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The pending heading appears only when isPending is true and isEditMode is false. For
        // example, editing a pending game (true, true) still shows sheet_title.
        AppText(if (isEditMode) stringResource(Res.string.sheet_title) else if (!isPending) stringResource(Res.string.sheet_title) else stringResource(Res.string.sheet_title_pending))

        // The first field's label is TeamName for a new pending game or a chosen session (game type
        // 3); every other combination uses TeamOne. The focusProperties block hands awayFocusRequester and the receiver to
        // linkFocusRequester. Because remember has no keys, this block and the onValueChange lambda
        // keep the requester and homeQuery holder they captured on first composition.
        AppTextField(
            value = getQuery(homeQuery),
            onValueChange = remember { { v: String -> setCapitalizedText(homeQuery, v) } },
            modifier = Modifier.fillMaxWidth().then(Modifier.focusRequester(homeFocusRequester)
                .focusProperties(remember<FocusProperties.() -> Unit> { { linkFocusRequester(awayFocusRequester, this) } })),
            label = { AppText(if (isEditMode && showPeriodDropdown.value != 3) stringResource(Res.string.team_one)
            else if (isPending || showPeriodDropdown.value == 3) stringResource(Res.string.team_name) else stringResource(Res.string.team_one)) },
            placeholder = { AppText(stringResource(Res.string.field_hint)) },
            trailingIcon = { Text(text = "vs", style = MaterialTheme.typography.bodyLarge) },
            isError = getSheetVisible(showHomeSuggestions),
            singleLine = true,
        )

        // Unlike the first field, the label and hint here depend on isPending (or a chosen session)
        // alone. So editing a
        // pending game (isEditMode=true, isPending=true) shows TeamOne above but
        // second_label_pending and field_hint_pending here.
        AppTextField(
            value = getTitle(scheduledTitle),
            onValueChange = remember { { v: String -> setCapitalizedWords(scheduledTitle, v) } },
            modifier = Modifier.fillMaxWidth().then(Modifier.focusRequester(awayFocusRequester)),
            label = { AppText(if (isPending || showPeriodDropdown.value == 3) stringResource(Res.string.second_label_pending) else stringResource(Res.string.team_two)) },
            placeholder = { AppText(if (!isPending && showPeriodDropdown.value != 3) stringResource(Res.string.field_hint) else stringResource(Res.string.field_hint_pending)) },
            trailingIcon = ComposableSingletons.enterTeamNameText,
            isError = getEnabled(scheduledEnabled),
            singleLine = true,
        )

        // The selector card is left out for pending games unless they are being edited.
        if (!(isPending && !isEditMode)) {
            // SelectorRow gets currentPeriodName as read-only State and showPeriodDropdown as a
            // mutable holder. It also gets isEditMode, which is always true here whenever
            // isPending is true.
            AppCard(
                modifier = Modifier.animateContentSize(),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                content = {
                    SelectorRow(isEditMode, currentPeriodName, showPeriodDropdown)
                },
            )
        }

        // This card is shown in every mode. SwitchRow receives firstButtonFocusRequester, the same
        // requester the cancel button below is given, so both refer to one focus target.
        AppCard(
            modifier = Modifier.animateContentSize(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            content = { SwitchRow(switchChecked, firstButtonFocusRequester) },
        )

        // Together with the column's 10dp spacing on both sides, this spacer leaves a 22dp gap
        // between the last card and the buttons.
        Spacer(Modifier.height(2.dp))

        // Each click lambda is remembered with the values it captures as keys, so it is rebuilt
        // when any of them changes. The second button's text follows selectedResult, not
        // isEditMode: it reads update when selectedResult is non-null and add otherwise.
        DialogButtons(
            onCancel = remember(scope, sheetState, onDismiss) { { scope.hideSheetThen(sheetState, onDismiss) } },
            onConfirm = remember(
                scope, isPending, isEditMode, selectedResult,
                preferences, viewModel, sheetState, onDismiss,
            ) {
                {
                    // The holders themselves are passed rather than their current values, so
                    // submitForm sees whatever the fields and toggles contain at the moment of the
                    // click. This is why they need not be remember keys.
                    scope.submitForm(
                        homeQuery, showHomeSuggestions, scheduledTitle, scheduledEnabled,
                        isPending, isEditMode, selectedResult, preferences, viewModel, sheetState,
                        showPeriodDropdown, switchChecked, onDismiss,
                    )
                }
            },
            cancelText = stringResource(Res.string.cancel),
            confirmText = if (selectedResult != null) stringResource(Res.string.update)
            else stringResource(Res.string.add),
            modifier = Modifier.fillMaxWidth(),
            cancelFocus = firstButtonFocusRequester,
            confirmFocus = secondButtonFocusRequester,
        )

        // Adds 2dp below the buttons on top of the 10dp spacing and the column's 10dp bottom
        // padding.
        Spacer(Modifier.height(2.dp))
    }
}

/*
 * Draws parts of one match result row: a button holding a PDF icon, and a line with the result's
 * formatted date beside a bracketed game-type label picked from string resources by the model's
 * gameId. The caller supplies the button's click action.
 */
/**
 * The click is passed straight through, so any action on press belongs to the caller.
 */
@Composable
private fun ResultItemActionButton(
    onClick: () -> Unit
) {
    // The button itself must not take focus
    AppIconButton(
        onClick = onClick,
        modifier = Modifier.focusProperties { canFocus = false }
    ) {
        // Color.Unspecified leaves the drawable's own colours in place instead of tinting it with
        // the content colour.
        Icon(
            painter = painterResource(Res.drawable.pdf_icon),
            contentDescription = "PDF",
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified
        )
    }
}

@Composable
private fun ResultItemDetails(model: ResultTblModel) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null resultDate and a null result from formatDate both give an empty string, so the
        // text never reads "null".
        AppText(
            text = (model.resultDate)?.let { DateConverters.formatDateTime(it) ?: "" } ?: "",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = Color.Black,
                fontSize = 12.sp
            )
        )

        // Game Type: ( Test )
        AppText(
            text = "( " + when(model.gameId) {
                // gameId 1 and 2 each have their own string; any other value, including 0 or an
                // unknown id, falls to form_onshkutu, so gameId 2 shows "( " + form_shortcut + "
                // )".
                1 -> stringResource(Res.string.form_test)
                2 -> stringResource(Res.string.form_shortcut)
                else -> stringResource(Res.string.form_onshkutu)
            } + " )",
            style = MaterialTheme.typography.bodyMedium
                .copy(fontSize = 12.sp)
        )
    }
}

// The game type choice of the sheet (ODI/T20, Test or Session); the type can change only while
// the match has no sodas.
@Composable
private fun SelectorRow(
    isEditMode: Boolean,
    transactions: State<List<TransactionTblModel>>,
    gameId: MutableState<Int>
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        listOf(stringResource(Res.string.odi_t_twenty), stringResource(Res.string.test), stringResource(Res.string.game_type_session)).forEachIndexed { index, label ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                RadioButton(
                    selected = gameId.value == index + 1,
                    onClick = { loadNextPageIfEmpty(transactions, gameId, index) }
                )
                Text(text = label)
            }
        }
    }
}

// The commission switch of the sheet: 1 takes commission on this match, 0 does not.
@Composable
private fun SwitchRow(isCommission: MutableState<Int>, focusRequester: FocusRequester) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(Res.string.commission))
        Switch(
            checked = isCommission.value == 1,
            onCheckedChange = { isCommission.value = if (it) 1 else 0 },
            modifier = Modifier.focusProperties { next = focusRequester }
        )
    }
}

private fun CoroutineScope.hideSheetThen(sheetState: SheetState, onDismiss: () -> Unit) {
    launch(block = HomeListGameBottomSheetContentClosure3x1x1x7x1x1(sheetState)).invokeOnCompletion { onDismiss() }
}

// Both team names are needed; an empty one marks its field in error and nothing is saved.
private fun CoroutineScope.submitForm(
    homeQuery: MutableState<String>, showHomeSuggestions: MutableState<Boolean>,
    scheduledTitle: MutableState<String>, scheduledEnabled: MutableState<Boolean>,
    isPending: Boolean, isEditMode: Boolean, selectedResult: ResultTblModel?,
    preferences: Preferences, viewModel: MatchListViewModel, sheetState: SheetState,
    gameId: MutableState<Int>, isCommission: MutableState<Int>, onDismiss: () -> Unit,
) {
    showHomeSuggestions.value = homeQuery.value.isBlank()
    scheduledEnabled.value = scheduledTitle.value.isBlank()
    if (showHomeSuggestions.value || scheduledEnabled.value) return
    launch(
        block = HomeListGameBottomSheetContentClosure3x1x1x8x1x1(
            isPending, isEditMode, selectedResult, preferences, viewModel, sheetState,
            homeQuery, scheduledTitle, gameId, isCommission
        )
    ).invokeOnCompletion { onDismiss() }
}
