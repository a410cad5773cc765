/*
 * Builds one card in the saved-result history list and holds the state helpers the history screen
 * uses around it. Each read or set helper wraps a Compose State or MutableState value, so a read
 * inside a composable subscribes it to changes and a write triggers recomposition. The delete flow
 * keeps the chosen model and a visibility flag in two separate states: the confirm action deletes
 * through MatchListViewModel and then clears both, while the cancel action only clears both. The
 * recall flow passes the stored model to the view model, clears it, hides its confirmation and
 * shows the main popup.
 */
package com.telbevel.login.demo.screens.home.match.homeListHistory

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.border
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.d
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.cricket.data.models.RequestState
import com.cricket.util.Card
import com.telbevel.login.demo.LocalLossColor
import com.telbevel.login.demo.LocalWinColor
import com.telbevel.login.demo.data.TimePeriod
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.screens.home.match.MatchListViewModel

// Card for one saved result; the border animates in when the item is selected.
@Composable
fun ResultHistoryItemSection(
    result: ResultTblModel,
    deviceName: String,
    modifier: Modifier,
    shape: Shape,
    backgroundColor: Color,
    onPdfClick: () -> Unit,
    onClick: () -> Unit,
    onRecallClick: () -> Unit,
    onDeleteClick: () -> Unit,
    isSelected: Boolean
) {
    // The composition locals are read here, in composable scope, so the summary slot receives them
    // as plain Color values.
    val winColor = LocalWinColor.current
    val lossColor = LocalLossColor.current
    // The target colour switches on isSelected, and the returned State steps toward it over
    // frames. Reading it through readColorValue during composition keeps the border in step with
    // each frame.
    val borderColorState: State<Color> = animateColorAsState(
        if (isSelected) {
            MaterialTheme.colorScheme.a()
        } else {
            Color.k()
        }, label = ""
    )
    // Four slot lambdas split the card: a summary with the win and loss colours, a PDF action,
    // details, and a footer with the device name and the recall and delete callbacks. Each slot
    // passes its receiver scope as this.
    Card(
        modifier.border(1.dp, readColorValue(borderColorState), shape),
        onClick,
        shape = shape,
        backgroundColor = backgroundColor,
        content = { ResultHistoryItemSummary(result, winColor, lossColor, this) },
        rowContent = { ResultHistoryActionButton(onPdfClick, this) },
        columnContent = { ResultHistoryItemDetails(result, this) },
        bottomRowContent = { ResultHistoryItemFooter(deviceName, result, onRecallClick, onDeleteClick, this) }
    )
}

/**
 * These accessors only read or assign .value and add no logic, so they behave the same as direct
 * property access on the same state object.
 */
private fun readText(state: State<String>): String = state.value

private fun readFlag(state: State<Boolean>): Boolean = state.value

private fun readPeriodName(state: State<String>): String = state.value

private fun readPeriod(state: MutableState<TimePeriod>): TimePeriod = state.value

private fun setPeriod(state: MutableState<TimePeriod>, period: TimePeriod) {
    state.value = period
}

private fun readRequestState(state: State<RequestState<List<ResultTblModel>>>): RequestState<List<ResultTblModel>> = state.value

private fun readFirstToggle(state: MutableState<Boolean>): Boolean = state.value

private fun setFirstToggle(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readSecondToggle(state: MutableState<Boolean>): Boolean = state.value

private fun setSecondToggle(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readFirstText(state: MutableState<String>): String = state.value

private fun setFirstText(state: MutableState<String>, text: String) {
    state.value = text
}

private fun readSecondText(state: MutableState<String>): String = state.value

private fun setSecondText(state: MutableState<String>, text: String) {
    state.value = text
}

private fun readThirdText(state: MutableState<String>): String = state.value

private fun setThirdText(state: MutableState<String>, text: String) {
    state.value = text
}

private fun readFourthText(state: MutableState<String>): String = state.value

private fun setFourthText(state: MutableState<String>, text: String) {
    state.value = text
}

private fun readShowDeleteConfirmation(state: MutableState<Boolean>): Boolean = state.value

private fun setShowDeleteConfirmation(state: MutableState<Boolean>, isVisible: Boolean) {
    state.value = isVisible
}

private fun readModel(state: MutableState<ResultTblModel?>): ResultTblModel? = state.value

private fun setModel(state: MutableState<ResultTblModel?>, model: ResultTblModel?) {
    state.value = model
}

private fun readShowMainPopup(state: MutableState<Boolean>): Boolean = state.value

private fun setShowMainPopup(state: MutableState<Boolean>, isVisible: Boolean) {
    state.value = isVisible
}

private fun readUserInfo(state: State<UserInfo?>): UserInfo? = state.value

private fun readShowRecallConfirmation(state: MutableState<Boolean>): Boolean = state.value

private fun setShowRecallConfirmation(state: MutableState<Boolean>, isVisible: Boolean) {
    state.value = isVisible
}

private fun readModelToRecall(state: MutableState<ResultTblModel?>): ResultTblModel? = state.value

private fun setModelToRecall(state: MutableState<ResultTblModel?>, model: ResultTblModel?) {
    state.value = model
}

private fun readColorValue(state: State<Color>): Color = state.value

// Falls back to THIS_MONTH when the stored name matches no period.
private fun createPeriodState(state: State<String>): MutableState<TimePeriod> {
    // Matching uses the exact, case-sensitive enum name, so a stored "this_month" would fall back
    // to the default. The name is read only here, so later changes to the source state never reach
    // the returned state.
    val period = TimePeriod.entries.firstOrNull { entry ->
        entry.name == readPeriodName(state)
    } ?: TimePeriod.THIS_MONTH
    // Each call returns a new holder. A period written with setPeriod is lost if this runs again
    // and the caller does not keep the old instance.
    return mutableStateOf(period)
}

/**
 * Toggles start off and text fields start empty.
 */
private fun createFirstToggleState(): MutableState<Boolean> = mutableStateOf(false)

private fun createSecondToggleState(): MutableState<Boolean> = mutableStateOf(false)

private fun createFirstTextState(): MutableState<String> = mutableStateOf("")

private fun createSecondTextState(): MutableState<String> = mutableStateOf("")

private fun createThirdTextState(): MutableState<String> = mutableStateOf("")

private fun createFourthTextState(): MutableState<String> = mutableStateOf("")

private fun createDeleteConfirmationState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Null means no row is pending deletion. The confirm action then skips deleteMatch but still hides
 * the dialog.
 */
private fun createModelToDeleteState(): MutableState<ResultTblModel?> = mutableStateOf(null)

private fun createMainPopupState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * This hides only the flag and leaves the pending model in place, unlike clearSelection.
 */
private fun dismissDeleteConfirmation(state: MutableState<Boolean>) {
    setShowDeleteConfirmation(state, isVisible = false)
}

private fun dismissMainPopup(state: MutableState<Boolean>) {
    setShowMainPopup(state, isVisible = false)
}

private fun dismissRecallConfirmation(state: MutableState<Boolean>) {
    setShowRecallConfirmation(state, isVisible = false)
}

@Composable
private fun confirmButton(
    modelToDeleteState: MutableState<ResultTblModel?>,
    matchListViewModel: MatchListViewModel,
    showDeleteConfirmation: MutableState<Boolean>
) {
    // The model is read before setModel clears it; in the reverse order, deleteMatch would never
    // run. The steps are wrapped in a lambda passed to d, so nothing here runs during composition.
    val action = {
        readModel(modelToDeleteState)?.let { model ->
            matchListViewModel.deleteMatch(model)
        }
        setShowDeleteConfirmation(showDeleteConfirmation, isVisible = false)
        setModel(modelToDeleteState, null)
    }
    d(action, content = confirmButtonLabel)
}

private fun clearSelection(
    modelToDeleteState: MutableState<ResultTblModel?>,
    showDeleteConfirmation: MutableState<Boolean>
) {
    // Clearing the model as well as the flag means a later confirm with no fresh selection deletes
    // nothing.
    setModel(modelToDeleteState, null)
    setShowDeleteConfirmation(showDeleteConfirmation, isVisible = false)
}

@Composable
private fun cancelButton(
    modelToDeleteState: MutableState<ResultTblModel?>,
    showDeleteConfirmation: MutableState<Boolean>
) {
    val action = {
        clearSelection(modelToDeleteState, showDeleteConfirmation)
    }
    d(action, content = cancelButtonLabel)
}

private fun recallSelectedModel(
    modelToRecallState: MutableState<ResultTblModel?>,
    matchListViewModel: MatchListViewModel,
    showRecallConfirmation: MutableState<Boolean>,
    showMainPopup: MutableState<Boolean>
) {
    // This uses the same read-then-clear order as the delete action, so recallMatch gets the model
    // before it is set to null. The main popup is shown even when no model was stored.
    readModelToRecall(modelToRecallState)?.let { model ->
        matchListViewModel.recallMatch(model)
    }
    setModelToRecall(modelToRecallState, null)
    setShowRecallConfirmation(showRecallConfirmation, isVisible = false)
    setShowMainPopup(showMainPopup, isVisible = true)
}
