/*
 * Shows a game report for one set of result IDs as a searchable, scrollable list of parties with
 * their amounts, plus a bottom sheet of ledger rows for one party. GameReportDetail asks the
 * viewmodel to load the report, collects `partyReportState`, filters and sorts the parties by the
 * search text, and renders loading, success or error through `DisplayResult`. The sheet is driven
 * by two saveable states, `showSheet` and `selectedItem`, which the composable hands to each row
 * builder with the viewmodel and the snackbar host. GameEyeReport draws the sheet from
 * `bottomSheetModelsState`, and EyeItemRow draws one ledger line inside it. The small accessors at
 * the end only read or write a `State` value.
 */
package com.telbevel.login.demo.screens.home.report.screens.gamereport.detail

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.composeunstyled.Thumb
import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState
import com.cricket.data.models.RequestState
import com.cricket.util.AppBottomSheet
import com.cricket.util.AppCard
import com.cricket.util.AppIconButton
import com.cricket.util.AppListItem
import com.cricket.util.AppText
import com.cricket.util.AppTopBar
import com.cricket.util.SearchTextField
import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.data.ledger.LedgerTableBottomSheetModel
import com.telbevel.login.demo.data.ledger.LedgerTableModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.amountCell
import com.telbevel.login.demo.screens.home.report.screens.gamereport.detail.viewmodel.GameReportViewModel

import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.amount
import elbeza.composeapp.generated.resources.close
import elbeza.composeapp.generated.resources.game_match
import elbeza.composeapp.generated.resources.game_other
import elbeza.composeapp.generated.resources.game_report
import elbeza.composeapp.generated.resources.game_session
import elbeza.composeapp.generated.resources.ic_commission
import elbeza.composeapp.generated.resources.party_name

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Screen entry point: `resultIds` is passed unchanged to the viewmodel and to each row builder,
 * `selectedId` only marks a row as chosen and triggers a reload, and `externalFocusRequester` is
 * attached to the search field so callers can share it.
 */
@Composable
fun GameReportDetail(
    resultIds: String,
    selectedId: String?,
    canGoBack: Boolean,
    externalFocusRequester: FocusRequester = remember { FocusRequester() },
    viewmodel: GameReportViewModel,
    onBack: () -> Unit,
    goToExtraPanel: ( String, PartyReportModel) -> Unit,
) {
    // Keyed on both arguments, so the load runs on first composition and again whenever either
    // changes; a new `selectedId` with the same `resultIds` still refetches the same report.
    LaunchedEffect(resultIds, selectedId) {
        viewmodel.getGameReport(resultIds)
    }
    // One scope tied to this composition serves the focus request, the refresh button and every
    // row, so their coroutines are cancelled when the screen leaves.
    val coroutineScope = rememberCoroutineScope()

    // On desktop the screen requests focus for its search field.
    if (rememberDeviceInfoXState().isDesktop) {
        // Focus is requested once when the screen enters, not again on every recomposition.
        LaunchedEffect(Unit) {
            coroutineScope.launch(block = GameReportDetailGameReportDetailClosure3x1x1(externalFocusRequester))
        }
    }

    // Remembered so the same host survives recomposition; it is given to the row builder, which is
    // the only code here that can post to it.
    val snackbarHostState = remember { SnackbarHostState() }

    // Saveable, so a typed query survives configuration change and the filtered list is rebuilt
    // from it afterwards.
    var searchText by rememberSaveable { mutableStateOf("") }
    // Collection pauses while the lifecycle is below started, so a hidden screen does not keep
    // recomposing on report updates.
    val reportListState =
        viewmodel.partyReportState.collectAsStateWithLifecycle()

    // The remember keys are the query and the success payload, so a new query or new data rebuilds
    // the derived list; while the state is loading or failed the payload is null.
    val filteredList by remember(searchText, getReportState(reportListState).getSuccessDataOrNull()) {
        derivedStateOf {
            // Search trims both sides, so a query of " ab " matches a party named "Cab" or a code
            // such as "AB12"; a party with no name and no code never matches.
            if (searchText.isNotEmpty()) {
                // Matches on party name or party code, ignoring case.
                (getReportState(reportListState).getSuccessDataOrNull() ?: emptyList())
                    .filter { item ->
                        item.partyWithGame?.party?.partyName?.trim()
                            ?.contains(searchText.trim(), ignoreCase = true) == true ||
                            item.partyWithGame?.party?.partyCode?.trim()
                                ?.contains(searchText.trim(), ignoreCase = true) == true
                    }
                    .sortedWith(GameReportDetailGameReportDetailLambdaInlinedSortedByClosure8x0x1())
            } else {
                // With no query the whole payload is sorted, and a non-success state gives an
                // empty list rather than null, so callers can always read size.
                getReportState(reportListState).getSuccessDataOrNull()
                    ?.sortedWith(GameReportDetailGameReportDetailLambdaInlinedSortedByClosure8x0x2())
                    ?: emptyList()
            }
        }
    }

    // Holds the party whose ledger the sheet shows; it stays null until a row sets it, and the
    // sheet then renders with empty name and zero amount.
    val selectedItem = rememberSaveable { mutableStateOf<PartyReportModel?>(null) }

    val showSheet = rememberSaveable { mutableStateOf(false) }
    // Skipping the partial state means the sheet is either hidden or fully expanded, never half
    // open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The sheet exists in composition only while this flag is true; both the outside dismiss
    // request and the close button clear it, which removes the sheet and lets GameEyeReport
    // dispose.
    if (showSheet.value) {
        AppBottomSheet(
            Modifier,
            {
                showSheet.value = false
            },
            sheetState
        ) {
            GameEyeReport(
                selectedItem.value,
                viewmodel,
                sheetState,
                onDismiss = { showSheet.value = false },
            )
        }
    }

    Scaffold(topBar = {
        AppTopBar(
            stringResource(Res.string.game_report),
            onBack = onBack,
            canGoBack = canGoBack,
        ) {
            // Refresh works from the collected state rather than calling `getGameReport` directly;
            // focus is turned off so tab and arrow navigation on desktop skip it and stay on the
            // search field.
            AppIconButton(
                onClick = {
                    coroutineScope.launch(block = GameReportDetailGameReportDetailClosure6x1x1x1x1(reportListState))
                },
                modifier = Modifier.focusProperties { canFocus = false },
            ) {
                Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
            }
        }
    }, snackbarHost = {
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.focusProperties { canFocus = false },
        )
    }) { values ->
        getReportState(reportListState).DisplayResult(
            {
                // Shown while the report state is loading, in place of the search field and list.
                CircularProgressIndicator()
            },
            { _ ->
                Column(modifier = Modifier.padding(values).animateContentSize()) {
                    // Error styling appears only when a query is present and nothing matched; an
                    // empty query over an empty report is not flagged.
                    SearchTextField(
                        modifier = Modifier.focusRequester(externalFocusRequester).fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        value = searchText,
                        onValueChange = { searchText = it },
                        onClear = { searchText = "" },
                        isError = filteredList.isEmpty() && searchText.isNotEmpty(),
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // The list and scrollbar states are created inside the success branch, so they
                    // reset if the report goes back to loading.
                    val listState = rememberLazyListState()
                    val scrollbarState = rememberScrollbarState(listState)
                    // The end padding leaves room beside the list for the six-dp scrollbar drawn
                    // at its top-right corner.
                    Box(modifier = Modifier.padding(end = 5.dp)) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
                            state = listState,
                            contentPadding = PaddingValues(bottom = 10.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            val parties = filteredList
                            // Keys fall back to the model's hash when no party ID exists; each
                            // party ID must appear once in the list, since LazyColumn rejects
                            // duplicate keys.
                            val partyKey: (PartyReportModel) -> Any = { item ->
                                item.partyWithGame?.party?.partyID ?: item.hashCode()
                            }
                            // The row builder is made once per list build and gets everything a
                            // row may need to open the sheet, navigate to the extra panel or post
                            // a snackbar.
                            val row = GameReportDetailGameReportDetailLambdaInlinedItemsDefaultClosure20x0x0x2x0x0x4(
                                parties,
                                selectedId,
                                viewmodel,
                                resultIds,
                                showSheet,
                                selectedItem,
                                coroutineScope,
                                goToExtraPanel,
                                snackbarHostState
                            )
                            // Rows are built by index over the same snapshot the keys read, so key
                            // and content always refer to the same party.
                            items(
                                count = parties.size,
                                key = { index -> partyKey(parties[index]) },
                            ) { index -> row(this, index) }
                        }
                        // The scrollbar reads the list's own state, so the thumb follows scrolling
                        // in either direction.
                        UnstyledVerticalScrollbar(
                            scrollbarState,
                            Modifier.align(Alignment.TopEnd).width(6.dp)
                        ) {
                            Thumb(
                                Modifier.background(
                                    MaterialTheme.colorScheme.primary,
                                    RoundedCornerShape(4.dp)
                                )
                            )
                        }
                    }
                }
            },
            { message ->
                AppText(text = message)
            }
        )
    }
}

/**
 * One party row with an info button on the left and the amount on the right; `isSelected` only
 * changes the border.
 */
@Composable
fun GameReportItem(
    modifier: Modifier = Modifier, partyReportModel: PartyReportModel, onEyeClick: () -> Unit, onClick: () -> Unit, isSelected: Boolean
) {
    // The border fades between primary and transparent, so unselected rows keep the same size as
    // selected ones.
    val borderColor by animateColorAsState(
        if (isSelected)
            MaterialTheme.colorScheme.primary
        else
            Color.Transparent
    )

    // Label rules: `isTP` equal to 1 appends "(TP)"; otherwise a null or empty `tpID` gives the
    // bare name, and any other `tpID` appends "(P) ". A party with `isTP` null and `tpID` "7"
    // becomes "Name (P) ".
    val title = if ((partyReportModel.partyWithGame?.party?.isTP ?: 0) == 1) {
        "${partyReportModel.partyWithGame?.party?.partyName ?: ""} (TP)"
    } else if ((partyReportModel.partyWithGame?.partyGame?.tpID ?: "") == "") {
        partyReportModel.partyWithGame?.party?.partyName ?: ""
    } else {
        "${partyReportModel.partyWithGame?.party?.partyName ?: ""} (P) "
    }

    // Arguments are positional here: modifier, click handler, title, leading info button and
    // content padding, followed by named subtitle and trailing amount.
    AppListItem(
        modifier.border(1.dp, borderColor, RoundedCornerShape(8.dp)),
        onClick,
        title,
        {
            AppIconButton(
                onClick = onEyeClick,
                modifier = Modifier.focusProperties { canFocus = false },
            ) {
                Icon(imageVector = Icons.Default.Info, contentDescription = null)
            }
        },
        PaddingValues(vertical = 4.dp),
        subtitle = null,
        trailingContent = {
            amountCell(
                amount = partyReportModel.amount,
                horizontalArrangement = Arrangement.End,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodyMedium.copy(fontSize = 16.sp),
            )
        },
    )
}

/**
 * Sheet body for one party: a heading with name and amount, a card of ledger rows from
 * `bottomSheetModelsState`, and a close button that hides the sheet before calling `onDismiss`.
 */
@Composable
fun GameEyeReport(
    partyReportModel: PartyReportModel?,
    viewmodel: GameReportViewModel,
    sheetState: SheetState,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    onDismiss: () -> Unit,
) {
    // Keyed on Unit, so setup runs once per sheet appearance; the result built from the viewmodel
    // is the cleanup run when the sheet content leaves composition.
    DisposableEffect(Unit) {
        GameReportDetailGameEyeReportLambdaInlinedOnDisposeClosure0x0x1(viewmodel)
    }
    // Ledger rows come from a viewmodel flow separate from the party report, so this sheet
    // recomposes only when those rows change.
    val tableListState =
        viewmodel.bottomSheetModelsState.collectAsStateWithLifecycle()
    Box(
        modifier = Modifier.padding(horizontal = 12.dp), contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(10.dp)
                .animateContentSize(spring(dampingRatio = 1f, stiffness = 1500f)),
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Same label rules as GameReportItem, except the "(TP)" form carries a trailing
                // space; a null model gives an empty name.
                val partyName = if ((partyReportModel?.partyWithGame?.party?.isTP ?: 0) == 1) {
                    "${partyReportModel?.partyWithGame?.party?.partyName ?: ""} (TP) "
                } else if ((partyReportModel?.partyWithGame?.partyGame?.tpID ?: "") == "") {
                    partyReportModel?.partyWithGame?.party?.partyName ?: ""
                } else {
                    "${partyReportModel?.partyWithGame?.party?.partyName ?: ""} (P) "
                }
                AppText(
                    text = partyName,
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge,
                )
                Spacer(modifier = Modifier.width(5.dp))
                AppText(text = "( ", style = MaterialTheme.typography.titleLarge)
                // A null model shows an amount of 0.0, wrapped in literal parentheses by the texts
                // on either side.
                amountCell(
                    amount = partyReportModel?.amount ?: 0.0,
                    horizontalArrangement = Arrangement.Start,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleLarge,
                )
                AppText(text = " )", style = MaterialTheme.typography.titleLarge)
            }

            AppCard(
                Modifier.animateContentSize(spring(dampingRatio = 1f, stiffness = 1500f)),
                RoundedCornerShape(8.dp),
                CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
            ) {
                // The header swaps the card's colours, using onPrimaryContainer as background and
                // primaryContainer as text colour, so it stands out from the rows below.
                Row(
                    modifier = Modifier.background(MaterialTheme.colorScheme.onPrimaryContainer).fillMaxWidth()
                        .padding(vertical = 4.dp, horizontal = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppText(
                        text = stringResource(Res.string.party_name),
                        modifier = Modifier.padding(vertical = 4.dp).padding(start = 6.dp),
                        color = MaterialTheme.colorScheme.primaryContainer,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    AppText(
                        text = stringResource(Res.string.amount),
                        modifier = Modifier.padding(vertical = 4.dp).padding(end = 6.dp),
                        color = MaterialTheme.colorScheme.primaryContainer,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().padding(8.dp)
                        .animateContentSize(spring(dampingRatio = 1f, stiffness = 1500f)),
                    verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Top),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val table = getLedgerRows(tableListState)
                    // Ledger rows key on `ledgerID` and fall back to the row's hash; the index is
                    // accepted but not used.
                    val ledgerKey: (Int, LedgerTableBottomSheetModel) -> Any = { _, row ->
                        row.ledgerTableModel?.ledgerID ?: row.hashCode()
                    }
                    // The builder receives both the snapshot and the live state, so a row can read
                    // either.
                    val row = GameReportDetailGameEyeReportLambdaInlinedItemsIndexedDefaultClosure2x0x1x1x0x3(
                        table,
                        tableListState
                    )
                    items(
                        count = table.size,
                        key = { index -> ledgerKey(index, table[index]) },
                    ) { index -> row(this, index) }
                }
            }

            // Half the sheet width; `onDismiss` runs in the completion handler, so it fires even
            // if the hide coroutine is cancelled.
            Button(
                modifier = Modifier.fillMaxWidth(0.5f).padding(horizontal = 10.dp, vertical = 10.dp)
                    .align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(8.dp),
                onClick = {
                    // The sheet is hidden first, then the caller is told to dismiss it.
                    coroutineScope.launch(block = GameReportDetailGameEyeReportClosure2x1x3x1x1(sheetState))
                        .invokeOnCompletion { onDismiss() }
                }) {
                Text(text = stringResource(Res.string.close))
            }
        }
    }
}

/**
 * One ledger line: party name, with a commission icon and game label for commission entries, and
 * the amount at the end.
 */
@Composable
fun EyeItemRow(
    modifier: Modifier = Modifier,
    showDividers: Boolean = true,
    ledgerTableModel: LedgerTableModel,
    partyWithGame: PartyWithGame,
    resultTblModel: ResultTblModel,
    amount: Double,
) {
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The name group and the amount each take weight 1, so they split the row width evenly
            // and a long name wraps instead of pushing the amount out.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppText(partyWithGame.party?.partyName ?: "")
                // Commission rows also show the game they belong to.
                if (ledgerTableModel.isCommission == 1 || ledgerTableModel.isTPCommission == 1) {
                    Icon(
                        painterResource(Res.drawable.ic_commission),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp)
                    )
                    // Game IDs map 1 to match and 2 to session; any other ID, including 0, shows
                    // the generic label.
                    val gameName = when (resultTblModel.gameId) {
                        1 -> stringResource(Res.string.game_match)
                        2 -> stringResource(Res.string.game_session)
                        else -> stringResource(Res.string.game_other)
                    }
                    AppText(gameName)
                }
            }
            amountCell(
                amount = amount,
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                textAlign = TextAlign.End,
            )
        }

        // With dividers on, each row ends with 4 dp of space, a divider, then 4 more dp, so rows
        // sit 8 dp apart plus the list's own 2 dp spacing.
        if (showDividers) {
            Spacer(modifier = Modifier.height(4.dp))
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}

/**
 * Reads the collected report state; when called during composition, the caller recomposes on each
 * new value.
 */
internal fun getReportState(
    state: State<RequestState<List<PartyReportModel>>>
): RequestState<List<PartyReportModel>> = state.value

/**
 * Writing the selection is what gives the sheet its party; setting null clears it.
 */
internal fun setSelectedItem(state: MutableState<PartyReportModel?>, model: PartyReportModel?) {
    state.value = model
}

/**
 * Setting true makes GameReportDetail compose the bottom sheet on its next recomposition, and
 * false removes it.
 */
internal fun setShowSheet(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Returns the current ledger rows; read inside the lazy list builder, so a new list rebuilds the
 * rows and their keys.
 */
internal fun getLedgerRows(
    state: State<List<LedgerTableBottomSheetModel>>
): List<LedgerTableBottomSheetModel> = state.value
