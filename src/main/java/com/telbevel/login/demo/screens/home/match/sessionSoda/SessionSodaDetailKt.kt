/*
 * Shows the session soda detail for one result, built from the screen's own view model and the
 * shared match list view model. Each time result changes, the screen loads that result's session
 * list and clears the view model state held for the previous one. The mergeSessionInMatch flag
 * chooses which main view model flows supply the current transaction, the result list and the
 * history query. The sheet, top bar and content all get the same state holders, such as showSheet,
 * the dialog flags, the snackbar host and the coroutine scope, so a change made through one is
 * seen by the others. A preview key handler on the Scaffold adds Ctrl shortcuts and Alt+arrow
 * stepping through results.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.BarChart
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material.icons.rounded.FormatListNumbered
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isAltPressed
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cricket.util.AppBottomSheet
import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.LocalLossColor
import com.telbevel.login.demo.LocalWinColor
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.screens.home.match.HandleListEffect
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SessionSodaDetail(
    result: ResultTblModel,
    canGoBack: Boolean,
    mergeSessionInMatch: Boolean = true,
    viewModel: SessionSodaViewModel = koinViewModel(),
    login: () -> Unit,
    onDeclare: () -> Unit,
    onBack: () -> Unit,
    onResultItemClick: (ResultTblModel) -> Unit,
    mainViewModel: MatchListViewModel
) {
    val localWinColor = LocalWinColor.current
    val localLossColor = LocalLossColor.current

    // Together with result.isActive == 1, this value decides both the icon list and the mode
    // string below, so classic mode only ever applies to an active result.
    val isClassicView = viewModel.isClassicUi.collectAsStateWithLifecycle()
    val sheetState = androidx.compose.material3.rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val showSheet = rememberSaveable { mutableStateOf(false) }

    // An active result in classic view gets two icons, and every other case adds the bar chart as
    // a third.
    val graphicIcons = if (result.isActive == 1 && isClassicView.value) {
        persistentListOf(
            Icons.Rounded.FormatListNumbered,
            Icons.Rounded.FilterList
        )
    } else {
        persistentListOf(
            Icons.Rounded.FormatListNumbered,
            Icons.Rounded.FilterList,
            Icons.Rounded.BarChart
        )
    }

    val mode = if (result.isActive == 1 && isClassicView.value) {
        "classic"
    } else {
        "modern"
    }

    // The effect is keyed on result, so resetState runs when result changes and when the screen
    // leaves composition.
    DisposableEffect(result) {
        onDispose {
            viewModel.resetState()
        }
    }

    val snackbarHostState = remember { SnackbarHostState() }

    // A change of result cancels the running load and starts a new one, passing both the id and
    // the whole model.
    LaunchedEffect(result) {
        viewModel.getSessionList(result.resultId, result)
    }

    val coroutineScope = rememberCoroutineScope()

    // Both entryEnabled and sodaTotals collect checkNumberList, as two separate State objects over
    // the same flow.
    val entryEnabled = viewModel.checkNumberList.collectAsStateWithLifecycle()
    val entryDetails = viewModel.selectedResult.collectAsStateWithLifecycle()

    // showSheet is saveable, so a sheet that is open stays open after the activity is recreated.
    if (showSheet.value) {
        AppBottomSheet(
            onDismiss = { showSheet.value = false },
            sheetState = sheetState
        ) {
            SessionSodaSheetContent(
                result,
                viewModel,
                sheetState,
                coroutineScope,
                showSheet,
                onDeclare,
                mainViewModel,
                entryEnabled,
                entryDetails
            )
        }
    }

    val sodaList = viewModel.selectedClientList.collectAsStateWithLifecycle()
    val sodaTotals = viewModel.checkNumberList.collectAsStateWithLifecycle()
    val sodaStatus = viewModel.partyListState.collectAsStateWithLifecycle()

    val topBarDialogVisible = remember { mutableStateOf(false) }
    val contentDialogVisible = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    val deviceInfo = rememberDeviceInfoXState()

    // On desktop the screen takes focus so that its key shortcuts work right away
    LaunchedEffect(Unit) {
        if (deviceInfo.isDesktop) {
            // The effect is keyed on Unit, so the 280 ms wait and the focus request happen once
            // each time the screen enters composition.
            delay(280L)
            focusRequester.requestFocus()
        }
    }

    // The flag is read on every recomposition, so changing it switches which flow is collected,
    // both here and for resultTriggered and selectedSession.
    val transactions = if (mergeSessionInMatch) {
        mainViewModel.selectedResultTbl.collectAsStateWithLifecycle()
    } else {
        mainViewModel.pendingResultTblModel.collectAsStateWithLifecycle()
    }
    val activeSession = mainViewModel.refreshingBar.collectAsStateWithLifecycle()
    val resultTriggered = if (mergeSessionInMatch) {
        mainViewModel.matchListAll.collectAsStateWithLifecycle()
    } else {
        mainViewModel.sessionListAll.collectAsStateWithLifecycle()
    }
    val selectedSession = if (mergeSessionInMatch) {
        mainViewModel.matchHistoryListByQueryRequestState.collectAsStateWithLifecycle()
    } else {
        mainViewModel.matchHistoryListByQueryRequestStateAll.collectAsStateWithLifecycle()
    }

    val savedInput = rememberSaveable { mutableStateOf("") }
    // The list is rebuilt through resultsOf, and a new value of resultTriggered also creates a new
    // derived state.
    val results = remember(resultTriggered.value) { derivedStateOf { resultsOf(resultTriggered) } }
    // This is the fallback position for stepping, used when the current transaction is not found
    // in the results.
    var selectedIndex by rememberSaveable { mutableIntStateOf(0) }

    // An active result gives HandleListEffect the full result list, and an inactive one gives the
    // history query state. The inner isActive checks match the outer branch, so transactions.value
    // is passed in both cases.
    if (result.isActive == 1) {
        HandleListEffect(
            resultTriggered.value,
            if (result.isActive == 1) transactions.value else null,
            activeSession.value,
            onBack
        )
    } else {
        HandleListEffect(
            selectedSession.value,
            if (result.isActive == 0) transactions.value else null,
            activeSession.value,
            onBack
        )
    }

    // Key shortcuts of the screen; on key release the results can be stepped through
    val keyModifier = Modifier.focusRequester(focusRequester).onPreviewKeyEvent { keyEvent ->
        val handled = when {
            keyEvent.isCtrlPressed &&
                keyEvent.type == KeyEventType.KeyDown &&
                keyEvent.key == Key.D &&
                result.isActive == 1 -> {
                // The block gets the snackbar host, entryEnabled and showSheet and runs on the
                // screen's scope. Returning false lets the event go on to the focused children.
                coroutineScope.launch(
                    block = SessionSodaDetailSessionSodaDetailClosure6x1x1(snackbarHostState, entryEnabled, showSheet)
                )
                false
            }
            keyEvent.isCtrlPressed &&
                keyEvent.key == Key.R &&
                result.isActive == 1 -> {
                // Sets the flag that the top bar receives for its dialog. The event is not
                // consumed.
                topBarDialogVisible.value = true
                false
            }
            keyEvent.isCtrlPressed &&
                keyEvent.key == Key.E &&
                result.isActive == 1 -> {
                // Sets the flag that the content receives for its dialog. The event is not
                // consumed.
                contentDialogVisible.value = true
                false
            }
            // Result stepping reacts only to events of this type. The three shortcut branches
            // above are checked first; Ctrl+D fires on key down only, the others on any type.
            keyEvent.type != KeyEventType.KeyUp -> false
            else -> {
                val resultsList = results.value
                // Stepping needs Alt held and at least one result. Otherwise the event passes
                // through.
                if (keyEvent.isAltPressed && resultsList.isNotEmpty()) {
                    val selectedResult = transactions.value
                    // The position comes from matching the current transaction's resultId. If the
                    // transaction is null or no result matches, the remembered selectedIndex is
                    // used.
                    val activeIndex = resultsList.indexOfFirst {
                        it.resultId == selectedResult?.resultId
                    }
                    val currentIndex = if (activeIndex >= 0) activeIndex else selectedIndex
                    val nextIndex = when (keyEvent.key) {
                        // Down wraps around. With 5 results (lastIndex 4), index 4 goes to 0 and
                        // index 2 goes to 3.
                        Key.DirectionDown -> if (currentIndex != resultsList.lastIndex) {
                            minOf(currentIndex + 1, resultsList.lastIndex)
                        } else {
                            0
                        }
                        // Up wraps the other way. Index 0 goes to 4, and index 3 goes to 2. Any
                        // other key returns false from the whole handler, so the event is left
                        // unhandled.
                        Key.DirectionUp -> when (currentIndex) {
                            -1, 0 -> resultsList.lastIndex
                            else -> maxOf(currentIndex - 1, 0)
                        }
                        else -> return@onPreviewKeyEvent false
                    }
                    // With a single result both directions give 0 from 0, so nothing is clicked,
                    // yet the event is still consumed by the true below.
                    if (nextIndex != currentIndex) {
                        selectedIndex = nextIndex
                        onResultItemClick(resultsList[nextIndex])
                    }
                    true
                } else {
                    false
                }
            }
        }
        handled
    }

    // The focus requester is attached here, so the desktop focus request targets the Scaffold.
    // Preview events reach the handler before any child sees them.
    Scaffold(
        modifier = keyModifier,
        topBar = {
            SessionSodaTopBar(
                onBack,
                canGoBack,
                topBarDialogVisible,
                result,
                onResultItemClick,
                resultTriggered,
                transactions,
                localWinColor,
                localLossColor,
                coroutineScope,
                entryEnabled,
                showSheet,
                snackbarHostState
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        SessionSodaContent(
            mode,
            graphicIcons,
            result,
            deviceInfo,
            focusRequester,
            viewModel,
            savedInput,
            isClassicView,
            login,
            contentDialogVisible,
            sodaList,
            sodaTotals,
            sodaStatus,
            paddingValues
        )
    }
}
