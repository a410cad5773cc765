/*
 * Private composable pieces of the match soda screen: a party picker sheet, the main bottom-sheet
 * content, a snackbar host that takes no focus, an animated save button and a status label, plus
 * small helpers that switch Boolean sheet flags. The caller owns all the State and MutableState
 * holders and passes them in. These pieces read the holders through accessor helpers and write
 * back only through callbacks. Callbacks are remembered and keyed on the holder objects, so
 * lambdas stay stable across recompositions. A save click launches a coroutine in the caller's
 * scope that runs onSaveClick. The button stores its measured size in saveButtonSize and pads
 * itself by the height held in previousSize.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.cricket.util.Text
import com.cricket.util.extensions.toSdp
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.isCompactWindow
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import com.telbevel.login.demo.screens.home.party.PartyBottomSheet
import com.telbevel.login.demo.util.RequestState
import com.telbevel.login.demo.util.isScrollingUp
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.label_message
import elbeza.composeapp.generated.resources.save
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/**
 * Shows PartyBottomSheet with no party preselected. The list comes from the request's data, and
 * the safe call leaves it null when dataOrNull gives nothing. The dismiss lambda is rebuilt only
 * when a different showSheet holder is passed in.
 */
@Composable
private fun renderPartySheet(
    sheetState: SheetState,
    showSheet: MutableState<Boolean>,
    partiesRequest: State<RequestState<List<PartyWithGame>>>,
    scope: ColumnScope
) {
    PartyBottomSheet(
        parties = getPartyRequest(partiesRequest).getSuccessDataOrNull()?.toImmutableList(),
        party = null,
        sheetState = sheetState,
        onDismiss = remember(showSheet) { { dismissSheet(showSheet) } }
    )
}

/**
 * Fills MatchSodaBottomSheetContent from the caller's holders. Choosing party selection runs
 * closeAndRun, which passes false for showSheet before onSelectParty runs. Dismissing the sheet
 * passes true for showPartySheet through openSheet.
 */
@Composable
private fun renderMatchContent(
    result: ResultTblModel,
    viewModel: MatchSodaViewModel,
    sheetState: SheetState,
    showSheet: MutableState<Boolean>,
    onSelectParty: () -> Unit,
    showPartySheet: MutableState<Boolean>,
    transactionState: MutableState<TransactionTblModel?>,
    matchEntryState: MutableState<MatchEntryListModel?>,
    partyState: State<RequestState<List<PartyWithGame>>>,
    showAddButton: State<Boolean>,
    saveEnable: State<Boolean>,
    partyList: State<ImmutableList<PartyWithGame>>,
    scope: ColumnScope
) {
    MatchSodaBottomSheetContent(
        transactionTblModel = getTransaction(transactionState),
        matchEntry = getMatchEntry(matchEntryState),
        party = getPartyRequest(partyState).getSuccessDataOrNull()?.toImmutableList(),
        result = result,
        partyPopupVisibility = isVisible(showAddButton),
        partyTabEnable = isEnabled(saveEnable),
        partyList = getSuggestions(partyList),
        viewModel = viewModel,
        sheetState = sheetState,
        showPartySelectionSheet = remember(showSheet, onSelectParty) {
            { closeAndRun(onSelectParty, showSheet) }
        },
        onDismissBottomSheet = remember(showPartySheet) { { openSheet(showPartySheet) } }
    )
}


@Composable
private fun renderFabArea(
    listState: LazyListState,
    preferences: Preferences,
    coroutineScope: CoroutineScope,
    activePartySheet: MutableState<*>,
    transaction: MutableState<*>,
    matchEntry: MutableState<*>,
    previousSize: MutableState<Size>,
    saveButtonSize: MutableState<Size>,
    snackbarHostState: SnackbarHostState,
    visibilityScope: AnimatedVisibilityScope
) {
    // The button shows its full label only while isScrollingUp reports true for the list.
    val scrollUp = listState.isScrollingUp()
    // Keep the button above the height measured for the previous element
    val heightPaddingSdp = getPreviousSize(previousSize).height.toSdp()
    ExtendedFloatingActionButton(
        text = { Text(stringResource(Res.string.save)) },
        icon = { AddIcon() },
        onClick = remember(coroutineScope, preferences, activePartySheet, transaction, matchEntry) {
            { launchSaveAction(coroutineScope, preferences, snackbarHostState, activePartySheet, transaction, matchEntry) }
        },
        modifier = Modifier
            .padding(bottom = heightPaddingSdp + 2.dp)
            .focusProperties {
                canFocus = false
            }
            .onGloballyPositioned { coordinates ->
                setSize(saveButtonSize, coordinates.size.toSize())
            },
        expanded = scrollUp
    )
}

/**
 * Click handlers cannot suspend, so the save work runs in a coroutine started in the given scope.
 * If that scope is cancelled, onSaveClick is cancelled with it.
 */
private fun launchSaveAction(
    coroutineScope: CoroutineScope,
    preferences: Preferences,
    snackbarHostState: SnackbarHostState,
    activePartySheet: MutableState<*>,
    transaction: MutableState<*>,
    matchEntry: MutableState<*>
) {
    coroutineScope.launch {
        onSaveClick(preferences, snackbarHostState, activePartySheet, transaction, matchEntry)
    }
}

@Composable
private fun renderAnimatedContent(
    result: ResultTblModel,
    windowInfo: WindowAdaptiveInfo,
    partyTabEnable: State<Boolean>,
    listState: LazyListState,
    preferences: Preferences,
    coroutineScope: CoroutineScope,
    activePartySheet: MutableState<*>,
    transaction: MutableState<*>,
    matchEntry: MutableState<*>,
    previousSize: MutableState<Size>,
    saveButtonSize: MutableState<Size>,
    snackbarHostState: SnackbarHostState
) {
    // The button shows only when isActive equals 1 and either the flag is off or the window is
    // compact. For example, with isActive 1, the flag on and a wide window, it stays hidden. The
    // same case in a compact window shows it.
    AnimatedVisibility(
        visible = result.isActive == 1 && (!getFlag(partyTabEnable) || isCompactWindow(windowInfo)),
    ) {
        renderFabArea(
            listState = listState,
            preferences = preferences,
            coroutineScope = coroutineScope,
            activePartySheet = activePartySheet,
            transaction = transaction,
            matchEntry = matchEntry,
            previousSize = previousSize,
            saveButtonSize = saveButtonSize,
            snackbarHostState = snackbarHostState,
            visibilityScope = this
        )
    }
}

