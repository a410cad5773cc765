/*
 * The parts the MatchSoda page and matchSodaItem call that the tree does not declare, written
 * from their calls and from the wiring of the excluded pieces MatchSodaKt.8.kt (the sheets and
 * the save button), MatchSodaKt.9.kt/.10.kt (the body: filter row, party sections, footer) and
 * MatchSodaKt.12.kt (the party header and the amount footer).
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import com.cricket.util.MySmallButton
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.Text as CustomText
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.TextButton
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.window.core.layout.WindowSizeClass
import com.cricket.data.models.RequestState
import com.cricket.util.AppCard
import com.cricket.util.AppText
import com.cricket.util.extensions.formatAmount
import com.cricket.util.extensions.toString
import com.telbevel.login.demo.components.FooterLayout
import com.telbevel.login.demo.components.GenericFilterRow
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.util.isScrollingUp
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.delete_match_All_entry
import elbeza.composeapp.generated.resources.delete_match_entry
import elbeza.composeapp.generated.resources.dialogMessage
import elbeza.composeapp.generated.resources.draw
import elbeza.composeapp.generated.resources.save
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun PartyDialogTitle() {
    AppText(stringResource(Res.string.delete_match_entry), fontWeight = FontWeight.Bold)
}

@Composable
internal fun PartyDialogText() {
    AppText(stringResource(Res.string.dialogMessage))
}

@Composable
internal fun TransactionDialogTitle() {
    AppText(stringResource(Res.string.delete_match_All_entry), fontWeight = FontWeight.Bold)
}

/** The party picker sheet: the parties with their codes; a tap closes it. */
@Composable
internal fun renderPartySheet(
    sheetState: SheetState,
    editing: MutableState<Boolean>,
    parties: State<RequestState<List<PartyWithGame>>>,
    column: ColumnScope,
) {
    LazyColumn(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        items(getPartyRequest(parties).getSuccessDataOrNull().orEmpty()) { party ->
            AppText(
                "${party.party?.partyCode.orEmpty()}  ${party.party?.partyName.orEmpty()}",
                modifier = Modifier.fillMaxWidth().clickable { setEditing(editing, false) }.padding(12.dp),
            )
        }
    }
}

/**
 * The entry sheet's content: the add/edit sheet of MatchAllSoda (the detail's entry bar) with the
 * transaction being edited, if any; closing it clears the picked soda and the sheet flag.
 */
@Composable
internal fun renderMatchContent(
    result: ResultTblModel,
    viewModel: MatchSodaViewModel,
    sheetState: SheetState,
    activeState: MutableState<Boolean>,
    onDismiss: () -> Unit,
    editingState: MutableState<Boolean>,
    transactionState: MutableState<TransactionTblModel?>,
    matchEntryState: MutableState<MatchEntryListModel?>,
    partyList: State<RequestState<List<PartyWithGame>>>,
    updating: State<Boolean>,
    busy: State<Boolean>,
    headers: State<ImmutableList<String>>,
    column: ColumnScope,
) {
    PartySheetContent(
        result = result,
        viewModel = viewModel,
        sheetState = sheetState,
        transaction = getTransaction(transactionState),
        matchEntry = getMatchEntry(matchEntryState),
        selectedMatchKey = viewModel.smartAmount.collectAsStateWithLifecycle().value,
        partyList = getPartyRequest(partyList),
        playingMatch = getFlag(busy),
        expenseList = getSuggestions(headers),
        onSelectParty = { setEditing(editingState, true) },
        onDismiss = {
            setTransaction(transactionState, null)
            setMatchEntry(matchEntryState, null)
            setActive(activeState, false)
            onDismiss()
        },
    )
}

/**
 * The save button: shown for an active result while the classic layout is off or the window is
 * compact; it opens the entry sheet through the paid check.
 */
@Composable
internal fun renderAnimatedContent(
    result: ResultTblModel,
    windowInfo: WindowAdaptiveInfo,
    saving: State<Boolean>,
    lazyListState: LazyListState,
    preferences: Preferences,
    scope: CoroutineScope,
    transactionState: MutableState<TransactionTblModel?>,
    matchEntryState: MutableState<MatchEntryListModel?>,
    activeState: MutableState<Boolean>,
    previousSize: MutableState<Size>,
    boundsSize: MutableState<Size>,
    snackbarHost: SnackbarHostState,
) {
    val compact = !windowInfo.windowSizeClass.isWidthAtLeastBreakpoint(WindowSizeClass.WIDTH_DP_MEDIUM_LOWER_BOUND)
    AnimatedVisibility(visible = result.isActive == 1 && (!getFlag(saving) || compact)) {
        val density = LocalDensity.current
        ExtendedFloatingActionButton(
            text = { Text(stringResource(Res.string.save)) },
            icon = { Icon(Icons.Rounded.Add, contentDescription = "Add") },
            onClick = {
                scope.launch(
                    block = MatchSodaMatchSodaClosure16x1x3x1x1(preferences, snackbarHost, transactionState, matchEntryState, activeState)
                )
            },
            modifier = Modifier
                .padding(bottom = with(density) { getPreviousSize(previousSize).height.toDp() } + 2.dp)
                .focusProperties { canFocus = false }
                .onGloballyPositioned { setSize(boundsSize, it.size.toSize()) },
            expanded = lazyListState.isScrollingUp(),
        )
    }
}

/**
 * The page body (as MatchSodaKt.10.kt lays it out): the party search with the L/K filter and the
 * commission switch, one section per party (matchSodaItem, wired as MatchSodaKt.9.kt wires it),
 * then the totals footer for an active result or the settled amount for a declared one.
 */
@Composable
internal fun MatchSodaContent(
    matchEntries: State<RequestState<List<MatchEntryListModel>>>,
    result: ResultTblModel,
    partyCodeText: MutableState<String?>,
    selectedIndex: MutableState<Int>,
    labels: PersistentList<String>,
    commissionState: MutableState<Boolean>,
    viewModel: MatchSodaViewModel,
    requester: FocusRequester,
    lazyListState: LazyListState,
    matchEntryItems: State<List<MatchEntryListModel>>,
    preferences: Preferences,
    scope: CoroutineScope,
    saving: State<Boolean>,
    onUpdate: (TransactionTblModel) -> Unit,
    transactionState: MutableState<TransactionTblModel?>,
    matchEntryState: MutableState<MatchEntryListModel?>,
    activeState: MutableState<Boolean>,
    checkedStates: State<Map<String, Boolean>>,
    boundsSize: MutableState<Size>,
    snackbarHost: SnackbarHostState,
    pairErrorText: MutableState<String?>,
    transactionDialogMessage: MutableState<String?>,
    pairMessage: MutableState<String?>,
    showTransactionDialog: MutableState<Boolean>,
    partyDialogMessage: MutableState<TransactionTblModel?>,
    showPartyDialog: MutableState<Boolean>,
    balance: State<Double>,
    total: State<Double>,
    paid: State<Double>,
    discount: State<Double>,
    tax: State<Double>,
    previousSize: MutableState<Size>,
    searchError: State<Boolean>,
    paddingValues: PaddingValues,
) {
    val isActive = result.isActive == 1
    Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        GenericFilterRow(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            query = getText(partyCodeText).orEmpty(),
            searchError = getFlag(searchError),
            onQueryChange = { setText(partyCodeText, it) },
            onClearQuery = { setText(partyCodeText, "") },
            selectedIndex = getIndex(selectedIndex),
            onSelectedChange = { selectedIndex.value = it },
            options = labels,
            checked = commissionState.value,
            onCheckedChange = { submitResult(viewModel, result, commissionState, it) },
            showCheck = isActive,
            nextFocus = requester,
        )
        AnimatedVisibility(visible = result.gameId == 2) {
            matchTeamsRow(result)
        }
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            state = lazyListState,
            contentPadding = PaddingValues(bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Top),
        ) {
            getMatchEntryItems(matchEntryItems).forEach { entry ->
                matchSodaItem(
                    model = entry,
                    preferences = preferences,
                    resultTblModel = result,
                    onSodaSeletedClick = { transaction ->
                        scope.launch(
                            block = MatchSodaMatchSodaClosure17x1x1x6x1x1x1x1x1(
                                preferences, onUpdate, transaction, entry, snackbarHost, saving,
                                transactionState, matchEntryState, activeState
                            )
                        )
                    },
                    onHeaderClick = {
                        // the party's sodas are deleted after the confirm dialog
                        setLabel(pairErrorText, entry.partyModel?.party?.partyName)
                        setQuery(transactionDialogMessage, entry.partyModel?.party?.partyID)
                        setHint(pairMessage, result.resultId)
                        setLoading(showTransactionDialog, true)
                    },
                    onFooterClick = { scope.launch(block = MatchSodaMatchSodaClosure17x1x1x6x1x1x1x3x1(entry, result)) },
                    onSodaMatchedClick = { transaction ->
                        setTransactionDraft(partyDialogMessage, transaction)
                        setChecked(showPartyDialog, true)
                    },
                    onSodaUnMatchClick = { transaction -> viewModel.toggleTransactionVerified(transaction) },
                    isButtonShow = isActive,
                    onExpandClick = { checked -> viewModel.updateMatchEntryIsVerify(entry, checked) },
                    expandedMap = checkedStates.value,
                )
            }
        }
        // The view model's totals: balance is the Team1 side, total the Team2 side, paid the draw;
        // tax and discount are the two rates (Team1/Team2 and Team2/Team1).
        if (isActive) {
            if (getRatio(balance) == 0.0 && getRate(total) == 0.0 && getScale(paid) == 0.0 &&
                getWeight(tax) == 0.0 && getOffset(discount) == 0.0) {
                setPreviousSize(previousSize, Size.Zero)
            } else {
                FooterLayout(
                    amountLeft = getRatio(balance).formatAmount(),
                    bhavLeft = getWeight(tax).toString(2, 2),
                    amountCenter = getScale(paid).formatAmount(),
                    amountRight = getRate(total).formatAmount(),
                    bhavRight = getOffset(discount).toString(2, 2),
                    isTest = result.gameId == 2,
                    modifier = Modifier.fillMaxWidth().onGloballyPositioned { setPreviousSize(previousSize, it.size.toSize()) },
                )
            }
        } else {
            amountCell(
                amount = when (result.winnerTeam) {
                    "Team1" -> getRatio(balance)
                    "Team2" -> getRate(total)
                    else -> getScale(paid)
                },
                modifier = Modifier.padding(start = 4.dp),
            )
        }
    }
}

/** A soda row's list key: its id, else its position. */
internal fun transactionKey(index: Int, tx: TransactionTblModel): Any = tx.transactionId.ifEmpty { index }

/** Resolves the row's device id to the device's name (the item closure's producer). */
internal suspend fun ProduceStateScope<String>.DeviceNameProducer(tx: TransactionTblModel, preferences: Preferences) =
    MatchSodaMatchSodaItemDeviceNameClosure3x2x1(tx, preferences).invoke(this)

/** One soda row: MatchSodaChildItem, tapped to verify; edited or deleted from its buttons. */
@Composable
internal fun LazyItemScope.matchSodaChildItem(
    index: Int,
    item: TransactionTblModel,
    enabled: Boolean,
    resultTblModel: ResultTblModel,
    onSodaSeletedClick: () -> Unit,
    onSodaMatchedClick: () -> Unit,
    onSodaUnMatchClick: () -> Unit,
    modifier: Modifier,
    title: String,
) {
    MatchSodaChildItem(
        index = index + 1,
        transaction = item,
        result = resultTblModel,
        onEdit = onSodaSeletedClick,
        onDelete = onSodaMatchedClick,
        onChildClick = onSodaUnMatchClick,
        modifier = modifier,
        isActive = enabled,
        deviceName = title,
    )
}

/**
 * The party's header (as MatchSodaKt.12.kt draws it): its name with (TP) or (P), VERIFY ALL while
 * the party has unverified sodas, PDF, and DELETE (all its sodas) for an active result.
 */
@Composable
internal fun LazyItemScope.matchSodaLazyItem(
    expandedMap: Map<String, Boolean>,
    model: MatchEntryListModel,
    isButtonShow: Boolean,
    onExpandClick: (Boolean) -> Unit,
    onFooterClick: () -> Unit,
    onHeaderClick: () -> Unit,
) {
    val partyId = model.partyModel?.party?.partyID ?: model.hashCode().toString()
    val isExpanded = expandedMap[partyId] ?: false
    AppCard(
        modifier = Modifier.fillMaxWidth().focusProperties { canFocus = false },
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(
                (model.partyModel?.party?.partyName ?: "") +
                    if (model.partyModel?.party?.isTP == 1) " (TP)"
                    else if (model.partyModel?.partyGame?.tpID == "") "" else " (P) ",
                modifier = Modifier.weight(1f),
            )
            if (isButtonShow && model.arrRecordPerParty?.any { it.isDelete == 0 && it.isUpdate == 0 } == true) {
                AppText(
                    "VERIFY ALL",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.clickable { onExpandClick(!isExpanded) },
                )
            }
            TextButton(onClick = onFooterClick, modifier = Modifier.focusProperties { canFocus = false }) { Text("PDF") }
            if (isButtonShow) {
                TextButton(onClick = onHeaderClick, modifier = Modifier.focusProperties { canFocus = false }) { Text("DELETE") }
            }
        }
    }
}

/** The party's totals (as MatchSodaKt.12.kt picks them): plain cells, or the TP expandable rows. */
@Composable
internal fun matchSodaFooter(model: MatchEntryListModel, resultTblModel: ResultTblModel, scope: LazyItemScope) {
    val modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)
    if ((model.partyModel?.partyGame?.tpID ?: "") == "") {
        AmountCellRow(
            amountLeft = model.amountFooter?.amountLeft ?: 0.0,
            amountRight = model.amountFooter?.amountRight ?: 0.0,
            amountCenter = model.amountFooter?.amountCenter ?: 0.0,
            isTest = resultTblModel.gameId == 2,
            modifier = modifier,
        )
    } else if (resultTblModel.gameId == 2) {
        AmountRowTestExpandable(model.amountFooter, modifier)
    } else {
        AmountRowOdiExpandable(model.amountFooter, modifier)
    }
}

/** The row's device name, then its edit and delete icons. */
@Composable
internal fun RowScope.DeleteAndEditButtons(
    textToDelete: String,
    onDelete: () -> Unit,
    onEdit: () -> Unit,
    contentColor: Color,
) {
    AppText(textToDelete, color = contentColor, fontSize = 12.sp)
    MySmallButton(onClick = onEdit, modifier = Modifier.focusProperties { canFocus = false }) { Text("Edit", color = contentColor) }
    MySmallButton(onClick = onDelete, modifier = Modifier.focusProperties { canFocus = false }) { Text("Delete", color = contentColor) }
}

/** The empty view of a list: the given text, centred. */
@Composable
internal fun StringResourceText(text: StringResource) {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        AppText(stringResource(text))
    }
}

/** A slot filler: a padded box with no content of its own. */
@Composable
internal fun EmptyComponent() {
    Box(modifier = Modifier.padding(8.dp))
}

// Moved in from piece MatchSodaKt.9.kt: the commission switch and the teams row of a Test match.
private fun submitResult(
    viewModel: MatchSodaViewModel,
    result: ResultTblModel,
    checkedState: MutableState<Boolean>,
    checked: Boolean,
) {
    // The flag is written first and then read back through getSelected, so the view model receives
    // what checkedState holds rather than the raw argument.
    checkedState.setSelected(checked)
    viewModel.updateCommission(result, checkedState.getSelected())
}

@Composable
private fun AnimatedVisibilityScope.matchTeamsRow(
    result: ResultTblModel,
) {
    Column {
        Spacer(Modifier.size(6.dp))
        // Each of the three cells has weight 1f, so team1, team2 and the draw label each take a
        // third of the padded row width.
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CustomText(
                result.team1.orEmpty(),
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )
            CustomText(
                result.team2.orEmpty(),
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            CustomText(
                text = stringResource(Res.string.draw),
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End
            )
        }
    }
}
