/*
 * Supplies the helpers an entry bar is built from. State factories seed each field from an
 * optional TransactionTblModel and start empty when it is null. Input handlers filter keystrokes
 * before handing them to setter functions, and focus handlers hand a FocusRequester to
 * FocusProperties. Small composables draw labels, and launchers start coroutines carrying closure
 * objects. The MutableState instances that the input handlers write are the same ones passed to
 * the code-check, search and submit coroutines. The session/match flag changes the accepted level
 * letters, the hint, the label and the amount formatting.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cricket.util.AppText
import com.cricket.util.extensions.formatNumber
import com.cricket.util.extensions.formatWholeNumber
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.match_entry_label
import elbeza.composeapp.generated.resources.session_entry_label
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

// State initializers, input handlers, focus rules and row content used by SodaEntryBar.

private fun createTextState(): MutableState<String> = mutableStateOf("")

/**
 * A null model or a null winnerTeam gives an empty winner field.
 */
private fun createWinnerTeamState(model: TransactionTblModel?): MutableState<String> =
    mutableStateOf(model?.winnerTeam ?: "")

// Session entries show Y / N, match entries show L / K.
private fun createLevelState(model: TransactionTblModel?, isSessionMode: Boolean): MutableState<String> =
    mutableStateOf(
        when {
            // Any isLagai other than 1 or 0 also falls to the empty branch. For example, isLagai 1
            // gives "Y" in session mode and "L" in match mode.
            model == null -> ""
            isSessionMode && model.isLagai == 1 -> "Y"
            isSessionMode && model.isLagai == 0 -> "N"
            !isSessionMode && model.isLagai == 1 -> "L"
            !isSessionMode && model.isLagai == 0 -> "K"
            else -> ""
        }
    )

// A zero amount starts the field empty.
private fun createAmountState(isSessionMode: Boolean, model: TransactionTblModel?): MutableState<String> {
    // Both branches run formatNumber and reject "0" and "0.0". Only session mode then passes the
    // surviving text through formatWholeNumber; match mode keeps the formatNumber output as is.
    val amount = if (isSessionMode) {
        model?.amount?.toString()?.formatNumber()?.takeIf { it != "0.0" && it != "0" }?.formatWholeNumber() ?: ""
    } else {
        model?.amount?.toString()?.formatNumber()?.takeIf { it != "0.0" && it != "0" } ?: ""
    }
    return mutableStateOf(amount)
}

/**
 * The rate falls back to defaultRate in three cases: the model is null, rate is null, or the
 * formatted text is blank.
 */
private fun createRateState(model: TransactionTblModel?, defaultRate: String): MutableState<String> =
    mutableStateOf(model?.rate?.toString()?.formatNumber().takeIf { !it.isNullOrBlank() } ?: defaultRate)

/**
 * Generic factory for a nullable state, where the caller picks T and the value starts at null.
 */
private fun <T> createNullState(): MutableState<T?> = mutableStateOf(null)

private fun launchCodeCheck(
    scope: CoroutineScope,
    code: String,
    onDone: () -> Unit,
    focusRequester: FocusRequester,
    codeState: MutableState<String>,
    winnerState: MutableState<String>,
    levelState: MutableState<String>,
    amountState: MutableState<String>,
    rateState: MutableState<String>,
    messageState: MutableState<String>,
) {
    // Only schedules the check. The closure receives the code and every field state, so it can
    // update them after this function has already returned.
    scope.launch(
        block = SessionSodaDetailSodaEntryBarClosure3x1x1x1x1x1(
            code, onDone, focusRequester, codeState, winnerState,
            levelState, amountState, rateState, messageState
        )
    )
}

/**
 * This and the other apply*Focus helpers pass the supplied requester to the same FocusProperties
 * member. They differ only in which requester the caller gives them.
 */
private fun applyCodeFocus(focusRequester: FocusRequester, properties: FocusProperties) {
    properties.a(focusRequester)
}

private fun onRateInput(state: MutableState<String>, value: String) {
    // all() is true for an empty string, so clearing the field is accepted. "12.5" is rejected
    // because '.' is not a digit.
    if (value.all { it.isDigit() }) {
        setRateText(state, value)
    }
}

// Pairs a value with its lower-case form so either case matches.
private fun withLowercase(value: String): CharSequence = value + value.lowercase()

private fun applyLevelFocus(focusRequester: FocusRequester, properties: FocusProperties) {
    properties.a(focusRequester)
}

// Accepts a single allowed letter, or an empty field.
private fun onLevelInput(allowedLevels: List<String>, state: MutableState<String>, value: String) {
    // Leading spaces are dropped before the one-character limit, so " y" becomes "Y". "YN" has
    // length 2, so the function returns and leaves the state unchanged.
    val text = value.trimStart()
    if (text.length > 1) return
    val upper = text.uppercase()
    // An empty value is let through so the field can be cleared. Anything else must be one of
    // allowedLevels after upper-casing, and is written through setPartyCodeText.
    if (upper.isEmpty() || allowedLevels.contains(upper)) {
        setPartyCodeText(state, upper)
    }
}

@Composable
private fun LevelHint(isSessionMode: Boolean) {
    // The hint letters match the ones that createLevelState produces for each mode.
    AppText(
        text = if (isSessionMode) "Y / N" else "L / K",
        modifier = Modifier,
        color = Color.b(),
        textAlign = TextAlign.c(),
        style = MaterialTheme.typography.D(),
    )
}

private fun applyAmountFocus(focusRequester: FocusRequester, properties: FocusProperties) {
    properties.a(focusRequester)
}

private fun onAmountInput(state: MutableState<String>, value: String) {
    setAmountText(state, value)
}

@Composable
private fun EntryModeLabel(isSessionMode: Boolean) {
    // The label text comes from string resources and is chosen by mode.
    val label = if (isSessionMode) {
        stringResource(Res.string.session_entry_label)
    } else {
        stringResource(Res.string.match_entry_label)
    }
    AppText(
        text = label,
        modifier = Modifier.g(),
        color = Color.b(),
        textAlign = TextAlign.c(),
        style = MaterialTheme.typography.k(),
    )
}

private fun applyRateFocus(focusRequester: FocusRequester, properties: FocusProperties) {
    properties.a(focusRequester)
}

/**
 * Unlike onLevelInput, this handler passes the value to setLevelText without any filtering.
 */
private fun onLevelTextInput(state: MutableState<String>, value: String) {
    setLevelText(state, value)
}

private fun onCodeInput(state: MutableState<String>, value: String) {
    // The code is normalised before storing, so " ab1 " becomes "AB1".
    setInputText(state, value.trim().uppercase())
}

private fun requestFieldFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}

private fun launchResultSearch(
    scope: CoroutineScope,
    results: ImmutableList<ResultTblModel>,
    queryState: MutableState<String>,
    selectionState: MutableState<String>,
    value: String,
) {
    // The closure gets the results list together with the query and selection states, and the
    // search runs asynchronously in the given scope.
    scope.launch(block = SessionSodaDetailSodaEntryBarClosure3x1x16x1x1(results, queryState, selectionState))
}

private fun submitEntry(
    scope: CoroutineScope,
    transaction: TransactionTblModel?,
    isSessionMode: Boolean,
    result: ResultTblModel?,
    isLiveGame: Boolean,
    preferences: Preferences,
    viewModel: SessionSodaViewModel,
    onFirstTransactionClick: (TransactionTblModel) -> Unit,
    onSecondTransactionClick: (TransactionTblModel) -> Unit,
    defaultRate: String,
    focusRequester: FocusRequester,
    allowedLevels: List<String>,
    codeState: MutableState<String>,
    winnerState: MutableState<String>,
    keepEntry: Boolean,
    levelState: MutableState<String>,
    amountState: MutableState<String>,
    rateState: MutableState<String>,
    resultBalance: ImmutableList<ResultTblModel>,
    messageState: MutableState<String>,
) {
    // Every field state, both transaction callbacks, defaultRate, allowedLevels, keepEntry and
    // resultBalance go to the closure, and the submission runs inside it after launch.
    scope.launch(
        block = SessionSodaDetailSodaEntryBarClosure3x1x17x1x1(
            transaction, isSessionMode, result, isLiveGame, preferences, viewModel,
            onFirstTransactionClick, onSecondTransactionClick, defaultRate, focusRequester, allowedLevels,
            codeState, winnerState, keepEntry, levelState, amountState, rateState, resultBalance, messageState
        )
    )
}

private fun applyRunFocus(focusRequester: FocusRequester, properties: FocusProperties) {
    properties.a(focusRequester)
}

@Composable
private fun RowScope.EntryRowLabel(text: String) {
    AppText(
        text = text,
        style = MaterialTheme.typography.C(),
    )
}

@Composable
private fun AnimatedVisibilityScope.CodeMessage(state: MutableState<String?>) {
    // A null code message shows as empty text. Being an AnimatedVisibilityScope extension, it can
    // only be called inside AnimatedVisibility content.
    AppText(
        text = getCodeText(state) ?: "",
        modifier = Modifier.g().padding(top = 4.dp),
        color = MaterialTheme.colorScheme.w(),
        textAlign = TextAlign.c(),
        style = MaterialTheme.typography.C(),
    )
}

private fun createInputState(): MutableState<String> = mutableStateOf("")

private fun createVisibleState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Setting the state to false lets any reader of it react to the dismissal.
 */
private fun onVisibleDismiss(state: MutableState<Boolean>) {
    state.value = false
}

private fun createLoadingState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * The balance starts at 0.0 until something writes to it.
 */
private fun createBalanceState(): MutableState<Double> = mutableStateOf(0.0)

// Focus only moves on once a run value has been entered.
private fun applyRunFocusRules(focusRequester: FocusRequester, runState: MutableState<String>, properties: FocusProperties) {
    // When the run text is empty, FocusRequester.a() goes to the first property instead of
    // focusRequester. The second property always receives focusRequester.
    properties.a(if (runState.value.isNotEmpty()) focusRequester else FocusRequester.a())
    properties.b(focusRequester)
}

private fun onRunInput(runState: MutableState<String>, loadingState: MutableState<Boolean>, value: String) {
    // Non-digit input leaves both states unchanged. For digit-only input, loading becomes true
    // exactly when the text is empty: typing "5" sets it false, and deleting back to "" sets it
    // true.
    if (value.all { it.isDigit() }) {
        setRunText(runState, value)
        loadingState.value = value.isEmpty()
    }
}

private fun clearRunInput(runState: MutableState<String>, loadingState: MutableState<Boolean>) {
    // Clearing explicitly sets loading to false. Erasing the text by typing sets it to true
    // instead.
    setRunText(runState, "")
    loadingState.value = false
}

private fun applySubmitFocus(focusRequester: FocusRequester, properties: FocusProperties) {
    // Both focus properties are given the same requester.
    properties.a(focusRequester)
    properties.b(focusRequester)
}
