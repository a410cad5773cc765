/*
 * Holds the state plumbing and small composables for the match soda screen: helpers that read,
 * write and create Compose state, plus buttons, screen content, a party sheet and a snackbar host.
 * The submit and cancel buttons share a transaction state and a flag state; both end with the
 * transaction set to null and the flag set to false, but only submit first passes the held
 * transaction to the view model for deletion. MatchSodaContent and PartySheetContent unwrap each
 * State into the plain values that MatchSoda and PartyScreen take, and turn their callbacks into
 * writes on shared flag states.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Button
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import com.telbevel.login.demo.screens.home.party.PartyScreen
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

private fun setIntegerState(state: MutableState<Int>, value: Int) {
    state.value = value
}

private fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

internal fun writeBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readFlagState2(state: MutableState<Boolean>): Boolean = state.value

internal fun writeFlagState2(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readTransactionModel(
    state: MutableState<TransactionTblModel?>
): TransactionTblModel? = state.value

private fun writeTransactionModel(
    state: MutableState<TransactionTblModel?>,
    value: TransactionTblModel?,
) {
    state.value = value
}

private fun readMatchEntries(state: State<List<MatchEntryListModel>>): List<MatchEntryListModel> = state.value

private fun readBooleanValue(state: State<Boolean>): Boolean = state.value

private fun readColor(state: State<Color>): Color = state.value

private fun readFloatValue(state: State<Float>): Float = state.value

/**
 * Each factory seeds its state with an empty value (false, null, an empty string or zero), so
 * callers must treat null and empty as "nothing chosen yet".
 */
private fun createBooleanState(): MutableState<Boolean> = mutableStateOf(false)

private fun createModelState(): MutableState<TransactionTblModel?> = mutableStateOf(null)

private fun createOptionalState(): MutableState<MatchEntryListModel?> = mutableStateOf(null)

private fun createFlagState(): MutableState<Boolean> = mutableStateOf(false)

private fun createTextState(): MutableState<String> = mutableStateOf("")

private fun createCounterState(): MutableState<Int> = mutableStateOf(0)

// A missing commission flag counts as enabled.
private fun createCommissionState(model: ResultTblModel): MutableState<Boolean> =
    mutableStateOf(model.isCommission ?: 1 == 1)

/**
 * Goes through writeFlagState2, so this is the same as assigning false to the state directly.
 */
private fun clearFlagState(state: MutableState<Boolean>) {
    writeFlagState2(state, false)
}

/**
 * Deletes the pending transaction, if one is set, and then closes the flag and empties the slot;
 * if the state holds null, the view model is not called and only the reset happens.
 */
private fun submitTransactionAndReset(
    transactionState: MutableState<TransactionTblModel?>,
    viewModel: MatchSodaViewModel,
    flagState: MutableState<Boolean>,
) {
    readTransactionModel(transactionState)?.let(viewModel::deleteTransaction)
    writeFlagState2(flagState, false)
    writeTransactionModel(transactionState, null)
}

/**
 * The click handler captures the same state objects that the caller owns, so a click changes state
 * that other composables read and triggers their recomposition.
 */
@Composable
private fun SubmitButton(
    viewModel: MatchSodaViewModel,
    transactionState: MutableState<TransactionTblModel?>,
    flagState: MutableState<Boolean>,
) {
    Button(
        onClick = { submitTransactionAndReset(transactionState, viewModel, flagState) }
    ) {
       RowText(value = "Submit")
    }

}

/**
 * Unlike submitTransactionAndReset, this never calls the view model, so any transaction it holds
 * stays as it is and only the local selection and flag are cleared.
 */
private fun resetTransactionAndFlag(
    transactionState: MutableState<TransactionTblModel?>,
    flagState: MutableState<Boolean>,
) {
    writeTransactionModel(transactionState, null)
    writeFlagState2(flagState, false)
}

/**
 * Shares its transaction and flag states with SubmitButton, so either button leaves both states
 * cleared.
 */
@Composable
private fun CancelButton(
    transactionState: MutableState<TransactionTblModel?>,
    flagState: MutableState<Boolean>,
) {
    Button(
        onClick = { resetTransactionAndFlag(transactionState, flagState) }
    ) {
        ColoredRowText(value = "Cancel")
    }

}

private fun clearCommissionState(state: MutableState<Boolean>) {
    writeBoolState(state, false)
}

private fun clearDialogState(state: MutableState<Boolean>) {
    writeBoolState(state, false)
}

/**
 * Unlike the neighbouring helpers, which all write false, this one sets its flag to true;
 * MatchSodaContent calls it when the party changes.
 */
private fun openSheetFlag(state: MutableState<Boolean>) {
    writeFlagState(state, true)
}

private fun hideDialogFlag(state: MutableState<Boolean>) {
    writeFlagState(state, false)
}

private fun hidePartyFlag(state: MutableState<Boolean>) {
    writeFlagState(state, false)
}

/**
 * Reads every state here, inside composition, so a change to any of them recomposes MatchSoda with
 * fresh values; the scope is only used as the receiver, so MatchSoda runs in the caller's column.
 */
@Composable
private fun MatchSodaContent(
    resultModel: ResultTblModel,
    viewModel: MatchSodaViewModel,
    sheetState: SheetState,
    dialogState: MutableState<Boolean>,
    sheetFlagState: MutableState<Boolean>,
    transactionState: MutableState<TransactionTblModel?>,
    matchEntryState: MutableState<MatchEntryListModel?>,
    partyRequestState: State<RequestState<List<PartyWithGame>>>,
    isActiveState: State<Boolean>,
    isOpenState: State<Boolean>,
    stringListState: State<ImmutableList<String>>,
    scope: ColumnScope,
) {
    with(scope) {
        MatchSoda(
            model = readTransactionState(transactionState),
            entryModel = readMatchEntryState(matchEntryState),
            userList = readPartyRequest(partyRequestState).data?.toImmutableList(),
            resultTblModel = resultModel,
            isActive = readIsActive(isActiveState),
            isOpen = readIsOpen(isOpenState),
            stringList = readStringList(stringListState),
            viewModel = viewModel,
            sheetState = sheetState,
            onDismiss = { clearDialogState(dialogState) },
            onPartyChange = { openSheetFlag(sheetFlagState) },
        )
    }
}

/**
 * Shows PartyScreen with the same party request that MatchSodaContent reads, so both views show
 * the same list; dismissing it clears partyFlagState.
 */
@Composable
private fun PartySheetContent(
    sheetState: SheetState,
    partyFlagState: MutableState<Boolean>,
    partyRequestState: State<RequestState<List<PartyWithGame>>>,
    scope: ColumnScope,
) {
    with(scope) {
        PartyScreen(
            null,
            userList = readPartyRequest(partyRequestState).data?.toImmutableList(),
            sheetState = sheetState,
            onDismiss = { hidePartyFlag(partyFlagState) },
        )
    }
}

/**
 * Setting canFocus to false keeps the snackbar host from taking keyboard or directional focus away
 * from the screen content.
 */
private fun disableFocus(properties: FocusProperties) {
    properties.canFocus = false
}

@Composable
private fun MatchSnackbar(state: SnackbarHostState) {
    SnackbarHost(
        hostState = state,
        modifier = Modifier.focusProperties(::disableFocus),
    )
}

/**
 * Has the same body as disableFocus, so either one can serve as the focusProperties callback.
 */
private fun releaseFocus(properties: FocusProperties) {
    properties.canFocus = false
}

/**
 * Converts the integer pixel size of the laid-out element to a float Size before storing it; for
 * example, a 320 by 48 pixel node is stored as 320.0 by 48.0.
 */
private fun storeCoordinatesSize(state: MutableState<Size>, coordinates: LayoutCoordinates) {
    writeSizeState(state, coordinates.size.toSize())
}
