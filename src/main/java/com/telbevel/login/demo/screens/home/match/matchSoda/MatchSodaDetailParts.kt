/*
 * The parts MatchSodaDetail lays out, written from its calls: the top bar (back, the result
 * switcher, the declare button), the body (icon tabs over the three soda pages of MatchSodaContent) and the declare
 * sheet's body, plus the two helpers the declare sheet calls.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cricket.data.models.RequestState
import com.cricket.util.AppCard
import com.cricket.util.AppText
import com.cricket.util.AppTopBar
import com.cricket.util.PagerTabRow
import com.devx.kdeviceinfo.DeviceInfoXState
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.MatchSodaMatchSodaClosure16x1x3x1x1
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.soda_added_successfully
import elbeza.composeapp.generated.resources.something_went_wrong
import elbeza.composeapp.generated.resources.soda_updated_successfully
import elbeza.composeapp.generated.resources.read_only_mode
import elbeza.composeapp.generated.resources.edit_delete_by_master_only
import org.jetbrains.compose.resources.getString
import elbeza.composeapp.generated.resources.backup_restore_off
import elbeza.composeapp.generated.resources.declare
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/** The message of the declare sheet's dialog for an account whose backup and restore has run out. */
@Composable
fun BackupRestoreExpired() {
    AppCard {
        AppText(stringResource(Res.string.backup_restore_off), modifier = Modifier.padding(16.dp))
    }
}

/** Declares [resultItem] with the picked side ([amountText]) and amount, as the sheet's closure does. */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun submitMatchSoda(
    resultItem: ResultTblModel,
    prefs: Preferences,
    matchSodaModel: MatchSodaViewModel,
    amountText: MutableState<String>,
    amountValue: MutableState<Double>,
    sheetScope: CoroutineScope,
    sheetState: SheetState,
    isDeclaring: MutableState<Boolean>,
    onDismissAndNav: () -> Unit,
    onDeclared: () -> Unit,
) = MatchSodaDetailDeclareMatchSodaBottomSheetClosure4x1x1x4x1x1(
    resultItem, prefs, matchSodaModel, amountText, amountValue,
    sheetScope, sheetState, isDeclaring, onDismissAndNav, onDeclared
).invoke(sheetScope)

/** The declare sheet, through its footer: the totals (left, right, draw) are the amounts each side would settle. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.MatchSodaSheetBody(
    result: ResultTblModel,
    viewModel: MatchSodaViewModel,
    sheetState: SheetState,
    showSheet: Boolean,
    onShowSheetChange: (Boolean) -> Unit,
    onDeclare: () -> Unit,
    mainViewModel: MatchListViewModel,
    balance: Double,
    total: Double,
    paid: Double,
    selectedResult: ResultTblModel?,
) {
    // The footer closes the sheet through its own flag, which is handed back to the caller.
    val showDetail = remember { mutableStateOf(showSheet) }
    LaunchedEffect(showDetail.value) { if (!showDetail.value) onShowSheetChange(false) }
    MatchSodaSheetFooter(
        result, viewModel, sheetState, showDetail, onDeclare, mainViewModel,
        rememberUpdatedState(balance), rememberUpdatedState(total), rememberUpdatedState(paid),
        rememberUpdatedState(selectedResult), this
    )
}

/** Back, then for an active result the result switcher (Ctrl+R) and the declare button (Ctrl+D). */
@Composable
fun MatchSodaTopBar(
    onBack: () -> Unit,
    canGoBack: Boolean,
    topBarDialogOpen: Boolean,
    onTopBarDialogOpenChange: (Boolean) -> Unit,
    result: ResultTblModel,
    onResultItemClick: (ResultTblModel) -> Unit,
    activeResults: RequestState<List<ResultTblModel>>,
    currentResult: ResultTblModel?,
    viewModel: MatchSodaViewModel,
    scope: CoroutineScope,
    showSheet: Boolean,
    onShowSheetChange: (Boolean) -> Unit,
    snackbarHost: SnackbarHostState,
) {
    // The declare closure opens the sheet through this flag (or tells that there is no soda).
    val sheetFlag = remember { mutableStateOf(false) }
    LaunchedEffect(sheetFlag.value) {
        if (sheetFlag.value) {
            sheetFlag.value = false
            onShowSheetChange(true)
        }
    }
    AppTopBar(
        title = "${result.team1} vs ${result.team2}",
        onBack = onBack,
        canGoBack = canGoBack,
    ) {
        if (result.isActive == 1) {
            Box {
                IconButton(onClick = { onTopBarDialogOpenChange(true) }) {
                    Icon(Icons.Rounded.ArrowDropDown, contentDescription = null)
                }
                DropdownMenu(expanded = topBarDialogOpen, onDismissRequest = { onTopBarDialogOpenChange(false) }) {
                    activeResults.getSuccessDataOrNull().orEmpty().forEach { item ->
                        DropdownMenuItem(
                            text = { AppText("${item.team1} vs ${item.team2}") },
                            enabled = item.resultId != currentResult?.resultId,
                            onClick = {
                                onTopBarDialogOpenChange(false)
                                onResultItemClick(item)
                            },
                        )
                    }
                }
            }
            TextButton(onClick = {
                scope.launch(block = MatchSodaDetailMatchSodaDetailClosure6x1x1(viewModel, snackbarHost, sheetFlag))
            }) {
                AppText(stringResource(Res.string.declare))
            }
        }
    }
}

/** Icon tabs over the soda pages (all sodas, sodas by party, partnership). */
@Composable
fun MatchSodaBody(
    layoutMode: String,
    splitBy: PersistentList<ImageVector>,
    result: ResultTblModel,
    deviceInfo: DeviceInfoXState,
    submitFocusRequester: FocusRequester,
    viewModel: MatchSodaViewModel,
    newText: String,
    onNewTextChange: (String) -> Unit,
    login: () -> Unit,
    bodyDialogOpen: Boolean,
    onBodyDialogOpenChange: (Boolean) -> Unit,
    saving: Boolean,
    uiMode: RequestState<List<PartyWithGame>>,
    isProcess: Boolean,
    paddingValues: PaddingValues,
) {
    val pagerState = rememberPagerState(pageCount = { splitBy.size })
    val coroutineScope = rememberCoroutineScope()
    LaunchedEffect(splitBy) { MatchSodaDetailMatchSodaDetailClosure9x1x1(splitBy, pagerState).invoke(this) }
    val preferences = koinInject<Preferences>()
    val snackbarHostState = remember { SnackbarHostState() }
    val selectedTransaction = remember { mutableStateOf<TransactionTblModel?>(null) }
    val selectedEntry = remember { mutableStateOf<MatchEntryListModel?>(null) }
    val showEntry = remember { mutableStateOf(false) }
    val isMatchSodaSelected = remember { mutableStateOf(false) }
    val smartAmount by viewModel.smartAmount.collectAsStateWithLifecycle()
    val amountList by viewModel.headers.collectAsStateWithLifecycle()
    // Ctrl+E or the add button (bodyDialogOpen) asks the page for its entry sheet (MatchAllSoda and
    // MatchSoda check the paid flag themselves; the flag is lowered for a frame first, so that a
    // refused request can be made again); the partnership page has no sheet, so there it opens the
    // entry bar through the same paid check.
    LaunchedEffect(bodyDialogOpen) {
        if (bodyDialogOpen) {
            if (pagerState.currentPage == 2) {
                MatchSodaMatchSodaClosure16x1x3x1x1(preferences, snackbarHostState, selectedTransaction, selectedEntry, showEntry)
                    .invoke(this)
            } else {
                isMatchSodaSelected.value = false
                withFrameNanos { }
                isMatchSodaSelected.value = true
            }
            onBodyDialogOpenChange(false)
        }
    }
    // MatchAllSoda and MatchSoda report the view model's effects; the partnership page does not,
    // so there they are drained here (with the same messages), that an add does not wait on an
    // unread channel.
    LaunchedEffect(viewModel, pagerState.currentPage) {
        if (pagerState.currentPage == 2) viewModel.effect.collect { effect ->
            val message = when (effect) {
                is MatchSodaViewModel.Effect.AddResult -> effect.result?.let { if (it > 0L) Res.string.soda_added_successfully else Res.string.something_went_wrong }
                is MatchSodaViewModel.Effect.UpdateResult -> effect.result?.let { if (it > 0) Res.string.soda_updated_successfully else Res.string.something_went_wrong }
                is MatchSodaViewModel.Effect.ReadOnly -> Res.string.read_only_mode
                is MatchSodaViewModel.Effect.EditDeletedByMasterOnly -> Res.string.edit_delete_by_master_only
                else -> null
            }
            message?.let { snackbarHostState.showSnackbar(getString(it)) }
        }
    }
    Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            PagerTabRow(
                pagerState = pagerState,
                items = splitBy,
                onItemClick = { coroutineScope.launch { pagerState.animateScrollToPage(it) } },
                modifier = Modifier.weight(1f),
            )
            if (result.isActive == 1) {
                IconButton(onClick = { onBodyDialogOpenChange(true) }) {
                    Icon(Icons.Rounded.Add, contentDescription = null)
                }
            }
        }
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            MatchSodaContent(
                page = page,
                resultModel = result,
                matchSodaViewModel = viewModel,
                onBack = login,
                selectedTransaction = selectedTransaction,
                focusRequester = submitFocusRequester,
                isMatchSodaSelected = isMatchSodaSelected,
            )
        }
        // A soda picked for editing on a page (through its paid check) opens the bar too.
        if (result.isActive == 1 && (showEntry.value || selectedTransaction.value != null)) {
            MatchSodaEntryBar(
                modifier = Modifier.fillMaxWidth(),
                runFocus = submitFocusRequester,
                result = result,
                partyList = uiMode.getSuccessDataOrNull()?.toImmutableList(),
                isSmartAmount = smartAmount,
                transaction = selectedTransaction.value,
                onAdd = { viewModel.addTransaction(it) },
                onUpdate = {
                    viewModel.updateTransaction(it)
                    selectedTransaction.value = null
                },
                onClear = { selectedTransaction.value = null },
                viewModel = viewModel,
                amountList = amountList,
            )
        }
        SnackbarHost(snackbarHostState)
    }
}
