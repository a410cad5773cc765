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

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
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
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState
import com.cricket.data.models.RequestState
import com.cricket.util.AppIconButton
import com.cricket.util.AppCard
import com.cricket.util.AppText
import com.cricket.util.DateConverters
import com.cricket.util.DateRangePickerDialog
import com.cricket.util.FilterSearchBar
import com.cricket.util.extensions.toString
import com.telbevel.login.demo.LocalLossColor
import com.telbevel.login.demo.LocalWinColor
import com.telbevel.login.demo.data.TimePeriod
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.buildQuery
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.screens.home.match.homeList.rememberFilteredResultList
import com.telbevel.login.demo.util.CollectEffect
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.match
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.edit_deleted_by_master_only
import elbeza.composeapp.generated.resources.profile
import elbeza.composeapp.generated.resources.profitLossReport
import elbeza.composeapp.generated.resources.ic_commission_off
import elbeza.composeapp.generated.resources.ic_commission_on
import elbeza.composeapp.generated.resources.odi_t_twenty
import elbeza.composeapp.generated.resources.recallFailure
import elbeza.composeapp.generated.resources.test
import java.lang.invoke.CallSite
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles
import java.lang.invoke.WrongMethodTypeException
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import androidx.compose.material3.TextButton
import androidx.compose.material3.IconButton
import elbeza.composeapp.generated.resources.no_data_found
import androidx.compose.material3.Text
import androidx.compose.material3.CardDefaults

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
        .getLastHomeTimePeriodFlow()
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
    val matchList = if (isSession) {
        viewModel.matchHistoryListByQueryRequestStateAll.collectAsStateWithLifecycle()
    } else {
        viewModel.matchHistoryListByQueryRequestState.collectAsStateWithLifecycle()
    }
    // Both labels are used only as snackbar text for a DeleteResult effect.
    val pickFromLabel = stringResource(Res.string.match)
    val pickToLabel = stringResource(Res.string.match)
    val showCustomDialog = rememberSaveable {
        mutableStateOf(false)
    }
    val periodMenuExpanded = rememberSaveable {
        mutableStateOf(false)
    }
    val snackbarHostState = remember { SnackbarHostState() }
    val showFilterOptions = rememberSaveable {
        mutableStateOf("")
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
    CollectEffect(viewModel.effect) { effect ->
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
        val query = periodState.value.buildQuery(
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
        // The session history reads the session state, which only a query without the all flag
        // fills.
        viewModel.loadMatchHistoryListByQuery(historyQuery.value, isSession, isAllQuery = !isSession)

    }
    if (showCustomDialog.value) {
        // Today in the system time zone is the fallback for an empty date field. A stored date is
        // parsed as an ISO date with LocalDate.parse.
        val maxDate = Clock.System.todayIn(TimeZone.currentSystemDefault())
        DateRangePickerDialog(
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

/*
 * Builds one card in the saved-result history list and holds the state helpers the history screen
 * uses around it. Each read or set helper wraps a Compose State or MutableState value, so a read
 * inside a composable subscribes it to changes and a write triggers recomposition. The delete flow
 * keeps the chosen model and a visibility flag in two separate states: the confirm action deletes
 * through MatchListViewModel and then clears both, while the cancel action only clears both. The
 * recall flow passes the stored model to the view model, clears it, hides its confirmation and
 * shows the main popup.
 */
// Card for one saved result; the border animates in when the item is selected.
@Composable
fun ResultHistoryItemSection(
    result: ResultTblModel,
    deviceName: String,
    modifier: Modifier,
    shape: Shape,
    backgroundColor: Color,
    onPdfClick: () -> Unit,
    onClick: () -> Unit,
    onRecallClick: () -> Unit,
    onDeleteClick: () -> Unit,
    isSelected: Boolean
) {
    // The composition locals are read here, in composable scope, so the summary slot receives them
    // as plain Color values.
    val winColor = LocalWinColor.current
    val lossColor = LocalLossColor.current
    // The target colour switches on isSelected, and the returned State steps toward it over
    // frames. Reading it through readColorValue during composition keeps the border in step with
    // each frame.
    val borderColorState: State<Color> = animateColorAsState(
        if (isSelected) {
            MaterialTheme.colorScheme.primary
        } else {
            Color.Transparent
        }, label = ""
    )
    // Four slot lambdas split the card: a summary with the win and loss colours, a PDF action,
    // details, and a footer with the device name and the recall and delete callbacks. Each slot
    // passes its receiver scope as this.
    AppCard(
        modifier.border(1.dp, readColorValue(borderColorState), shape),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        onClick = onClick,
        contentPadding = PaddingValues(10.dp),
        header = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Row(Modifier.weight(1f)) { ResultHistoryItemSection(result, winColor, lossColor, onClick) }
                ResultHistoryActionButton(onPdfClick)
            }
        },
        // The recall is the PlayArrow action of the footer
        footer = { Row { ResultHistoryItemSectionContent(deviceName, result, onDeleteClick, onRecallClick) } }
    ) {
        ResultHistoryItem(result)
    }
}

/**
 * These accessors only read or assign .value and add no logic, so they behave the same as direct
 * property access on the same state object.
 */
private fun readText(state: State<String>): String = state.value

private fun readFlag(state: State<Boolean>): Boolean = state.value

private fun readPeriodName(state: State<String>): String = state.value

private fun readPeriod(state: MutableState<TimePeriod>): TimePeriod = state.value

private fun setPeriod(state: MutableState<TimePeriod>, period: TimePeriod) {
    state.value = period
}

private fun readRequestState(state: State<RequestState<List<ResultTblModel>>>): RequestState<List<ResultTblModel>> = state.value

private fun readFirstToggle(state: MutableState<Boolean>): Boolean = state.value

private fun setFirstToggle(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readSecondToggle(state: MutableState<Boolean>): Boolean = state.value

private fun setSecondToggle(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readFirstText(state: MutableState<String>): String = state.value

private fun setFirstText(state: MutableState<String>, text: String) {
    state.value = text
}

private fun readSecondText(state: MutableState<String>): String = state.value

private fun setSecondText(state: MutableState<String>, text: String) {
    state.value = text
}

private fun readThirdText(state: MutableState<String>): String = state.value

private fun setThirdText(state: MutableState<String>, text: String) {
    state.value = text
}

private fun readFourthText(state: MutableState<String>): String = state.value

private fun setFourthText(state: MutableState<String>, text: String) {
    state.value = text
}

private fun readShowDeleteConfirmation(state: MutableState<Boolean>): Boolean = state.value

internal fun setShowDeleteConfirmation(state: MutableState<Boolean>, isVisible: Boolean) {
    state.value = isVisible
}

private fun readModel(state: MutableState<ResultTblModel?>): ResultTblModel? = state.value

internal fun setModel(state: MutableState<ResultTblModel?>, model: ResultTblModel?) {
    state.value = model
}

private fun readShowMainPopup(state: MutableState<Boolean>): Boolean = state.value

private fun setShowMainPopup(state: MutableState<Boolean>, isVisible: Boolean) {
    state.value = isVisible
}

private fun readUserInfo(state: State<UserInfo?>): UserInfo? = state.value

private fun readShowRecallConfirmation(state: MutableState<Boolean>): Boolean = state.value

internal fun setShowRecallConfirmation(state: MutableState<Boolean>, isVisible: Boolean) {
    state.value = isVisible
}

private fun readModelToRecall(state: MutableState<ResultTblModel?>): ResultTblModel? = state.value

internal fun setModelToRecall(state: MutableState<ResultTblModel?>, model: ResultTblModel?) {
    state.value = model
}

private fun readColorValue(state: State<Color>): Color = state.value

// Falls back to THIS_MONTH when the stored name matches no period.
private fun createPeriodState(state: String?): MutableState<TimePeriod> {
    // Matching uses the exact, case-sensitive enum name, so a stored "this_month" would fall back
    // to the default. The name is read only here, so later changes to the source state never reach
    // the returned state.
    val period = TimePeriod.entries.firstOrNull { entry ->
        entry.name == state
    } ?: TimePeriod.THIS_MONTH
    // Each call returns a new holder. A period written with setPeriod is lost if this runs again
    // and the caller does not keep the old instance.
    return mutableStateOf(period)
}

/**
 * Toggles start off and text fields start empty.
 */
private fun createFirstToggleState(): MutableState<Boolean> = mutableStateOf(false)

private fun createSecondToggleState(): MutableState<Boolean> = mutableStateOf(false)

private fun createFirstTextState(): MutableState<String> = mutableStateOf("")

private fun createSecondTextState(): MutableState<String> = mutableStateOf("")

private fun createThirdTextState(): MutableState<String> = mutableStateOf("")

private fun createFourthTextState(): MutableState<String> = mutableStateOf("")

private fun createDeleteConfirmationState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Null means no row is pending deletion. The confirm action then skips deleteMatch but still hides
 * the dialog.
 */
private fun createModelToDeleteState(): MutableState<ResultTblModel?> = mutableStateOf(null)

private fun createMainPopupState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * This hides only the flag and leaves the pending model in place, unlike clearSelection.
 */
private fun dismissDeleteConfirmation(state: MutableState<Boolean>) {
    setShowDeleteConfirmation(state, isVisible = false)
}

private fun dismissMainPopup(state: MutableState<Boolean>) {
    setShowMainPopup(state, isVisible = false)
}

private fun dismissRecallConfirmation(state: MutableState<Boolean>) {
    setShowRecallConfirmation(state, isVisible = false)
}

@Composable
private fun confirmButton(
    modelToDeleteState: MutableState<ResultTblModel?>,
    matchListViewModel: MatchListViewModel,
    showDeleteConfirmation: MutableState<Boolean>
) {
    // The model is read before setModel clears it; in the reverse order, deleteMatch would never
    // run. The steps are wrapped in a lambda passed to d, so nothing here runs during composition.
    val action = {
        readModel(modelToDeleteState)?.let { model ->
            matchListViewModel.deleteMatch(model)
        }
        setShowDeleteConfirmation(showDeleteConfirmation, isVisible = false)
        setModel(modelToDeleteState, null)
    }
    TextButton(action, content = ComposableSingletons.`lambda$rowLabel$-59122728`)
}

private fun clearSelection(
    modelToDeleteState: MutableState<ResultTblModel?>,
    showDeleteConfirmation: MutableState<Boolean>
) {
    // Clearing the model as well as the flag means a later confirm with no fresh selection deletes
    // nothing.
    setModel(modelToDeleteState, null)
    setShowDeleteConfirmation(showDeleteConfirmation, isVisible = false)
}

@Composable
private fun cancelButton(
    modelToDeleteState: MutableState<ResultTblModel?>,
    showDeleteConfirmation: MutableState<Boolean>
) {
    val action = {
        clearSelection(modelToDeleteState, showDeleteConfirmation)
    }
    TextButton(action, content = ComposableSingletons.`lambda$rowColoredLabel$-1029013226`)
}

private fun recallSelectedModel(
    modelToRecallState: MutableState<ResultTblModel?>,
    matchListViewModel: MatchListViewModel,
    showRecallConfirmation: MutableState<Boolean>,
    showMainPopup: MutableState<Boolean>
) {
    // This uses the same read-then-clear order as the delete action, so recallMatch gets the model
    // before it is set to null. The main popup is shown even when no model was stored.
    readModelToRecall(modelToRecallState)?.let { model ->
        matchListViewModel.recallMatch(model)
    }
    setModelToRecall(modelToRecallState, null)
    setShowRecallConfirmation(showRecallConfirmation, isVisible = false)
    setShowMainPopup(showMainPopup, isVisible = true)
}

/*
 * Draws one result-history entry as a column: a row with a commission icon and image and video
 * buttons, then a small caption below it. The buttons only pass their taps to the given callbacks.
 * A private helper class links invokedynamic call sites and dynamic constants through a supplied
 * bootstrap MethodHandle and turns reflective failures into LinkageErrors. It keeps up to two
 * linkage results in atomic slots, so each slot is filled once and any stored error is thrown
 * again on every read.
 */
// Row content of a result-history item: commission marker, two action buttons and the caption below.
@Composable
private fun RowScope.ResultHistoryItemSectionContent(
    text: String,
    model: ResultTblModel,
    onImageClick: () -> Unit,
    onVideoClick: () -> Unit,
) {
    Column(
        Modifier,
        Arrangement.Center,
        Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the value 1 counts as commission on; 0, negatives and any other number show the
            // off icon.
            val isOn = model.isCommission == 1
            Icon(
                painter = painterResource(
                    if (isOn) Res.drawable.ic_commission_on else Res.drawable.ic_commission_off
                ), contentDescription = null,
                modifier = Modifier.size(15.dp)
                    .focusProperties { canFocus = false }
            )
            Spacer(modifier = Modifier.height(4.dp))
            AppIconButton(
                onClick = onImageClick,
                modifier = Modifier.focusProperties { canFocus = false },
                icon = { Icon(imageVector = Icons.Default.Info, contentDescription = null) }
            )
            AppIconButton(
                onClick = onVideoClick,
                modifier = Modifier.focusProperties { canFocus = false },
                icon = { Icon(imageVector = Icons.Default.PlayArrow, contentDescription = null) }
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Unlimited maxLines lets the caption wrap freely, while heightIn keeps it between 10dp
        // and 80dp, so longer text is cut off at 80dp.
        AppText(
            modifier = Modifier.heightIn(10.dp, 80.dp), text = text, fontWeight = FontWeight.W500,
            maxLines = Int.MAX_VALUE,
            style = MaterialTheme.typography.bodySmall.copy(color = Color.DarkGray, fontSize = 11.5.sp)
        )
    }
}

/**
 * Holds either a resolved linkage value or the LinkageError hit while resolving it.
 */
private class CallSiteLinkage(
    val value: Any?,
    val error: LinkageError?,
) {
    /**
     * Throws the stored error on every call, so a failed link fails the same way each time instead
     * of being tried again.
     */
    fun get(): Any? {
        if (error != null) {
            throw error
        }

        return value
    }

    companion object {
        /**
         * Two slots, indexed by cell number; each starts null until keep fills it.
         */
        val cells = AtomicReferenceArray<CallSiteLinkage?>(2)

        @Throws(Throwable::class)
        fun <T : Throwable?> pass(e: Throwable?): RuntimeException {
            // Rethrows e without checked-exception declarations; a null e throws
            // NullPointerException from the !! operator.
            throw e!!
        }

        fun keep(cell: Int, value: Any?, error: LinkageError?): CallSiteLinkage? {
            // compareAndSet only installs into an empty slot, so the first writer wins and later
            // results for that cell are dropped.
            cells.compareAndSet(cell, null, CallSiteLinkage(value, error))
            // Returns whatever the slot now holds, so concurrent callers all get the same stored
            // linkage.
            return cells.get(cell)
        }

        fun site(bootstrap: MethodHandle, vararg args: Any?): Any? {
            try {
                // args follow the bootstrap convention, with the third element (index 2) the
                // expected MethodType checked below.
                val linkage: Any? = bootstrap.invokeWithArguments(*args)
                if (linkage !is CallSite) {
                    throw ClassCastException()
                }

                val target: MethodHandle = linkage.target
                // The CallSite target must have exactly the requested type, otherwise linkage
                // fails with WrongMethodTypeException.
                if (target.type() != args[2]) {
                    throw WrongMethodTypeException()
                }

                return linkage
            } catch (t: Throwable) {
                // Errors pass through unchanged; any other Throwable is wrapped in
                // BootstrapMethodError.
                if (t is Error) {
                    throw t
                }

                throw BootstrapMethodError(t)
            }
        }

        fun constant(bootstrap: MethodHandle, vararg args: Any?): Any? {
            try {
                // A constant bootstrap must take at least two parameters, with a Lookup first.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type()
                        .parameterType(0) != MethodHandles.Lookup::class.java
                ) {
                    throw BootstrapMethodError()
                }

                // Passing the result through identity on the class in args[2] makes a value of the
                // wrong type fail here.
                return MethodHandles.identity(args[2] as Class<*>)
                    .invoke(bootstrap.invokeWithArguments(*args))
            } catch (t: Throwable) {
                if (t is Error) {
                    throw t
                }

                throw BootstrapMethodError(t)
            }
        }

        fun failure(t: ReflectiveOperationException): LinkageError {
            val cause: Throwable? = t.cause
            // A LinkageError already present as the cause is returned as is.
            if (cause is LinkageError) {
                return cause
            }

            // Falls back to IncompatibleClassChangeError; the checks below replace it. For
            // example, a NoSuchMethodException with no cause becomes a NoSuchMethodError whose
            // cause is that exception.
            var error: LinkageError = IncompatibleClassChangeError(t.message)
            if (t is IllegalAccessException) {
                error = IllegalAccessError(t.message)
            }

            if (t is NoSuchMethodException) {
                error = NoSuchMethodError(t.message)
            }

            if (t is NoSuchFieldException) {
                error = NoSuchFieldError(t.message)
            }

            error.initCause(if (cause == null) t else cause)
            return error
        }
    }
}

/*
 * Builds the result-history part of a match screen in Compose: a scrollable list of ResultTblModel
 * rows, a title, action buttons and a snackbar host. All screen state comes in as shared
 * MutableState holders for the selected and pending result, period, date texts, flags and search
 * query. The small helpers here only read or write those holders, so every composable holding the
 * same holder recomposes when one changes. ResultsList passes each holder unchanged to every
 * row of the history list, so a row and these buttons act on the same state.
 */
@Composable
private fun ShowMatchesButton(
    viewModel: MatchListViewModel,
    pendingState: MutableState<Boolean>,
    selectedState: MutableState<ResultTblModel?>,
    flagState: MutableState<Boolean>
) {
    // The click hands the selected, pending and flag holders plus the view model to
    // recallSelectedModel, so any change it makes shows up in every composable reading those
    // holders.
    Button(
        onClick = {
            recallSelectedModel(selectedState, viewModel, flagState, pendingState)
        },
        content = {
            AppText("Show Matches")
        }
    )
}
/**
 * Clears the selection first and then the dialog flag. After this, ResultTitleText reads a null
 * selection and falls back to an empty title.
 */
private fun clearSelectedResult(selectedState: MutableState<ResultTblModel?>, flagState: MutableState<Boolean>) {
    setModelToRecall(selectedState, null)
    setShowRecallConfirmation(flagState, false)
}

@Composable
private fun ClearSelectionButton(
    selectedState: MutableState<ResultTblModel?>,
    flagState: MutableState<Boolean>
) {
    // Only the selection and its flag are touched here; the pending holder and the view model are
    // left as they are.
    Button(
        onClick = {
            clearSelectedResult(selectedState, flagState)
        },
        content = {
            AppText("✕ Clear Selection")
        }
    )
}

@Composable
private fun ResultTitleText(selectedState: MutableState<ResultTblModel?>) {
    // Reading through the holder inside a composable means the title recomposes whenever the
    // selection changes.
    val selected = readModelToRecall(selectedState)
    val title = selected?.let {
        // A gameId of 3 picks the profit/loss report string; any other id, including other unknown
        // values, picks the profile string.
        if (it.gameId != 3) {
            stringResource(Res.string.profile)
        } else {
            stringResource(Res.string.profitLossReport)
        }
    }
    // With no selection the let block is skipped, the title is null, and an empty text is drawn so
    // the layout slot stays in place.
    AppText(title ?: "")
}

private fun applyCustomDateRange(
    fromText: MutableState<String>,
    toText: MutableState<String>,
    periodState: MutableState<TimePeriod>,
    customFlag: MutableState<Boolean>,
    from: LocalDate,
    to: LocalDate,
) {
    // LocalDate.toString gives the ISO yyyy-MM-dd form, so both date texts share one fixed format
    // whatever the input.
    setFirstText(fromText, from.toString())
    setSecondText(toText, to.toString())
    // The period becomes CUSTOM only after both date texts are written, and the range picker flag
    // is then turned off.
    setPeriod(periodState, TimePeriod.CUSTOM)
    setFirstToggle(customFlag, false)
}

private fun selectCustomPeriod(
    periodState: MutableState<TimePeriod>,
    customFlag: MutableState<Boolean>,
) {
    // Marks the period as CUSTOM but leaves the date texts as they were and turns the range flag
    // off, unlike selectTimePeriod, which turns the flag on for CUSTOM.
    setPeriod(periodState, TimePeriod.CUSTOM)
    setFirstToggle(customFlag, false)
}

private fun disableFocus(properties: FocusProperties) {
    // With canFocus false, the snackbar host is skipped in focus traversal.
    properties.canFocus = false
}

@Composable
private fun ResultsSnackbarHost(hostState: SnackbarHostState) {
    SnackbarHost(
        hostState = hostState,
        modifier = Modifier.focusProperties { disableFocus(this) },
    )
}

private fun setFlagState(flagState: MutableState<Boolean>, flag: Boolean) {
    setSecondToggle(flagState, flag)
}

// Picks the period for the given label; the custom range flag is raised only for CUSTOM.
private fun selectTimePeriod(
    periods: Map<String, TimePeriod>,
    periodState: MutableState<TimePeriod>,
    flagState: MutableState<Boolean>,
    key: String,
) {
    // The label must be a key of periods. A missing key gives null, and the !! operator then
    // throws a NullPointerException.
    setPeriod(periodState, periods[key]!!)
    // Reads the value just written back from the holder, so the flag always matches the stored
    // period.
    setFirstToggle(flagState, readPeriod(periodState) == TimePeriod.CUSTOM)
}

private fun setQueryText(queryState: MutableState<String>, text: String) {
    setThirdText(queryState, text)
}

private fun clearQueryText(queryState: MutableState<String>) {
    // Setting the query to an empty string also makes isEmptyWithQuery return false even when the
    // list is empty.
    setThirdText(queryState, "")
}

// True when a non-empty search query leaves no results.
private fun isEmptyWithQuery(
    list: kotlinx.collections.immutable.ImmutableList<ResultTblModel>,
    queryState: MutableState<String>,
): Boolean {
    return list.isEmpty() && readThirdText(queryState).isNotEmpty()
}

private fun resultKey(model: ResultTblModel) = model.resultId

private fun LazyListScope.buildResultItems(
    list: kotlinx.collections.immutable.ImmutableList<ResultTblModel>,
    preferences: Preferences,
    selectedModel: ResultTblModel?,
    viewModel: MatchListViewModel,
    coroutineScope: CoroutineScope,
    onSelect: (ResultTblModel) -> Unit,
    pendingState: MutableState<ResultTblModel?>,
    selectedState: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    flagState: MutableState<ResultTblModel?>,
    queryState: MutableState<Boolean>,
) {
    // Each row is keyed by resultId, so resultIds must be unique across the list; LazyColumn
    // rejects duplicate keys. Stable keys keep a row's remembered state attached to the same
    // result when the list is reordered or filtered.
    items(
        count = list.size,
        key = { index -> resultKey(list[index]) },
    ) { index ->
        HomeListHistoryHomeListHistoryLambdaInlinedItemsDefaultClosure58x0x6x0x0x0x4(
            list,
            preferences,
            selectedModel,
            viewModel,
            coroutineScope,
            onSelect,
            pendingState,
            selectedState,
            snackbarHostState,
            flagState,
            queryState,
        ).invoke(this, index)
    }
}

@Composable
private fun ResultsList(
    preferences: Preferences,
    list: kotlinx.collections.immutable.ImmutableList<ResultTblModel>,
    selectedModel: ResultTblModel?,
    viewModel: MatchListViewModel,
    coroutineScope: CoroutineScope,
    onSelect: (ResultTblModel) -> Unit,
    pendingState: MutableState<ResultTblModel?>,
    selectedState: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    flagState: MutableState<ResultTblModel?>,
    queryState: MutableState<Boolean>,
) {
    // The list state is remembered across recompositions, so the scroll position survives list
    // updates. The scrollbar state is built from it, so the thumb tracks the same scroll offset.
    val lazyListState = rememberLazyListState()
    val scrollbarState = rememberScrollbarState(lazyListState)
    Box(
        modifier = Modifier.padding(end = 5.dp),
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            state = lazyListState,
            contentPadding = PaddingValues(bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            buildResultItems(
                list = list,
                preferences = preferences,
                selectedModel = selectedModel,
                viewModel = viewModel,
                coroutineScope = coroutineScope,
                onSelect = onSelect,
                pendingState = pendingState,
                selectedState = selectedState,
                snackbarHostState = snackbarHostState,
                flagState = flagState,
                queryState = queryState,
            )
        }
        // The 6dp scrollbar is aligned to the box's top end and drawn over the list's 12dp right
        // padding, so it does not cover row content.
        UnstyledVerticalScrollbar(scrollbarState, thumb = ComposableSingletons.`lambda$scrollbarThumb$-452688376`, modifier = Modifier.align(Alignment.TopEnd).width(6.dp))
    }
}

/*
 * Renders the history tab of the match list: a filter search bar, a notice when the typed query
 * matches nothing, and the results once the request resolves. The query text, expansion flags and
 * time-period selection live in MutableState objects owned by the caller, and this composable only
 * reads and writes them. The filtered list is built from the current query, the request state and
 * preferences. It is handed to the result list together with the raw loaded list.
 */
/**
 * Every flag is hoisted to the caller, so recomposition here is driven only by reads of the .value
 * fields inside this body.
 */
@Composable
private fun HomeListHistoryContent(
    preferences: Preferences,
    queryState: MutableState<String>,
    resultsListPagingItemsState: State<RequestState<List<ResultTblModel>>>,
    filterTableFlag: MutableState<Boolean>,
    filterListItems: PersistentList<String>,
    filterChipLabel: String,
    openTimePeriodLabel: MutableState<TimePeriod>,
    timePeriodLabel: Map<String, TimePeriod>,
    filterSubTableFlag: MutableState<Boolean>,
    resultListTable: ResultTblModel?,
    viewModal: MatchListViewModel,
    scope: CoroutineScope,
    selectedMatch: (ResultTblModel) -> Unit,
    showBottomSheet: MutableState<ResultTblModel?>,
    isDownloadApkBottomSheet: MutableState<Boolean>,
    mSnackbarHostState: SnackbarHostState,
    isImageSave: MutableState<ResultTblModel?>,
    isSavedImage: MutableState<Boolean>,
    paddingValues: PaddingValues,
) {
    // Reads queryState.value and resultsListPagingItemsState.value, so a change to either one
    // recomposes this function and rebuilds the filtered list.
    val filteredList = rememberFilteredResultList(
        queryState.value,
        resultsListPagingItemsState.value,
        preferences
    )
    // animateContentSize smooths height changes when the notice or the expanded filter appears or
    // disappears.
    Column(
        modifier = Modifier.animateContentSize()
    ) {
        // Each callback is wrapped in remember keyed on its state holders, so the same lambda
        // instance survives recompositions. The lambdas read and write .value only when invoked,
        // so they never act on a stale query.
        FilterSearchBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .animateContentSize(),
            expanded = filterTableFlag.value,
            onExpandedChange = remember(filterTableFlag) { { expanded: Boolean ->
                filterTableFlag.value = expanded
            } },
            items = filterListItems,
            currentItem = filterChipLabel,
            onItemSelected = remember(openTimePeriodLabel, timePeriodLabel, filterSubTableFlag) {
                { label: String ->
                    selectTimePeriod(timePeriodLabel, openTimePeriodLabel, filterSubTableFlag, label)
                }
            },
            query = queryState.value,
            onQueryChange = remember(queryState) { { newQuery: String ->
                queryState.value = newQuery
            } },
            onClearQuery = remember(queryState) { { queryState.value = "" } },
        )
        // Shown when the current query matches none of the filtered results
        val noItemFound = remember(filteredList, queryState.value) {
            // The keyed remember rebuilds this derived state whenever the list or the query
            // changes. For the query "ab" and an empty list it yields true. An empty query with an
            // empty list yields false, so no notice appears before the user types.
            derivedStateOf {
                filteredList.isEmpty() && queryState.value.isNotEmpty()
            }
        }

        if (noItemFound.value) {
            // The query is captured once, so the message shows the same value that made
            // noItemFound true in this composition.
            val extractedValue = queryState.value
            AppText(
                text = "There is no item found that start with \"$extractedValue\"",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center
                )
            )
        }
        // A fixed gap separating the search area and the optional notice from the results.
        Spacer(modifier = Modifier.height(12.dp))
        // DisplayResult receives one lambda per request outcome. On error it shows the string label
        // with the error value, and while loading it shows the empty block. On success, ResultsList
        // receives both filteredList and the unfiltered result, so it gets the narrowed list and
        // the full loaded list together.
        resultsListPagingItemsState.value.DisplayResult(
            onError = { it ->
                ComposableSingletons.`lambda$stringLabel$-1063207528`(it)
            },
            onLoading = ComposableSingletons.`lambda$emptyBlock$-787594969`,
            onSuccess = { result: List<ResultTblModel> ->
                ResultsList(
                    preferences,
                    filteredList,
                    resultListTable,
                    viewModal,
                    scope,
                    selectedMatch,
                    showBottomSheet,
                    isDownloadApkBottomSheet,
                    mSnackbarHostState,
                    isImageSave,
                    isSavedImage
                )
            }
        )

    }

}


/*
 * Renders one result history entry in Compose from a ResultTblModel. Team name colours depend on
 * gameId, winnerTeam and the sign of the amount. The amount text is coloured by its sign alone.
 * The caller supplies the win and loss colours and the click handler.
 */
// One result history entry: a non-focusable action button, the team names
// coloured by outcome, and the amount coloured by its sign.
@Composable
private fun ResultHistoryItemSection(
    r: ResultTblModel,
    winColor: Color,
    lossColor: Color,
    onClick: () -> Unit
){
    // The Row and the Column are emitted side by side into whatever layout the caller puts them
    // in; the button has no content and cannot take focus.
    Row {
        Button(onClick, Modifier.focusProperties { canFocus = false }) {}
    }
    Column {
        Row(modifier = Modifier.fillMaxWidth().focusProperties { canFocus = false }, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = r.team1.toString(),
                    color = when (r.gameId) {
                        // For gameId 1 the winner's name is coloured by the amount's sign, and a
                        // null amount counts as 0.0. For example, winnerTeam "Team1" with amount
                        // -50.0 gives team1 in lossColor and leaves team2 uncoloured.
                        1 -> if (r.winnerTeam == "Team1") (if ((r.amount
                                ?: 0.0) >= 0.0
                        ) winColor else lossColor) else Color.Unspecified

                        // For gameId 2 the winner always gets winColor, whatever the amount.
                        2 -> if (r.winnerTeam == "Team1") winColor else Color.Unspecified
                        else -> Color.Unspecified
                    },
                    fontSize = 13.sp

                )
                // For gameId 3 only a space separates the names, and neither name is coloured.
                Text(text = if (r.gameId == 3) " " else " Vs ", fontSize = 13.sp)
                Text(
                    text = r.team2.toString(),
                    color = when (r.gameId) {
                        1 -> if (r.winnerTeam == "Team2") (if ((r.amount
                                ?: 0.0) >= 0.0
                        ) winColor else lossColor) else Color.Unspecified

                        2 -> if (r.winnerTeam == "Team2") winColor else Color.Unspecified
                        else -> Color.Unspecified
                    },
                    fontSize = 13.sp

                )
            }
            Text(
                text = buildString {
                    // For gameId 3 the winner is shown first in parentheses, or "0" if it is null.
                    // Winner "A" with amount 120.5 gives "(A) (" then the formatted amount then
                    // ")".
                    if (r.gameId == 3) {append("(");append(r.winnerTeam ?: "0");append(") ")}
                    append("(");append(r.amount?.toString(0, 2)?:"0.0");append(")")
                },
                color = if ((r.amount ?: 0.0) >= 0.0) winColor
                else lossColor, fontSize = 13.sp,
                maxLines = 1
            )
        }
    }
}

/*
 * Renders one row of match-result history from a ResultTblModel: a date label followed by a
 * bracketed game-type label, both at 12 sp. The private helpers each mark a FocusProperties so the
 * element using it cannot take focus.
 */
/**
 * Composes a result entry's row with its formatted date and game type.
 * @param resultTblModel Model object containing game result details.
 */
@Composable
fun ResultHistoryItem(
    resultTblModel: ResultTblModel
) {
    // The two labels sit 4 dp apart and are centred on the row's vertical axis.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null resultDate gives an empty string, so this text is still composed but shows
        // nothing.
        AppText(
            text = resultTblModel.resultDate?.let { DateConverters.formatDateTime(it) } ?: "",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium.copy(color = Color.Black, fontSize = 12.sp),
        )
        AppText(
            text = buildString {
                append("( ")
                // gameId 1 picks the odi_t_twenty string, 2 picks test, and any other value falls
                // back to recall_failure; for example gameId 2 yields "( " plus the test text plus
                // " )".
                val games = when (resultTblModel.gameId) {
                    1 -> stringResource(Res.string.odi_t_twenty)
                    2 -> stringResource(Res.string.test)
                    else -> stringResource(Res.string.recallFailure)
                }
                append(games)
                append(" )")
            },
            style = MaterialTheme.typography.bodyMedium.copy(fontSize = 12.sp),
        )
    }
}

/**
 * Removes focus from the provided focus properties bag.
 * @param properties Mutable focus configuration that should block focus acquisition.
 */
private fun clearFocusOne(properties: FocusProperties) {
    // With canFocus set to false, the element these properties apply to is skipped when focus
    // moves and cannot be given focus.
    properties.canFocus = false
}

/**
 * Clears focus permissions on a focus properties object.
 * @param properties Mutable focus settings updated.
 */
private fun clearFocusTwo(properties: FocusProperties) {
    // Same effect as clearFocusOne, disabling focus on the given properties.
    properties.canFocus = false
}

/**
 * Clears focus permissions on a focus properties object.
 * @param properties Mutable focus settings updated.
 */
private fun clearFocusThree(properties: FocusProperties) {
    // Same effect as clearFocusOne, disabling focus on the given properties.
    properties.canFocus = false
}

// The PDF action of a history card
@Composable
private fun ResultHistoryActionButton(onPdfClick: () -> Unit) {
    IconButton(
        onClick = onPdfClick,
        modifier = Modifier.focusProperties { canFocus = false },
        content = ComposableSingletons.`lambda$pdfIcon$-1037193176`
    )
}
