package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.rounded.PictureAsPdf
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cricket.data.models.RequestState
import com.cricket.util.AppText
import com.cricket.util.SearchTextField
import com.cricket.util.extensions.formatAmount
import com.cricket.util.extensions.pxToDp
import com.cricket.util.extensions.toString
import com.telbevel.login.demo.components.FooterLayout
import com.telbevel.login.demo.components.GenericFilterRowAll
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.thirdparty.ThirdPartyInfo
import com.telbevel.login.demo.data.thirdparty.ThirdPartyRow
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.matchSoda.MatchSodaEntryBar
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Parts of MatchAllSoda that it calls and the tree lacks, written from their calls in
// MatchAllSoda.kt; the row actions are the first commit's closures.

// Confirms the delete dialog: deletes each soda of the picked entry.
@Composable
internal fun SubmitButton(viewModel: MatchSodaViewModel, entry: MatchEntryListModel?, onDone: () -> Unit) {
    TextButton(onClick = {
        entry?.arrRecordPerParty.orEmpty().forEach(viewModel::deleteTransaction)
        onDone()
    }) { AppText("Submit") }
}

@Composable
internal fun CancelButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { AppText("Cancel") }
}

// The add/edit sheet: the soda entry bar, filled with the soda picked for editing.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PartySheetContent(
    result: ResultTblModel,
    viewModel: MatchSodaViewModel,
    sheetState: SheetState,
    transaction: TransactionTblModel?,
    matchEntry: MatchEntryListModel?,
    selectedMatchKey: Boolean,
    partyList: RequestState<List<PartyWithGame>>,
    playingMatch: Boolean,
    expenseList: ImmutableList<String>,
    onSelectParty: () -> Unit,
    onDismiss: () -> Unit,
) {
    val runFocus = remember { FocusRequester() }
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val close: () -> Unit = { scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() } }
    MatchSodaEntryBar(
        modifier = Modifier.fillMaxWidth(),
        runFocus = runFocus,
        result = result,
        partyList = partyList.getSuccessDataOrNull()?.toImmutableList(),
        isSmartAmount = selectedMatchKey,
        transaction = transaction,
        onAdd = { viewModel.addTransaction(it) },
        onUpdate = {
            viewModel.updateTransaction(it)
            close()
        },
        onClear = close,
        viewModel = viewModel,
        amountList = expenseList,
    )
}

// The sheet opened from the entry sheet: the match's entry setting.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MatchKeySheetContent(sheetState: SheetState, selectedMatchKey: Boolean, onDismiss: () -> Unit) {
    Column(modifier = Modifier.padding(16.dp)) {
        AppText(if (selectedMatchKey) "Smart Amount" else "Amount")
        TextButton(onClick = onDismiss) { AppText("Close") }
    }
}

// "Add Soda" button of an active match; it opens the entry sheet behind the paid check.
@Composable
internal fun MatchSodaFab(
    result: ResultTblModel,
    windowAdaptiveInfo: WindowAdaptiveInfo,
    result1: ResultTblModel?,
    listState: LazyListState,
    preferences: Preferences,
    scope: CoroutineScope,
    size: Size,
    totalSize: Size,
    snackbarHostState: SnackbarHostState,
    onAdd: () -> Unit,
) {
    val transactionState = remember { mutableStateOf<TransactionTblModel?>(null) }
    val entryState = remember { mutableStateOf<MatchEntryListModel?>(null) }
    val openState = remember { mutableStateOf(false) }
    LaunchedEffect(openState.value) {
        if (openState.value) {
            openState.value = false
            onAdd()
        }
    }
    if ((result1 ?: result).isActive != 1) return
    ExtendedFloatingActionButton(
        text = { Text("Add Soda") },
        icon = { Icon(Icons.Outlined.Add, contentDescription = "Add") },
        onClick = {
            scope.launch(
                block = MatchAllSodaMatchAllSodaClosure12x1x3x1x1(preferences, snackbarHostState, transactionState, entryState, openState)
            )
        },
        modifier = Modifier.padding(bottom = totalSize.height.pxToDp()),
    )
}

// All sodas of the match, newest first, under the search and L/K filter row, with the footer of
// each side's total and rate.
@Composable
internal fun MatchSodaContent(
    paddingValues: PaddingValues,
    filterList: List<MatchEntryListModel>,
    matchEntries: RequestState<List<MatchEntryListModel>>,
    result: ResultTblModel,
    query: String,
    onQueryChange: (String) -> Unit,
    selectedIndex: Int,
    onSelectIndex: (Int) -> Unit,
    tabs: PersistentList<String>,
    isResultDeclared: Boolean,
    viewModel: MatchSodaViewModel,
    scope: CoroutineScope,
    nextFocus: FocusRequester,
    listState: LazyListState,
    searchError: Boolean,
    preferences: Preferences,
    result1: ResultTblModel?,
    onUpdate: (TransactionTblModel) -> Unit,
    onEdit: (TransactionTblModel?, MatchEntryListModel?) -> Unit,
    onSizeChange: (Size) -> Unit,
    snackbarHostState: SnackbarHostState,
    onDelete: (MatchEntryListModel) -> Unit,
    filteredExpenses: Double,
    balanceTransactions: Double,
    taxTransaction: Double,
    secondRate: Double,
    matchSettingAmount: Double,
    totalSize: Size,
    onTotalSizeChange: (Size) -> Unit,
) {
    val shown = result1 ?: result
    val isClassic = viewModel.saving.collectAsStateWithLifecycle()
    val commission = remember { mutableStateOf(shown.isCommission == 1) }
    LaunchedEffect(result1) { MatchAllSodaMatchAllSodaClosure2x1x1(commission).invoke(result1) }
    // The row click picks the soda (and its party's entry) and opens the sheet through this flag.
    val selectedTransaction = remember { mutableStateOf<TransactionTblModel?>(null) }
    val selectedEntry = remember { mutableStateOf<MatchEntryListModel?>(null) }
    val editState = remember { mutableStateOf(false) }
    LaunchedEffect(editState.value) {
        if (editState.value) {
            editState.value = false
            onEdit(selectedTransaction.value, selectedEntry.value)
        }
    }
    // The row's delete picks the soda through this state; the page's dialog then deletes it.
    val deleteState = remember { mutableStateOf<TransactionTblModel?>(null) }
    val deleteDialog = remember { mutableStateOf(false) }
    LaunchedEffect(deleteDialog.value) {
        val transaction = deleteState.value
        if (deleteDialog.value && transaction != null) {
            deleteDialog.value = false
            val party = filterList.firstOrNull { e -> e.arrRecordPerParty.orEmpty().any { it.transactionId == transaction.transactionId } }?.partyModel
            onDelete(MatchEntryListModel(party, listOf(transaction)))
        }
    }
    val transactions = remember(filterList) {
        filterList.flatMap { it.arrRecordPerParty.orEmpty() }
            .sortedWith(MatchAllSodaMatchAllSodaLambdaInlinedCompareByDescendingClosure61x0x0x1())
    }
    val parties = remember(filterList) { filterList.mapNotNull { it.partyModel }.toImmutableList() }
    Column(modifier = Modifier.padding(paddingValues).fillMaxSize().onGloballyPositioned { onSizeChange(it.size.toSize()) }) {
        GenericFilterRowAll(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            query = query,
            searchError = searchError,
            onQueryChange = onQueryChange,
            onClearQuery = { onQueryChange("") },
            selectedIndex = selectedIndex,
            onSelectedChange = onSelectIndex,
            options = tabs,
            checked = commission.value,
            onCheckedChange = {
                commission.value = it
                viewModel.updateCommission(shown, it)
            },
            onPdfClick = { scope.launch(block = MatchAllSodaMatchAllSodaClosure13x1x1x5x1x1(filterList, shown)) },
            showCheck = shown.isActive == 1,
            nextFocus = nextFocus,
        )
        // Each row is the first commit's item renderer: number, party, side and amount, edit (the
        // paid check), delete (the page's dialog) and a tap that verifies.
        val rowContent = MatchAllSodaMatchAllSodaLambdaInlinedItemsIndexedDefaultClosure61x4x0x5x0x0x3(
            transactions, transactions.size, preferences, shown, scope, isClassic, onUpdate, selectedTransaction,
            selectedEntry, filterList, editState, viewModel, rememberUpdatedState(parties), snackbarHostState,
            deleteState, deleteDialog
        )
        LazyColumn(state = listState, modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
            itemsIndexed(transactions, key = { _, it -> it.transactionId }) { i, _ -> rowContent(this, i) }
        }
        // An open match shows each side's total with its rate; a declared one the winner's total.
        if (shown.isActive != 1) {
            val total = when (shown.winnerTeam) {
                "Team1" -> filteredExpenses
                "Team2" -> balanceTransactions
                else -> taxTransaction
            }
            AppText(total.formatAmount(), modifier = Modifier.padding(8.dp), style = MaterialTheme.typography.headlineSmall)
        } else if (filteredExpenses == 0.0 && balanceTransactions == 0.0 && taxTransaction == 0.0 &&
            matchSettingAmount == 0.0 && secondRate == 0.0) {
            onTotalSizeChange(Size.Zero)
        } else {
            FooterLayout(
                filteredExpenses.formatAmount(),
                matchSettingAmount.toString(2, 2),
                taxTransaction.formatAmount(),
                balanceTransactions.formatAmount(),
                secondRate.toString(2, 2),
                shown.gameId == 2,
                modifier = Modifier.fillMaxWidth().onGloballyPositioned { onTotalSizeChange(it.size.toSize()) }
            )
        }
    }
}

// MatchSodaPartnerShip's page: the party search, each third party's (TP) card with its partners'
// shares, then each party's position, and the footer of each side's total and rate.
@Composable
internal fun partnerShipContent(
    matchEntries: State<RequestState<List<MatchEntryListModel>>>,
    resultTbl: ResultTblModel,
    focusRequester: FocusRequester,
    searchValue: MutableState<String>,
    coroutineScope: CoroutineScope,
    thirdPartyInfos: State<List<ThirdPartyInfo>>,
    searchError: Boolean,
    filteredThirdPartyInfos: List<ThirdPartyInfo>,
    filterList: List<MatchEntryListModel>,
    balance: State<Double>,
    tax: State<Double>,
    paid: State<Double>,
    total: State<Double>,
    discount: State<Double>,
    innerPadding: PaddingValues,
) {
    val isTest = resultTbl.gameId == 2
    Column(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            SearchTextField(
                value = searchValue.value,
                onValueChange = { searchValue.value = it },
                onClear = { searchValue.value = "" },
                isError = searchError,
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
            )
            PdfButton {
                coroutineScope.launch(block = MatchSodaPartnerShipMatchSodaPartnerShipClosure2x1x1x1x4x1x1(resultTbl, thirdPartyInfos, matchEntries))
            }
        }
        // Each third party's card (with its PDF) and each party's card are the first commit's item
        // renderers; a test match (gameId 2) takes the three-amount cards.
        val thirdPartyItem = MatchSodaPartnerShipMatchSodaPartnerShipLambdaInlinedItemsDefaultClosure18x0x0x2x0x0x4(
            filteredThirdPartyInfos, resultTbl, coroutineScope
        )
        val entryItem = MatchSodaPartnerShipMatchSodaPartnerShipLambdaInlinedItemsDefaultClosure18x0x0x2x0x0x8(filterList, resultTbl)
        LazyColumn(modifier = Modifier.weight(1f).padding(horizontal = 12.dp), verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp)) {
            items(filteredThirdPartyInfos.size, key = { "tp_" + (filteredThirdPartyInfos[it].party.party?.partyID ?: it) }) { thirdPartyItem(this, it) }
            item(key = "SpacerPartnerShip") {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    AppText("Parties", modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                    PdfButton { coroutineScope.launch(block = MatchSodaPartnerShipMatchSodaPartnerShipClosure2x1x1x3x1x1x3x1x1x1x1(resultTbl, matchEntries)) }
                }
            }
            items(filterList.size, key = { filterList[it].partyModel?.party?.partyID ?: it }) { entryItem(this, it) }
        }
        if (resultTbl.isActive == 1) {
            FooterLayout(
                balance.value.formatAmount(),
                tax.value.toString(2, 2),
                paid.value.formatAmount(),
                total.value.formatAmount(),
                discount.value.toString(2, 2),
                isTest,
                modifier = Modifier.fillMaxWidth()
            )
        } else {
            val winner = when (resultTbl.winnerTeam) {
                "Team1" -> balance.value
                "Team2" -> total.value
                else -> paid.value
            }
            AppText(winner.formatAmount(), modifier = Modifier.padding(8.dp), style = MaterialTheme.typography.headlineSmall)
        }
    }
}

// One partner's share in a third party's card (one-day match): the left and right amounts either
// side of the party name with its TP or P tag.
@Composable
internal fun partnerShipOdiCard(row: ThirdPartyRow, modifier: Modifier = Modifier) {
    Card(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            amountCell(row.amountFooter.bhagLeft, modifier = Modifier.weight(1f), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Start)
            AppText(
                (row.party.party?.partyName ?: "") + when {
                    row.party.party?.isTP == 1 -> " (TP) "
                    row.party.partyGame?.tpID != "" -> " (P) "
                    else -> ""
                },
                modifier = Modifier.weight(1f),
            )
            amountCell(row.amountFooter.bhagRight, modifier = Modifier.weight(1f), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.End)
        }
    }
}

@Composable
private fun PdfButton(onClick: () -> Unit) {
    androidx.compose.material3.IconButton(onClick = onClick) {
        Icon(Icons.Rounded.PictureAsPdf, contentDescription = "PDF")
    }
}

// The partnership PDFs of the page's buttons: one third party's partners and shares, every third
// party with the parties' positions, or the parties' positions alone. Each is written like the
// match PDF (generatePdf) and its file returned.
suspend fun getPartnerShipRecordsForPdf(third: ThirdPartyInfo, resultTblModel: ResultTblModel): java.io.File =
    writePartnerShipPdf(third.party.party?.partyName.orEmpty(), listOf(third), emptyList(), resultTblModel)

suspend fun getPartnerShipRecordsAllForPdf(
    listOfT: List<ThirdPartyInfo>,
    listOfMatchEntryModel: List<MatchEntryListModel>,
    resultTblModel: ResultTblModel,
): java.io.File = writePartnerShipPdf("partnership", listOfT, listOfMatchEntryModel, resultTblModel)

suspend fun getPartnerShipRecordsSelfForPdf(list: List<MatchEntryListModel>, model: ResultTblModel): java.io.File =
    writePartnerShipPdf("self", emptyList(), list, model)

private suspend fun writePartnerShipPdf(
    name: String,
    thirdParties: List<ThirdPartyInfo>,
    entries: List<MatchEntryListModel>,
    result: ResultTblModel,
): java.io.File = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
    val title = "${result.team1.orEmpty()} vs ${result.team2.orEmpty()}"
    val fileName = "$title $name ${result.resultDate.orEmpty().take(10)}".trim().replace(Regex("[\\\\/:*?\"<>|]"), "_")
    val file = java.io.File(com.telbevel.login.demo.pdfFolder(), "$fileName.pdf")
    val document = com.lowagie.text.Document(com.lowagie.text.PageSize.A4, 24f, 24f, 24f, 24f)
    com.lowagie.text.pdf.PdfWriter.getInstance(document, java.io.FileOutputStream(file))
    document.open()
    val bold = com.lowagie.text.Font(com.lowagie.text.Font.HELVETICA, 11f, com.lowagie.text.Font.BOLD)
    val plain = com.lowagie.text.Font(com.lowagie.text.Font.HELVETICA, 10f)
    document.add(com.lowagie.text.Paragraph(title, com.lowagie.text.Font(com.lowagie.text.Font.HELVETICA, 16f, com.lowagie.text.Font.BOLD)))
    val isTest = result.gameId == 2
    fun amounts(left: Double, right: Double, center: Double) =
        listOf(left, right).plus(if (isTest) listOf(center) else emptyList()).map { it.formatAmount() }
    val headers = listOf("Party", result.team1.orEmpty(), result.team2.orEmpty()).plus(if (isTest) listOf("Draw") else emptyList())
    fun table(rows: List<List<String>>) = com.lowagie.text.pdf.PdfPTable(headers.size).apply {
        widthPercentage = 100f
        headers.forEach { addCell(com.lowagie.text.Phrase(it, bold)) }
        rows.flatten().forEach { addCell(com.lowagie.text.Phrase(it, plain)) }
    }
    thirdParties.forEach { tp ->
        document.add(com.lowagie.text.Paragraph(tp.party.party?.partyName.orEmpty() + " (TP)", bold).apply { spacingBefore = 10f })
        val rows = tp.arrThirdPartyRow.map { listOf(it.party.party?.partyName.orEmpty()) + amounts(it.amountFooter.bhagLeft, it.amountFooter.bhagRight, it.amountFooter.bhagCenter) }
        val f = tp.amountFooter
        document.add(table(rows + listOf(listOf("Total") + amounts(f.bhagLeft, f.bhagRight, f.bhagCenter))))
    }
    if (entries.isNotEmpty()) {
        document.add(com.lowagie.text.Paragraph("Parties", bold).apply { spacingBefore = 10f })
        document.add(table(entries.map { e ->
            val f = e.amountFooter ?: com.telbevel.login.demo.data.match.AmountFooter()
            listOf(e.partyModel?.party?.partyName.orEmpty()) + amounts(f.amountLeft, f.amountRight, f.amountCenter)
        }))
    }
    document.close()
    file
}
