/*
 * Helpers and composables for a session soda bottom sheet. Submitting checks that the session run
 * is non-empty, raises the refreshing and visibility flags, then launches one coroutine that
 * receives every state holder and callback it needs. A separate launch on the sheet state ends in
 * a completion check that may run the close callback. In the composables, an animated close button
 * appears only while the match score text is non-empty, and a partnership row shows the total
 * match run.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.g
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.unit.dp
import com.cricket.util.ActionIconButton
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.PartnershipAmountRow
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun hideSheetThen(scope: CoroutineScope, sheetState: SheetState, resetAndClose: () -> Unit) {
    // invokeOnCompletion fires whether the launched block completes, fails or is cancelled, so the
    // close check runs in each of those cases.
    scope.launch(
        block = SessionSodaDetailDeclareSessionSodaBottomSheetClosure4x1x1x6x1x1(sheetState)
    ).invokeOnCompletion {
        onSheetCompletion(sheetState, resetAndClose, it)
    }
}

private fun submitSessionSoda(
    matchListViewModel: MatchListViewModel,
    scope: CoroutineScope,
    txtSession: MutableState<String>,
    runError: MutableState<Boolean>,
    visibleVal: MutableState<Boolean>,
    selectedResult: ResultTblModel,
    preferences: Preferences,
    sodaViewModel: SessionSodaViewModel,
    teamImage: MutableState<String>,
    sheetState: SheetState,
    isOpenUpdate: () -> Unit,
    onBackToSession: () -> Unit
) {
    // Nothing is submitted while the session run is empty
    val isEmptyRun = txtSession.value.isEmpty()
    // The flag is written before the early return so the error state is visible to the UI: "" sets
    // it true and stops, while "12" clears it and continues.
    runError.value = isEmptyRun
    if (runError.value) return

    // Refreshing and the visibility flag are set before the launch, and the same visibleVal is
    // handed to the coroutine so that work can change it later.
    matchListViewModel.showRefreshing()
    visibleVal.value = true
    scope.launch(
        block = SessionSodaDetailDeclareSessionSodaBottomSheetClosure4x1x1x7x1x1(
            selectedResult,
            preferences,
            sodaViewModel,
            txtSession,
            teamImage,
            scope,
            matchListViewModel,
            sheetState,
            visibleVal,
            isOpenUpdate,
            onBackToSession
        )
    )
}

@Composable
private fun ColumnScope.SessionSodaAnimatedColumn(
    txtMatchScore: MutableState<String>,
    teamImage: MutableState<String>,
    focusRequester: FocusRequester
) {
    // Typing the first character makes the button enter with animation, and clearing the text back
    // to empty makes it exit.
    AnimatedVisibility(visible = txtMatchScore.value.isNotEmpty()) {
        SessionSodaFocusableInput(txtMatchScore, teamImage, focusRequester, this)
    }
}

@Composable
private fun SessionSodaFocusableInput(
    txtMatchScore: MutableState<String>,
    teamImage: MutableState<String>,
    focusRequester: FocusRequester,
    visibilityScope: AnimatedVisibilityScope
) {
    // Keyed on both state holders, this lambda is rebuilt only when a different state object is
    // passed, not on every text change.
    val onCancelClick = remember(txtMatchScore, teamImage) {
        { resetEntryFields(txtMatchScore, teamImage) }
    }

    // With no keys, this lambda is created once and keeps the focusRequester from the first
    // composition.
    val onFocusPropertiesAttach = remember {
        { focusProps: FocusProperties -> attachFocusRequesterF(focusRequester, focusProps) }
    }
    val focusModifier = Modifier.focusProperties(onFocusPropertiesAttach)

    ActionIconButton(onCancelClick, focusModifier) {
        Icon(imageVector = Icons.Default.Close, contentDescription = null)
    }
}

@Composable
private fun SessionSodaPartnershipRow(
    totalMatchRun: MutableState<Double>,
    visibilityScope: AnimatedVisibilityScope,
) {
    // Reading the state here makes the row recompose whenever the total changes.
    val value = totalMatchRun.value
    PartnershipAmountRow(
        value = value,
        modifier = Modifier
            .g()
            .a(12.dp, 0.dp, 8.dp),
        horizontalArrangement = Arrangement.e(),
        isStack = true,
        textStyle = MaterialTheme.typography.g(),
        textColor = MaterialTheme.colorScheme.d(),
        height = 20.dp
    )
}

/**
 * The throwable is ignored, and the callback runs only when h() returns false.
 */
private fun onSheetCompletion(sheetState: SheetState, onClose: () -> Unit, ex: Throwable?) {
    if (!sheetState.h()) {
        onClose()
    }
}
