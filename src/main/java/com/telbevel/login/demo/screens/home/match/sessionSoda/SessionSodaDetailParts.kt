package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.BarChart
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material.icons.rounded.Gavel
import androidx.compose.material.icons.rounded.List
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cricket.data.models.RequestState
import com.cricket.util.DialogButtons
import com.cricket.util.AppIconButton
import com.cricket.util.AppText
import com.cricket.util.AppTextField
import com.cricket.util.AppTopBar
import com.cricket.util.extensions.formatAmount
import com.devx.kdeviceinfo.DeviceInfoXState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.session.CheckNumberModel
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.screens.home.match.sessionSoda.screens.SessionAllSoda
import com.telbevel.login.demo.screens.home.match.sessionSoda.screens.SessionSoda
import com.telbevel.login.demo.screens.home.match.sessionSoda.screens.SessionSodaCheckGraph
import com.telbevel.login.demo.screens.home.match.sessionSoda.screens.SessionSodaAlert
import com.telbevel.login.demo.screens.home.match.sessionSoda.screens.SessionSodaSessionSodaClosure8x1x1x1
import com.telbevel.login.demo.screens.home.match.sessionSoda.screens.saveSessionSoda
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

// Parts of the session soda detail screen that its callers name and the tree lacks: written from
// SessionSodaDetailKt.kt and SessionSodaDetail.kt.

// Header colour of the declare sheet's alert.
internal val gradient01 = Brush.horizontalGradient(listOf(Color(0xFF6A0000), Color(0xFF0C8A8A)))

// The results the top bar and the arrow keys step through; empty unless Success.
internal fun resultsOf(results: State<RequestState<List<ResultTblModel>>>): List<ResultTblModel> =
    results.value.getSuccessDataOrNull().orEmpty()

// Top bar: back, the session's name and run, the result picker and the declare action.
@Composable
internal fun SessionSodaTopBar(
    onBack: () -> Unit,
    canGoBack: Boolean,
    dialogVisible: MutableState<Boolean>,
    result: ResultTblModel,
    onResultItemClick: (ResultTblModel) -> Unit,
    results: State<RequestState<List<ResultTblModel>>>,
    selected: State<ResultTblModel?>,
    winColor: Color,
    lossColor: Color,
    scope: CoroutineScope,
    checkNumbers: State<RequestState<List<CheckNumberModel>>>,
    showSheet: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
) {
    val title = listOfNotNull(result.team1, result.team2?.takeIf { it.isNotBlank() }).joinToString(" / ")
    AppTopBar(title = title, onBack = onBack, canGoBack = canGoBack) {
        // A declared session shows its run: green when it won, red when not.
        if (result.isActive == 0) {
            AppText(result.winnerTeam.orEmpty(), color = if ((result.amount ?: 0.0) >= 0) winColor else lossColor)
        }
        AppIconButton(onClick = { dialogVisible.value = true }) { Icon(Icons.Rounded.List, "Sessions") }
        if (result.isActive == 1) {
            AppIconButton(onClick = {
                scope.launch(block = SessionSodaDetailSessionSodaDetailClosure6x1x1(snackbarHostState, checkNumbers, showSheet))
            }) { Icon(Icons.Rounded.Gavel, "Declare") }
        }
    }
    if (dialogVisible.value) {
        AlertDialog(
            onDismissRequest = { dialogVisible.value = false },
            confirmButton = { TextButton(onClick = { dialogVisible.value = false }) { AppText("Close") } },
            text = {
                LazyColumn {
                    items(resultsOf(results)) { item ->
                        AppText(
                            listOfNotNull(item.team1, item.team2?.takeIf { it.isNotBlank() }).joinToString(" / "),
                            modifier = Modifier.fillMaxWidth().clickable {
                                dialogVisible.value = false
                                onResultItemClick(item)
                            }.padding(8.dp),
                            color = if (item.resultId == selected.value?.resultId) winColor else Color.Unspecified,
                        )
                    }
                }
            },
        )
    }
}

// Pages of the screen, one tab each (the soda list, the session sodas, the check graph), and under them, for an
// active session, the soda entry bar that adds a soda or updates the one picked for editing.
@Composable
internal fun SessionSodaContent(
    mode: String,
    icons: PersistentList<ImageVector>,
    result: ResultTblModel,
    deviceInfo: DeviceInfoXState,
    focusRequester: FocusRequester,
    viewModel: SessionSodaViewModel,
    savedInput: MutableState<String>,
    isClassicView: State<Boolean>,
    login: () -> Unit,
    contentDialogVisible: MutableState<Boolean>,
    sodaList: State<RequestState<List<SessionSodaModel>>>,
    checkNumbers: State<RequestState<List<CheckNumberModel>>>,
    parties: State<RequestState<List<PartyWithGame>>>,
    paddingValues: PaddingValues,
) {
    val pagerState = rememberPagerState { icons.size }
    val scope = rememberCoroutineScope()
    val editing = remember(result) { mutableStateOf<TransactionTblModel?>(null) }
    val isSmartAmount = viewModel.smartAmountState.collectAsStateWithLifecycle()
    val isYes = viewModel.sessionSodaYesState.collectAsStateWithLifecycle()
    val amountList = viewModel.amountListState.collectAsStateWithLifecycle()
    val preferences = koinInject<Preferences>()
    val addSessionOpen = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val dialogText = remember { mutableStateOf("") }
    val openAlertDialog = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val snackbarHostState = remember { SnackbarHostState() }
    if (addSessionOpen.value) AddSessionDialog(viewModel, addSessionOpen, snackbarHostState)
    Column(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            PrimaryTabRow(selectedTabIndex = pagerState.currentPage, modifier = Modifier.weight(1f)) {
                icons.forEachIndexed { index, icon ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        icon = { Icon(icon, contentDescription = mode) },
                    )
                }
            }
            AppIconButton(onClick = { addSessionOpen.value = true }) { Icon(Icons.Rounded.Add, "Add Session") }
        }
        SnackbarHost(snackbarHostState)
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            when (icons[page]) {
                Icons.Rounded.BarChart -> SessionSodaCheckGraph(result = result, viewModel = viewModel, nextFocus = focusRequester)
                Icons.Rounded.FilterList -> SessionSoda(
                    result,
                    viewModel,
                    contentDialogVisible.value,
                    { contentDialogVisible.value = false },
                    focusRequester,
                )
                else -> SessionAllSoda(
                    result,
                    viewModel,
                    login,
                    contentDialogVisible.value,
                    { contentDialogVisible.value = false },
                    { editing.value = it },
                    nextFocus = focusRequester,
                )
            }
        }
        if (result.isActive == 1) {
            HorizontalDivider()
            SodaEntryBar(
                modifier = Modifier.fillMaxWidth(),
                runFocus = focusRequester,
                result = result,
                partyList = parties.value.getSuccessDataOrNull()?.toImmutableList(),
                isSmartAmount = isSmartAmount.value,
                isYes = isYes.value,
                transaction = editing.value,
                onAdd = { entry ->
                    saveSessionSoda(
                        scope, entry, null, result, preferences, viewModel, focusManager, keyboardController,
                        { editing.value = null }, true, focusRequester, dialogText, openAlertDialog, sheetState, {}
                    )
                },
                onUpdate = { entry ->
                    saveSessionSoda(
                        scope, entry, editing.value, result, preferences, viewModel, focusManager, keyboardController,
                        { editing.value = null }, true, focusRequester, dialogText, openAlertDialog, sheetState, {}
                    )
                    editing.value = null
                },
                onClear = { editing.value = null },
                viewModel = viewModel,
                amountList = amountList.value,
            )
            SessionSodaAlert(dialogText, openAlertDialog)
        }
    }
}

// Adds a session through the first commit's add-session closure: the team, then the session's
// name, in the order of the Game tab's sheet (team1, team2).
@Composable
private fun AddSessionDialog(viewModel: SessionSodaViewModel, open: MutableState<Boolean>, snackbarHostState: SnackbarHostState) {
    val scope = rememberCoroutineScope()
    val teamOne = remember { mutableStateOf<String?>(null) }
    val teamTwo = remember { mutableStateOf<String?>(null) }
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = { AppText("Add Session") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                AppTextField(value = teamOne.value.orEmpty(), onValueChange = { teamOne.value = it }, label = { AppText("Team") }, singleLine = true)
                AppTextField(value = teamTwo.value.orEmpty(), onValueChange = { teamTwo.value = it }, label = { AppText("Session") }, singleLine = true)
            }
        },
        confirmButton = {
            TextButton(
                onClick = { scope.launch(block = SessionSodaSessionSodaClosure8x1x1x1(snackbarHostState, teamOne, teamTwo, open, viewModel)) },
                // The closure adds only with both names.
                enabled = !teamOne.value.isNullOrBlank() && !teamTwo.value.isNullOrBlank(),
            ) { AppText("Add") }
        },
        dismissButton = { TextButton(onClick = { open.value = false }) { AppText("Cancel") } },
    )
}

// The declare sheet fed with the check numbers of the session.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SessionSodaSheetContent(
    result: ResultTblModel,
    viewModel: SessionSodaViewModel,
    sheetState: SheetState,
    scope: CoroutineScope,
    showSheet: MutableState<Boolean>,
    onDeclare: () -> Unit,
    mainViewModel: MatchListViewModel,
    checkNumbers: State<RequestState<List<CheckNumberModel>>>,
    selected: State<ResultTblModel?>,
) {
    DeclareSessionSodaBottomSheet(
        checkNumberList = checkNumbers.value.getSuccessDataOrNull().orEmpty(),
        result = selected.value ?: result,
        viewModel = viewModel,
        sheetState = sheetState,
        coroutineScope = scope,
        onDismiss = { showSheet.value = false },
        onMatchDeclared = {
            showSheet.value = false
            onDeclare()
        },
        mainViewModel = mainViewModel,
    )
}

// The declare form: the run that came, the amount it gives (editable), declare and cancel.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SessionSodaDetailContent(
    focusRequester: FocusRequester,
    focusRequester2: FocusRequester,
    focusRequester3: FocusRequester,
    amount: Double,
    amountValueChange: (Double) -> Unit,
    runText: String,
    runTextChange: (String) -> Unit,
    isHidden: Boolean,
    isHiddenChange: (Boolean) -> Unit,
    mainViewModel: MatchListViewModel,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    result: ResultTblModel,
    viewModel: SessionSodaViewModel,
    preferences: Preferences,
    onDismiss: () -> Unit,
    onMatchDeclared: () -> Unit,
) {
    val visible = remember { mutableStateOf(true) }
    val runError = remember { mutableStateOf(false) }
    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        AppText("Declare: " + result.team1.orEmpty())
        AppTextField(
            value = runText,
            onValueChange = { value -> runTextChange(value.filter { it.isDigit() }) },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            label = { AppText("Run") },
            isError = runError.value,
            keyboardType = KeyboardType.Number,
        )
        AppTextField(
            value = if (isHidden) "" else amount.formatAmount(),
            onValueChange = { value -> value.replace(",", "").toDoubleOrNull()?.let(amountValueChange) },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester2),
            label = { AppText("Amount") },
        )
        DialogButtons(
            onCancel = {
                coroutineScope.launch(block = SessionSodaDetailDeclareSessionSodaBottomSheetClosure4x1x1x6x1x1(sheetState))
                    .invokeOnCompletion { onDismiss() }
            },
            onConfirm = {
                // As the first commit's submitSessionSoda: an empty run marks the Run field and declares nothing.
                runError.value = runText.isEmpty()
                if (runText.isNotEmpty()) {
                    isHiddenChange(false)
                    coroutineScope.launch(
                        block = SessionSodaDetailDeclareSessionSodaBottomSheetClosure4x1x1x7x1x1(
                            result, preferences, viewModel, mutableStateOf(runText), mutableStateOf(amount),
                            coroutineScope, mainViewModel, sheetState, visible, onMatchDeclared, onDismiss
                        )
                    )
                }
            },
            cancelText = "Cancel",
            confirmText = "Declare",
            confirmFocus = focusRequester3,
        )
    }
}
