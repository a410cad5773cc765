package com.telbevel.login.demo.screens.home.hawala.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState
import com.cricket.data.models.RequestState
import com.cricket.util.AppBottomSheet
import com.cricket.util.AppText
import com.cricket.util.AppTopBar
import com.cricket.util.DateConverters
import com.cricket.util.ErrorView
import com.cricket.util.LoadingView
import com.cricket.util.SearchTextField
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.hawala.HawalaModelToDisplay
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.hawala.list.viewmodel.HawalaViewModel
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.amountCell
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.add_new_hawala
import elbeza.composeapp.generated.resources.amount
import elbeza.composeapp.generated.resources.delete
import elbeza.composeapp.generated.resources.delete_hawala_msg_alert_failure
import elbeza.composeapp.generated.resources.delete_hawala_msg_alert_success
import elbeza.composeapp.generated.resources.edit_deleted_by_master_only
import elbeza.composeapp.generated.resources.from_party
import elbeza.composeapp.generated.resources.hawala_All
import elbeza.composeapp.generated.resources.insert_hawala_msg_alert_failure
import elbeza.composeapp.generated.resources.insert_hawala_msg_alert_success
import elbeza.composeapp.generated.resources.read_only_mode
import elbeza.composeapp.generated.resources.remarks
import elbeza.composeapp.generated.resources.save
import elbeza.composeapp.generated.resources.there_is_no_hawala_list_record
import elbeza.composeapp.generated.resources.to_party
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

/** The passbook query of one party (all visible rows of both sides), or of every party. */
private fun passbookQuery(partyId: String?): String =
    if (partyId == null) "SELECT * FROM HawalaTBL WHERE IsVisible = 1 "
    // Quotes are doubled so the id stays inside the SQL string literal, as the view model does.
    else "SELECT * FROM HawalaTBL WHERE IsVisible = 1 AND (FromPartyID = '${partyId.replace("'", "''")}' OR ToPartyID = '${partyId.replace("'", "''")}')"

/**
 * The passbook of [party] (all entries when it has no party) newest first with the
 * running balance, searchable; each row deletes (after a confirm) or toggles verified. The add
 * sheet opens as an overlay while [isOverlayVisible]; with [overlayOnly] only that overlay
 * is drawn.
 */
@Composable
fun HawalaDetail(
    model: HawalaViewModel,
    party: PartyReportModel,
    showParty: Boolean,
    onBack: () -> Unit,
    isOverlayVisible: Boolean,
    overlayOnly: Boolean,
    onRequestCloseOverlay: () -> Unit,
    modifier: Modifier = Modifier,
    preferences: Preferences = koinInject()
) {
    val hawalaList = model.hawalaList.collectAsStateWithLifecycle()
    val parties by model.parties.collectAsStateWithLifecycle()
    val selectableParties by model.selectableParties.collectAsStateWithLifecycle()
    val searchText = remember { mutableStateOf("") }
    val filtered = remember { mutableStateOf<ImmutableList<HawalaModelToDisplay>>(persistentListOf()) }
    val filteredList = remember { mutableStateOf<List<HawalaModelToDisplay>>(emptyList()) }
    val selectedModel = remember { mutableStateOf<HawalaModel?>(null) }
    val isDialogVisible = remember { mutableStateOf(false) }
    val refreshRequested = remember { mutableStateOf(true) }
    val expanded = remember { mutableStateOf(true) }
    val totalBalance = remember(party) { mutableStateOf(party.amount) }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val partyWithGame = party.partyWithGame

    if (!overlayOnly) {
        DisposableEffect(partyWithGame) {
            model.getHawalaListByQuery(passbookQuery(partyWithGame?.party?.partyID), partyWithGame)
            HawalaDetailHawalaDetailLambdaInlinedOnDisposeClosure67x0x1(model, refreshRequested)
        }
        LaunchedEffect(hawalaList.value, searchText.value) {
            HawalaDetailHawalaDetailClosure19x1x1x1(model, hawalaList, searchText, filtered, filteredList).invoke(this)
        }
    }

    LaunchedEffect(model) {
        model.effects.collect { effect ->
            val message = when (effect) {
                is HawalaViewModel.Effect.AddResult -> effect.result?.let {
                    if (it > 0) Res.string.insert_hawala_msg_alert_success else Res.string.insert_hawala_msg_alert_failure
                }
                is HawalaViewModel.Effect.DeleteResult -> effect.result?.let {
                    if (it > 0) Res.string.delete_hawala_msg_alert_success else Res.string.delete_hawala_msg_alert_failure
                }
                is HawalaViewModel.Effect.UpdateResult -> null
                HawalaViewModel.Effect.ReadOnly -> Res.string.read_only_mode
                HawalaViewModel.Effect.EditDeletedByMasterOnly -> Res.string.edit_deleted_by_master_only
            }
            if (message != null) snackbarHostState.showCustomSnackbar(getString(message))
        }
    }

    if (!overlayOnly) {
        Scaffold(
            modifier = modifier,
            topBar = {
                AppTopBar(
                    title = partyWithGame?.party?.partyName ?: stringResource(Res.string.hawala_All),
                    onBack = onBack,
                    canGoBack = showParty,
                    action = {
                        IconButton(onClick = {
                            scope.launch(block = HawalaDetailHawalaDetailClosure16x2x1x1x1x1x1(party, totalBalance, hawalaList))
                        }, content = `ComposableSingletons$HawalaDetailKt`.pdfIcon)
                    }
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) }
        ) { paddingValues ->
            Column(Modifier.padding(paddingValues).fillMaxSize()) {
                SearchTextField(
                    value = searchText.value,
                    onValueChange = { searchText.value = it },
                    onClear = { searchText.value = "" },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)
                )
                hawalaList.value.DisplayResult(
                    onLoading = { LoadingView() },
                    onSuccess = {
                        val listState = rememberLazyListState()
                        val rows = filteredList.value
                        Box(Modifier.fillMaxSize().padding(top = 8.dp)) {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
                                state = listState,
                                contentPadding = PaddingValues(bottom = 20.dp)
                            ) {
                                items(rows.size, key = { rows[it].hawalaId }) { index ->
                                    HawalaDetailHawalaDetailLambdaInlinedItemsClosure71x0x15x0x0x0x3(
                                        rows, preferences, party, model, expanded, selectedModel, isDialogVisible
                                    ).invoke(this, index)
                                }
                            }
                            UnstyledVerticalScrollbar(
                                scrollbarState = rememberScrollbarState(listState),
                                modifier = Modifier.align(Alignment.TopEnd).width(6.dp)
                            , thumb = `ComposableSingletons$HawalaDetailKt`.scrollbarThumb)
                        }
                    },
                    onError = { ErrorView(Res.string.there_is_no_hawala_list_record) }
                )
            }
        }
    } else {
        Box(modifier) { SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter)) }
    }

    if (isDialogVisible.value) {
        AlertDialog(
            onDismissRequest = { isDialogVisible.value = false; selectedModel.value = null },
            title = `ComposableSingletons$HawalaDetailKt`.deleteConfirmTitle,
            text = `ComposableSingletons$HawalaDetailKt`.deleteConfirmText,
            confirmButton = {
                TextButton(onClick = {
                    scope.launch(block = HawalaDetailHawalaDetailClosure5x1x1(model, snackbarHostState, selectedModel, isDialogVisible))
                }, content = `ComposableSingletons$HawalaDetailKt`.deleteButtonText)
            },
            dismissButton = {
                TextButton(onClick = { isDialogVisible.value = false; selectedModel.value = null }, content = `ComposableSingletons$HawalaDetailKt`.cancelButtonText)
            }
        )
    }

    if (isOverlayVisible) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        AppBottomSheet(onDismiss = onRequestCloseOverlay, sheetState = sheetState) {
            HawalaBottomSheetContent(
                hawala = null,
                isLoading = selectableParties,
                partyList = parties,
                gameList = hawalaList.value,
                sheetState = sheetState,
                onClose = onRequestCloseOverlay,
                model = model
            )
        }
    }
}

/** One passbook row: from -> to, when, remarks and device; the amount, the balance after it, verify and delete. */
@Composable
fun HawalaDetailCard(
    hawala: HawalaModelToDisplay,
    deleteClick: () -> Unit,
    verifyClick: () -> Unit,
    deviceNames: String,
    partyName: String,
    expanded: Boolean,
    payBtnVisible: Boolean,
    modifier: Modifier
) {
    Card(modifier) {
        Row(Modifier.fillMaxWidth().padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                AppText(
                    "${hawala.fromParty?.party?.partyName.orEmpty()} To ${hawala.toParty?.party?.partyName.orEmpty()}",
                    style = MaterialTheme.typography.titleSmall
                )
                AppText(DateConverters.formatDateTime(hawala.dateTimeStamp), style = MaterialTheme.typography.bodySmall)
                if (expanded && !hawala.description.isNullOrBlank()) {
                    AppText(hawala.description.orEmpty(), style = MaterialTheme.typography.bodySmall)
                }
                if (expanded && deviceNames.isNotBlank()) {
                    AppText(deviceNames, style = MaterialTheme.typography.labelSmall)
                }
            }
            Column(horizontalAlignment = Alignment.End) {
                amountCell(hawala.amount ?: 0.0, horizontalArrangement = Arrangement.End, bold = true)
                // With no party chosen (all entries) the balance is the walk from the newest row.
                if (!payBtnVisible || partyName.isNotEmpty()) amountCell(hawala.balance ?: 0.0, horizontalArrangement = Arrangement.End)
            }
            Checkbox(checked = hawala.isVerified == 1, onCheckedChange = { verifyClick() })
            IconButton(onClick = deleteClick) { Icon(Icons.Rounded.Delete, null) }
        }
    }
}

/** A party picked by its code: the code typed, and the name of the first party whose code starts with it. */
@Composable
private fun PartyCodeSection(label: String, parties: ImmutableList<PartyWithGame>?, selected: MutableState<PartyWithGame?>) {
    val code = remember { mutableStateOf(selected.value?.party?.partyCode.orEmpty()) }
    val resolvedCode = remember { mutableStateOf("") }
    val resolvedName = remember { mutableStateOf("") }
    LaunchedEffect(code.value, parties) {
        HawalaDetailPartyCodeSectionClosure1x1(code.value.trim(), parties, resolvedCode, resolvedName).invoke(this)
        selected.value = parties?.firstOrNull { it.party?.partyCode?.trim() == resolvedCode.value && resolvedCode.value.isNotEmpty() }
    }
    OutlinedTextField(
        value = code.value,
        onValueChange = { code.value = it },
        label = { AppText(label) },
        supportingText = { AppText(resolvedName.value) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * The manual hawala sheet: from party and to party (by code), amount and remarks. Save
 * hands them to the view model (HawalaViewModel.addHawala) and closes the sheet.
 */
@Composable
fun HawalaBottomSheetContent(
    hawala: HawalaModel?,
    isLoading: ImmutableList<PartyWithGame>,
    partyList: ImmutableList<PartyWithGame>,
    gameList: RequestState<List<HawalaModelToDisplay>>,
    sheetState: SheetState,
    onClose: () -> Unit,
    model: HawalaViewModel,
    preferences: Preferences = koinInject()
) {
    val scope = rememberCoroutineScope()
    val fromParty = remember { mutableStateOf<PartyWithGame?>(null) }
    val toParty = remember { mutableStateOf<PartyWithGame?>(null) }
    val amount = remember { mutableStateOf("") }
    val remarks = remember { mutableStateOf("") }
    // The parties a hawala can name: the selectable ones (with CASH), else the whole list.
    val parties = isLoading.ifEmpty { partyList }

    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        AppText(stringResource(Res.string.add_new_hawala), style = MaterialTheme.typography.titleMedium)
        PartyCodeSection(stringResource(Res.string.from_party), parties as ImmutableList<PartyWithGame>?, fromParty)
        PartyCodeSection(stringResource(Res.string.to_party), parties, toParty)
        `ComposableSingletons$HawalaDetailKt`.cashHintRow(this)
        OutlinedTextField(
            value = amount.value,
            onValueChange = { amount.value = it },
            label = { AppText(stringResource(Res.string.amount)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        OutlinedTextField(
            value = remarks.value,
            onValueChange = { remarks.value = it },
            label = { AppText(stringResource(Res.string.remarks)) },
            modifier = Modifier.fillMaxWidth()
        )
        Button(
            modifier = Modifier.fillMaxWidth(),
            enabled = fromParty.value != null && toParty.value != null && amount.value.isNotBlank(),
            onClick = {
                scope.launch(block = HawalaDetailHawalaBottomSheetContentClosure4x1x1x10x1x1(preferences, model, fromParty, toParty, amount, remarks))
                scope.launch(block = HawalaDetailHawalaBottomSheetContentClosure4x1x1x10x1x2(sheetState))
                    .invokeOnCompletion { onClose() }
            }
        ) { AppText(stringResource(Res.string.save)) }
    }
}

/**
 * The right pane of the wide layout when no party is open: the party balances, searchable by
 * name or code, [partyFocusRequester] on the search.
 */
@Composable
fun HawalaPartySelector(
    partyFocusRequester: FocusRequester,
    party: PartyReportModel,
    parties: ImmutableList<PartyWithGame>,
    selectableParties: ImmutableList<PartyWithGame>,
    partyReports: ImmutableList<PartyReportModel>,
    model: HawalaViewModel
) {
    val query = remember { mutableStateOf("") }
    val shown = partyReports.filter { report ->
        val p = report.partyWithGame?.party
        query.value.isBlank() || p?.partyName?.contains(query.value.trim(), true) == true ||
            p?.partyCode?.contains(query.value.trim(), true) == true
    }
    Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        SearchTextField(
            value = query.value,
            onValueChange = { query.value = it },
            onClear = { query.value = "" },
            modifier = Modifier.fillMaxWidth(),
            textFieldModifier = Modifier.focusRequester(partyFocusRequester)
        )
        shown.take(8).forEach { report ->
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                AppText(report.partyWithGame?.party?.partyName.orEmpty(), Modifier.weight(1f))
                amountCell(report.amount, horizontalArrangement = Arrangement.End)
            }
        }
    }
}
