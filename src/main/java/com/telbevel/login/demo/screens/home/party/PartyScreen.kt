package com.telbevel.login.demo.screens.home.party

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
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
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.composeunstyled.UnstyledVerticalScrollbar
import com.composeunstyled.rememberScrollbarState
import com.cricket.util.AppBottomSheet
import com.cricket.util.AppText
import com.cricket.util.AppTopBar
import com.cricket.util.ErrorView
import com.cricket.util.LoadingView
import com.cricket.util.OptionsDropdown
import com.cricket.util.SearchTextField
import com.devx.kdeviceinfo.rememberDeviceInfoXState
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.isPaidPlatform
import com.telbevel.login.demo.screens.home.party.viewmodel.PartyViewModel
import com.telbevel.login.demo.util.showCustomSnackbar
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.edit_deleted_by_master_only
import elbeza.composeapp.generated.resources.entry_vise_loss
import elbeza.composeapp.generated.resources.internet_msg
import elbeza.composeapp.generated.resources.isLimited
import elbeza.composeapp.generated.resources.match_commission
import elbeza.composeapp.generated.resources.party
import elbeza.composeapp.generated.resources.party_code
import elbeza.composeapp.generated.resources.party_name
import elbeza.composeapp.generated.resources.party_record_insert_msg_alert_failure
import elbeza.composeapp.generated.resources.party_record_insert_msg_alert_success
import elbeza.composeapp.generated.resources.party_record_update_msg_alert_failure
import elbeza.composeapp.generated.resources.party_record_update_msg_alert_success
import elbeza.composeapp.generated.resources.patti
import elbeza.composeapp.generated.resources.read_only_mode
import elbeza.composeapp.generated.resources.select_party
import elbeza.composeapp.generated.resources.session
import elbeza.composeapp.generated.resources.take
import elbeza.composeapp.generated.resources.test_commission
import elbeza.composeapp.generated.resources.there_is_no_party_record
import elbeza.composeapp.generated.resources.third_party
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/** The Party tab: the party list with its manage back arrow shown only when [isManageVisible]. */
@Composable
fun PartyScreenContent(isManageVisible: Boolean, onBack: () -> Unit) {
    PartyScreen(canBack = isManageVisible, onBackClick = onBack, first = remember { FocusRequester() })
}

/**
 * The parties (search by name or code), the add FAB / Ctrl+P and a click on a row open
 * the party sheet; saving adds or updates the party with its commission setup.
 */
@Composable
fun PartyScreen(
    canBack: Boolean,
    onBackClick: () -> Unit,
    first: FocusRequester,
    viewModel: PartyViewModel = koinViewModel(),
    preferences: Preferences = koinInject()
) {
    val partiesState = viewModel.stateFlow.collectAsStateWithLifecycle()
    val selectedGame = remember { mutableStateOf<PartyWithGame?>(null) }
    val sheetVisible = remember { mutableStateOf(false) }
    val searchQuery = rememberSaveable { mutableStateOf("") }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val deviceInfo = rememberDeviceInfoXState()
    val adaptiveInfo = currentWindowAdaptiveInfo()

    LaunchedEffect(Unit) {
        scope.launch(block = PartyScreenPartyScreenClosure2x1x1(deviceInfo, adaptiveInfo, first, partiesState))
    }

    LaunchedEffect(viewModel) {
        viewModel.effects.collect { effect ->
            val message = when (effect) {
                is PartyViewModel.Effect.AddResult -> effect.result?.let {
                    if (it > 0) Res.string.party_record_insert_msg_alert_success else Res.string.party_record_insert_msg_alert_failure
                }
                is PartyViewModel.Effect.UpdateResult -> effect.result?.let {
                    if (it > 0) Res.string.party_record_update_msg_alert_success else Res.string.party_record_update_msg_alert_failure
                }
                PartyViewModel.Effect.ReadOnly -> Res.string.read_only_mode
                PartyViewModel.Effect.EditDeletedByMasterOnly -> Res.string.edit_deleted_by_master_only
            }
            if (message != null) snackbarHostState.showCustomSnackbar(getString(message))
        }
    }

    // The paid gate of every write (jobs "Common rules"): unpaid gets the internet message.
    fun openSheetIfPaid(open: () -> Unit) {
        scope.launch {
            val loginResponse = preferences.getLoginResponse()
            val applicationModel = preferences.getApplicationModel()
            val active = loginResponse?.isActive == true && applicationModel?.isActive == true
            val paid = preferences.getBoolean("IsPaidVersion", false)
            when {
                !isPaidPlatform() && paid -> if (active) open()
                !isPaidPlatform() -> snackbarHostState.showCustomSnackbar(getString(Res.string.internet_msg))
                active && paid -> open()
            }
        }
    }

    val onKey = remember { PartyScreenPartyScreenClosure6x5x1x1(selectedGame, sheetVisible) }

    Scaffold(
        modifier = Modifier.onPreviewKeyEvent { event ->
            if (onKey(event)) {
                sheetVisible.value = false
                openSheetIfPaid { sheetVisible.value = true }
                true
            } else false
        },
        topBar = {
            AppTopBar(title = stringResource(Res.string.party), onBack = onBackClick, canGoBack = canBack)
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = {
            ExtendedFloatingActionButton(
                text = ComposableSingletons.addPartyLabel,
                icon = ComposableSingletons.addIcon,
                onClick = { openSheetIfPaid { selectedGame.value = null; sheetVisible.value = true } }
            )
        }
    ) { paddingValues ->
        Column(Modifier.padding(paddingValues).fillMaxSize().focusRequester(first)) {
            SearchTextField(
                value = searchQuery.value,
                onValueChange = { searchQuery.value = it },
                onClear = { searchQuery.value = "" },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)
            )
            partiesState.value.DisplayResult(
                onLoading = { LoadingView() },
                onSuccess = { list ->
                    val query = searchQuery.value.trim()
                    val games = if (query.isEmpty()) list else list.filter {
                        it.party?.partyName?.contains(query, ignoreCase = true) == true ||
                            it.party?.partyCode?.contains(query, ignoreCase = true) == true
                    }
                    val listState = rememberLazyListState()
                    Box(Modifier.fillMaxSize().padding(top = 8.dp)) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp),
                            state = listState,
                            contentPadding = PaddingValues(bottom = 80.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            items(games.size) { index ->
                                PartyScreenPartyScreenLambdaInlinedItemsDefaultClosure25x4x3x2x0x0x4(games, selectedGame, sheetVisible)
                                    .invoke(this, index)
                            }
                        }
                        UnstyledVerticalScrollbar(
                            scrollbarState = rememberScrollbarState(listState),
                            modifier = Modifier.align(Alignment.TopEnd).width(6.dp),
                            thumb = ComposableSingletons.scrollbarThumb
                        )
                    }
                },
                onError = { ErrorView(Res.string.there_is_no_party_record) }
            )
        }
    }

    if (sheetVisible.value) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        AppBottomSheet(onDismiss = { sheetVisible.value = false }, sheetState = sheetState) {
            PartyBottomSheetContent(
                game = selectedGame.value,
                viewModel = viewModel,
                preferences = preferences,
                onSave = { save ->
                    scope.launch(block = save)
                    scope.launch(block = PartyScreenPartyBottomSheetContentClosure8x1x1x7x1x2(sheetState))
                        .invokeOnCompletion { sheetVisible.value = false }
                }
            )
        }
    }
}

/** A party row: name (with TP / partner marks) and code, then its match/session/test commission. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PartyGameCard(
    party: PartyModel,
    game: PartyGameModel,
    modifier: Modifier,
    shape: Shape,
    containerColor: Color,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    Card(
        modifier = modifier.combinedClickable(onClick = onClick, onLongClick = onLongClick),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = containerColor)
    ) {
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            ComposableSingletons.personIcon()
            Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
                AppText(
                    buildString {
                        append(party.partyName ?: "")
                        if (party.isTP == 1) append(" (TP)") else if (game.tpID != "") append(" (P) ")
                    },
                    style = MaterialTheme.typography.titleMedium
                )
                AppText(party.partyCode ?: "", style = MaterialTheme.typography.bodySmall)
            }
            AppText(
                "${game.matchCommission} / ${game.sessionCommission} / ${game.testCommission}",
                style = MaterialTheme.typography.bodyMedium
            )
            ComposableSingletons.editIcon()
        }
    }
}

/** The party sheet: the PartyTBL and PartyGameTBL fields; Save hands the save closure to [onSave]. */
@Composable
private fun PartyBottomSheetContent(
    game: PartyWithGame?,
    viewModel: PartyViewModel,
    preferences: Preferences,
    onSave: (PartyScreenPartyBottomSheetContentClosure8x1x1x7x1x1) -> Unit
) {
    val party = game?.party
    val partyGame = game?.partyGame
    fun number(value: Double?) = if (value == null || value == 0.0) "" else value.toString()
    val name = remember { mutableStateOf(party?.partyName.orEmpty()) }
    val code = remember { mutableStateOf(party?.partyCode.orEmpty()) }
    val isTP = remember { mutableStateOf(party?.isTP == 1) }
    val isLimited = remember { mutableStateOf(party?.isLimited == 1) }
    val limitAmount = remember { mutableStateOf(number(party?.limitAmount)) }
    val matchCommission = remember { mutableStateOf(number(partyGame?.matchCommission)) }
    val sessionCommission = remember { mutableStateOf(number(partyGame?.sessionCommission)) }
    val testCommission = remember { mutableStateOf(number(partyGame?.testCommission)) }
    val tpMatch = remember { mutableStateOf(number(partyGame?.tpMatchCommi)) }
    val tpSession = remember { mutableStateOf(number(partyGame?.tpSessionCommi)) }
    val tpTest = remember { mutableStateOf(number(partyGame?.tpTestCommi)) }
    val tpBhag = remember { mutableStateOf(number(partyGame?.tpBhag)) }
    val tpId = remember { mutableStateOf(partyGame?.tpID.orEmpty()) }
    val takeCommission = remember { mutableStateOf(partyGame?.isTakeCommission == 1) }
    val entryViseLoss = remember { mutableIntStateOf(partyGame?.isEntryViseLoss ?: 1) }
    val commiWithPatti = remember { mutableIntStateOf(partyGame?.isCommiWithPatti ?: 1) }
    val nameFocus = remember { FocusRequester() }
    val bringIntoView = remember { BringIntoViewRequester() }

    LaunchedEffect(Unit) {
        PartyScreenPartyBottomSheetContentClosure7x1x1x2x1x1(bringIntoView, nameFocus).invoke(this)
    }

    @Composable
    fun field(label: String, state: MutableState<String>, modifier: Modifier = Modifier, keyboardType: KeyboardType = KeyboardType.Decimal) {
        OutlinedTextField(
            value = state.value,
            onValueChange = { state.value = it },
            label = { AppText(label) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            modifier = modifier
        )
    }

    @Composable
    fun toggle(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppText(label, Modifier.weight(1f))
            Switch(checked = checked, onCheckedChange = onChange)
        }
    }

    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        field(stringResource(Res.string.party_name), name, Modifier.fillMaxWidth().focusRequester(nameFocus).bringIntoViewRequester(bringIntoView), KeyboardType.Text)
        field(stringResource(Res.string.party_code), code, Modifier.fillMaxWidth(), KeyboardType.Text)
        toggle(stringResource(Res.string.third_party) + " (TP)", isTP.value) { isTP.value = it }
        toggle(stringResource(Res.string.isLimited), isLimited.value) { isLimited.value = it }
        AnimatedVisibility(isLimited.value) {
            Column {
                ComposableSingletons.limitAmountLabel(this@AnimatedVisibility)
                field("", limitAmount, Modifier.fillMaxWidth())
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            field(stringResource(Res.string.match_commission), matchCommission, Modifier.weight(1f))
            field(stringResource(Res.string.session), sessionCommission, Modifier.weight(1f))
            field(stringResource(Res.string.test_commission), testCommission, Modifier.weight(1f))
        }
        toggle(stringResource(Res.string.take), takeCommission.value) { takeCommission.value = it }
        // TPID is a PartyTBL.PartyID: the third party is picked among the TP parties, or none.
        val tpParties = viewModel.stateFlow.collectAsStateWithLifecycle().value.getSuccessDataOrNull().orEmpty()
            .mapNotNull { it.party }.filter { it.isTP == 1 }
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppText(stringResource(Res.string.third_party), Modifier.weight(1f))
            OptionsDropdown(
                selectedIndex = tpParties.indexOfFirst { it.partyID == tpId.value } + 1,
                onSelectedChange = { tpId.value = tpParties.getOrNull(it - 1)?.partyID.orEmpty() },
                options = listOf(stringResource(Res.string.select_party)) + tpParties.map { "${it.partyName} (${it.partyCode})" },
                modifier = Modifier.weight(1f)
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            field("TP " + stringResource(Res.string.match_commission), tpMatch, Modifier.weight(1f))
            field("TP " + stringResource(Res.string.session), tpSession, Modifier.weight(1f))
            field("TP " + stringResource(Res.string.test_commission), tpTest, Modifier.weight(1f))
            field("TP Bhag", tpBhag, Modifier.weight(1f))
        }
        toggle(stringResource(Res.string.entry_vise_loss), entryViseLoss.intValue == 1) { entryViseLoss.intValue = if (it) 1 else 0 }
        toggle(stringResource(Res.string.patti), commiWithPatti.intValue == 1) { commiWithPatti.intValue = if (it) 1 else 0 }
        Button(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(10.dp),
            onClick = {
                onSave(
                    PartyScreenPartyBottomSheetContentClosure8x1x1x7x1x1(
                        game, preferences, limitAmount.value, isLimited.value, viewModel,
                        name, code, isTP, matchCommission, sessionCommission, testCommission,
                        tpMatch, tpSession, tpTest, tpBhag, tpId, takeCommission, entryViseLoss, commiWithPatti
                    )
                )
            },
            content = { ComposableSingletons.saveLabel() }
        )
    }
}
