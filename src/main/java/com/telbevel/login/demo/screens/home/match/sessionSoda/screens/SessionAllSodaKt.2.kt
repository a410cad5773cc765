/*
 * Jetpack Compose pieces for a session entry bottom sheet: thin State readers and writers,
 * factories for initial state values, SUBMIT and CLEAR buttons, and the content of the session and
 * party sheets. SUBMIT launches submitSessionAction in the caller's coroutine scope, with the
 * snackbar host, loader flag and done flag. CLEAR sets the selected transaction to null and the
 * submitted flag to false. SessionAllSodaSheetContent reads each State holder once per composition
 * and passes plain values plus remembered callbacks to SessionSoda. PartySheetBody shows
 * PartyScreen with the loaded party list and closes by setting showSheet to false.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Button
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.graphics.Color
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.data.session.SessionSodaModel
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import com.telbevel.login.demo.screens.home.party.PartyScreen
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * These wrappers only read or write .value; a read made during composition subscribes the calling
 * composable to later changes of that state.
 */
private fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getTransactionValue(state: MutableState<TransactionTblModel?>) = state.value

private fun setTransactionValue(state: MutableState<TransactionTblModel?>, value: TransactionTblModel?) {
    state.value = value
}

private fun getSessionListState(state: State<List<SessionSodaModel>?>) = state.value

private fun getFlagState(state: State<Boolean>) = state.value

private fun getFlagValue(state: MutableState<Boolean>) = state.value

private fun setFlagState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getColorValue(state: State<Color>) = state.value

private fun getOutlineColor(state: State<Color>) = state.value

private fun getFloatValue(state: State<Float>) = state.value

/**
 * Initial values for new state holders: no transaction, no session, false, empty text and zero.
 */
private fun createNullState() = mutableStateOf<TransactionTblModel?>(null)

private fun createNullStateB() = mutableStateOf<SessionSodaModel?>(null)

private fun createFalseState() = mutableStateOf(false)

private fun createEmptyTextState() = mutableStateOf("")

private fun createZeroState() = mutableStateOf(0)

// Commission counts as enabled when the result has no value for it.
private fun createCommissionState(resultModel: ResultTblModel): MutableState<Boolean> {
    // Worked values: isCommission 1 or null gives true, while 0 or any other number such as 2
    // gives false.
    return mutableStateOf((resultModel.isCommission ?: 1) == 1)
}

private fun disableFocusTraversal(focusProperties: FocusProperties) {
    // The element this is applied to cannot take focus, so focus moves past it.
    focusProperties.canFocus = false
}

private fun clearFlag(state: MutableState<Boolean>) {
    state.value = false
}

private fun launchSessionSubmit(
    scope: CoroutineScope,
    snackBarHostState: SnackbarHostState,
    showLoader: MutableState<Boolean>,
    insertOrUpdateDone: MutableState<Boolean>,
    viewModel: SessionSodaViewModel
) {
    // launch returns at once, so the click handler never blocks; the submit work is cancelled
    // together with the scope.
    scope.launch {
        submitSessionAction(
            snackBarHostState,
            showLoader,
            insertOrUpdateDone,
            viewModel
        )
    }
}

@Composable
private fun SessionSubmitButton(
    scope: CoroutineScope,
    viewModel: SessionSodaViewModel,
    snackBarHostState: SnackbarHostState,
    showLoader: MutableState<Boolean>,
    insertOrUpdateDone: MutableState<Boolean>
) {
    // The lambda is rebuilt only when scope or viewModel changes; it keeps the snackbar host and
    // both flags from the composition that built it.
    val onSubmitClick = remember(scope, viewModel) {
        {
            launchSessionSubmit(
                scope,
                snackBarHostState,
                showLoader,
                insertOrUpdateDone,
                viewModel
            )
            // This makes the lambda return Unit, the type Button's onClick expects.
            Unit
        }
    }

    Button(
        onClick = onSubmitClick
    ) {
        Text(text = "SUBMIT")
    }
}

/**
 * After this, no transaction is selected and the submitted flag reads false.
 */
private fun clearSelection(
    openBottomSheet: MutableState<TransactionTblModel?>,
    isSubmitted: MutableState<Boolean>
) {
    setTransactionValue(openBottomSheet, null)
    setFlag(isSubmitted, false)
}

@Composable
private fun ClearSessionButton(
    openBottomSheet: MutableState<TransactionTblModel?>,
    isSubmitted: MutableState<Boolean>
) {
    // With no keys this lambda is built once and keeps the first openBottomSheet and isSubmitted
    // it saw.
    val onClearClick = remember {
        { clearSelection(openBottomSheet, isSubmitted) }
    }

    Button(
        onClick = onClearClick
    ) {
        Text(text = "CLEAR")
    }
}


private fun requestSheetClose(
    onDismissRequest: () -> Unit,
    isSheetOpen: MutableState<Boolean>
) {
    // The flag is cleared first, so isSheetOpen already reads false when onDismissRequest runs.
    clearFlag(isSheetOpen)
    onDismissRequest()
}

private fun launchSheetHide(
    scope: CoroutineScope,
    snackBarHostState: SnackbarHostState,
    bottomSheetState: SheetState,
    onDismissRequest: () -> Unit,
    isSheetOpen: MutableState<Boolean>
) {
    // The hide runs in a coroutine, so the caller returns before it finishes.
    scope.launch {
        hideSheetTask(
            snackBarHostState,
            bottomSheetState,
            onDismissRequest,
            isSheetOpen
        )
    }
}

@Composable
private fun ColumnScope.SessionAllSodaSheetContent(
    commissionModel: ResultTblModel,
    viewModel: SessionSodaViewModel,
    bottomSheetState: SheetState,
    isSheetOpen: MutableState<Boolean>,
    showPartySheet: MutableState<Boolean>,
    snackBarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope,
    openBottomSheet: MutableState<TransactionTblModel?>,
    sessionSodaModel: MutableState<SessionSodaModel?>,
    partyState: State<RequestState<List<PartyWithGame>>>,
    enableSetMinState: State<Boolean>,
    isCommissionEnabledState: State<Boolean>,
    hasCountrySpecialClicked: State<Boolean>,
    userInputState: State<ImmutableList<String>>,
    onDismissRequest: () -> Unit
) {
    // Every State is read here, so a change to any of them recomposes this content, and
    // SessionSoda only gets plain values.
    val openBottomSheetValue = getTransactionState(openBottomSheet)
    val sessionSodaValue = getSessionState(sessionSodaModel)
    // When the request holds no data, partyList is null and SessionSoda receives null.
    val partyList = getPartyRequest(partyState).data?.toImmutableList()
    val enableSetMin = getEnabledState(enableSetMinState)
    val isCommission = getSelectedState(isCommissionEnabledState)
    val hasCountrySpecialClickedValue = getExpandedState(hasCountrySpecialClicked)
    val userInputStringList = getStringList(userInputState)

    // Keyed on both captured values, so a new onDismissRequest or flag builds a new close action.
    val requestSheetCloseAction = remember(onDismissRequest, isSheetOpen) {
        { requestSheetClose(onDismissRequest, isSheetOpen) }
    }
    // Tapping the party drop-down sets showPartySheet to true; that flag is shared with the party
    // sheet, which sets it back to false.
    val requestSheetOpenAction = remember(showPartySheet) {
        { setToggleState(showPartySheet, true) }
    }
    // snackBarHostState is not a key, so this action keeps the host from the composition that
    // built it.
    val onSheetDismissRequestAction = remember(coroutineScope, bottomSheetState, isSheetOpen, onDismissRequest) {
        {
            launchSheetHide(
                scope = coroutineScope,
                snackBarHostState = snackBarHostState,
                bottomSheetState = bottomSheetState,
                onDismissRequest = onDismissRequest,
                isSheetOpen = isSheetOpen
            )
        }
    }

    // Callback wiring: close clears isSheetOpen and then calls onDismissRequest, the party icon
    // opens the party sheet, and destroy launches the sheet hide.
    SessionSoda(
        transaction = openBottomSheetValue,
        sessionSodaModel = sessionSodaValue,
        partyList = partyList,
        commissionModel = commissionModel,
        enableSetMin = enableSetMin,
        isCommission = isCommission,
        hasCountrySpecialClicked = hasCountrySpecialClickedValue,
        userInputStringList = userInputStringList,
        viewModel = viewModel,
        bottomSheetState = bottomSheetState,
        onDismissRequest = requestSheetCloseAction,
        onPartyDropDownIconClick = requestSheetOpenAction,
        onSessionSodaDestroy = onSheetDismissRequestAction
    )
}


/**
 * Setting this to false is how the party sheet's dismiss request closes it.
 */
private fun closeSheet(showSheet: MutableState<Boolean>) {
    showSheet.value = false
}

@Composable
private fun ColumnScope.PartySheetBody(
    bottomSheetState: SheetState,
    showSheet: MutableState<Boolean>,
    partyState: State<RequestState<List<PartyWithGame>>>
) {
    // No transaction is passed, so PartyScreen opens with no transaction selected; it gets the
    // same party data as the session sheet.
    PartyScreen(
        transaction = null,
        partyList = getPartyRequest(partyState).data?.toImmutableList(),
        bottomSheetState = bottomSheetState,
        onDismissRequest = remember(showSheet) { { closeSheet(showSheet) } }
    )
}
