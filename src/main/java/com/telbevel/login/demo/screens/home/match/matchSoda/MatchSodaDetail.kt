/*
 * Shows the detail screen for one result: it loads that result through MatchSodaViewModel,
 * collects the view models' flows into state, and passes that state to a top bar, a body and an
 * optional bottom sheet inside a Scaffold. The open or closed flags for the sheet and the two
 * dialogs live here and reach the children as values paired with change callbacks. Key events on
 * the Scaffold open the sheet or dialogs for active results and step the selection through the
 * active list, reporting each new pick through onResultItemClick.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material.icons.rounded.FormatListNumbered
import androidx.compose.material.icons.rounded.Group
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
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
import com.telbevel.login.demo.screens.home.match.HandleListEffect
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * The caller supplies mainViewModel, which provides the shared result lists, currentResult and
 * listEffect; the screen's own viewModel is resolved through Koin unless one is passed in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MatchSodaDetail(
    result: ResultTblModel,
    canGoBack: Boolean,
    viewModel: MatchSodaViewModel = koinViewModel(),
    login: () -> Unit,
    onDeclare: () -> Unit,
    onBack: () -> Unit,
    onResultItemClick: (ResultTblModel) -> Unit,
    mainViewModel: MatchListViewModel
) {
    // Besides going to the body, saving chooses layoutMode below.
    val saving by viewModel.saving.collectAsStateWithLifecycle()
    // Sheet state limited to the Hidden and Expanded values.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Used by the key handler to set showSheet and handed to the top bar.
    val scope = rememberCoroutineScope()
    // rememberSaveable keeps the sheet open across configuration changes; the top bar, the sheet
    // body and the key handler all flip this flag.
    var showSheet by rememberSaveable { mutableStateOf(false) }

    // Keyed on result, so passing a different result reloads by its resultId.
    LaunchedEffect(result) { viewModel.getResultByResultId(resultId = result.resultId) }

    // The block must yield a DisposableEffectResult: the closure resets the view model when it is
    // disposed, that is when result changes or the screen leaves composition.
    DisposableEffect(result) { MatchSodaDetailMatchSodaDetailLambdaInlinedOnDisposeClosure5x0x1(viewModel) }

    val splitBy = persistentListOf(
        Icons.Rounded.FormatListNumbered,
        Icons.Rounded.FilterList,
        Icons.Rounded.Group
    )
    // For example, saving == true gives "classic" and saving == false gives "modern".
    val layoutMode = if (saving) "classic" else "modern"
    val uiMode by viewModel.partyList.collectAsStateWithLifecycle()
    val isProcess by viewModel.busy.collectAsStateWithLifecycle()
    var newText by rememberSaveable { mutableStateOf("") }
    val balance by viewModel.balance.collectAsStateWithLifecycle()
    val total by viewModel.total.collectAsStateWithLifecycle()
    val paid by viewModel.paid.collectAsStateWithLifecycle()
    val selectedResult by viewModel.selectedResult.collectAsStateWithLifecycle()
    val winColor = LocalWinColor.current
    val lossColor = LocalLossColor.current

    if (showSheet) {
        // Composed only while showSheet is true; dismissing clears the flag and removes the sheet.
        AppBottomSheet(
            sheetState = sheetState,
            onDismiss = { showSheet = false }
        ) {
            MatchSodaSheetBody(
                result = result, viewModel = viewModel, sheetState = sheetState,
                showSheet = showSheet, onShowSheetChange = { showSheet = it },
                onDeclare = onDeclare, mainViewModel = mainViewModel,
                balance = balance, total = total, paid = paid, selectedResult = selectedResult
            )
        }
    }

    val deviceInfo = rememberDeviceInfoXState()
    // The same requester is attached to the Scaffold modifier and given to the body.
    val submitFocusRequester = remember { FocusRequester() }

    // Runs once on entering composition; on desktop it waits 280 ms and then requests focus.
    LaunchedEffect(Unit) {
        if (deviceInfo.isDesktop) {
            delay(280)
            submitFocusRequester.requestFocus()
        }
    }

    // Shared by the top bar and the SnackbarHost slot.
    val snackbarHost = remember { SnackbarHostState() }
    var bodyDialogOpen by remember { mutableStateOf(false) }
    val currentResult by mainViewModel.selectedResultTbl.collectAsStateWithLifecycle()
    val listEffect = showSheet
    var topBarDialogOpen by remember { mutableStateOf(false) }
    val activeResults by mainViewModel.matchListByQueryRequestState.collectAsStateWithLifecycle()
    val inactiveResults by mainViewModel.matchHistoryListByQueryRequestState.collectAsStateWithLifecycle()
    // Recomputed only when activeResults changes; any non-success state gives an empty list, which
    // turns off arrow navigation.
    val activeResultList by remember(activeResults) {
        derivedStateOf { if (activeResults.isSuccess()) activeResults.getSuccessData() else emptyList() }
    }
    // A value of -1 means nothing has been picked yet.
    var selectedIndex by rememberSaveable { mutableIntStateOf(-1) }

    // Any isActive other than 1 uses the inactive list; currentResult is passed only for 0, so a
    // value such as 2 passes null.
    if (result.isActive != 1) {
        HandleListEffect(
            inactiveResults,
            if (result.isActive == 0) currentResult else null,
            listEffect,
            onBack
        )
    } else {
        HandleListEffect(
            activeResults,
            if (result.isActive == 1) currentResult else null,
            listEffect,
            onBack
        )
    }

    Scaffold(
        modifier = Modifier
            .focusRequester(submitFocusRequester)
            .onPreviewKeyEvent { event ->
                // Shortcut keys only act on active results.
                if (event.isCtrlPressed && event.key == Key.D) {
                    if (result.isActive == 1) {
                        scope.launch { showSheet = true }
                    }
                }
                if (event.isCtrlPressed && event.key == Key.R) {
                    if (result.isActive == 1) {
                        topBarDialogOpen = true
                    }
                }
                if (event.isCtrlPressed && event.key == Key.E) {
                    if (result.isActive == 1) {
                        bodyDialogOpen = true
                    }
                }
                // The three shortcut checks above run before this type test and don't return, so
                // only the navigation below is limited to KeyEventType.KeyDown; other types go
                // unconsumed.
                if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                // Moves the selection through the active results, wrapping at both ends.
                if (event.isAltPressed && activeResultList.isNotEmpty()) {
                    // Finds the current result by resultId; if it isn't in the list, selectedIndex
                    // is used, which may still be -1.
                    val currentIndex = activeResultList
                        .indexOfFirst { it.resultId == currentResult?.resultId }
                        .takeIf { it >= 0 } ?: selectedIndex
                    val nextIndex = when (event.key) {
                        // With three items, index 2 wraps to 0 and -1 moves to 0.
                        Key.DirectionDown -> if (currentIndex == activeResultList.lastIndex) 0
                        else (currentIndex + 1).coerceAtMost(activeResultList.lastIndex)
                        // With three items, index 0 or -1 goes to 2, and index 1 goes to 0.
                        Key.DirectionUp -> when (currentIndex) {
                            -1 -> activeResultList.lastIndex
                            0 -> activeResultList.lastIndex
                            else -> (currentIndex - 1).coerceAtLeast(0)
                        }
                        else -> return@onPreviewKeyEvent false
                    }
                    // The callback fires only when the index changes, so a repeat of the same
                    // target is ignored.
                    if (nextIndex != currentIndex) {
                        selectedIndex = nextIndex
                        onResultItemClick(activeResultList[nextIndex])
                    }
                    // The event is consumed whether or not the selection changed.
                    true
                } else {
                    // Not consumed when Alt is not held or no active results are loaded.
                    false
                }
            },
        topBar = {
            MatchSodaTopBar(
                onBack = onBack, canGoBack = canGoBack,
                topBarDialogOpen = topBarDialogOpen, onTopBarDialogOpenChange = { topBarDialogOpen = it },
                result = result, onResultItemClick = onResultItemClick,
                activeResults = activeResults, currentResult = currentResult,
                viewModel = viewModel, scope = scope,
                showSheet = showSheet, onShowSheetChange = { showSheet = it },
                snackbarHost = snackbarHost
            )
        },
        snackbarHost = { SnackbarHost(snackbarHost) },
        content = { paddingValues ->
            MatchSodaBody(
                layoutMode = layoutMode, splitBy = splitBy, result = result, deviceInfo = deviceInfo,
                submitFocusRequester = submitFocusRequester, viewModel = viewModel,
                newText = newText, onNewTextChange = { newText = it }, login = login,
                bodyDialogOpen = bodyDialogOpen, onBodyDialogOpenChange = { bodyDialogOpen = it },
                saving = saving, uiMode = uiMode, isProcess = isProcess, paddingValues = paddingValues
            )
        }
    )
}
