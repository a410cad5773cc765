/*
 * Gives Compose screens small helpers that create, read and write MutableState values, plus four
 * buttons that act on states the caller owns. The two Submit buttons read a pending transaction,
 * or a pair of strings, from their states and pass it to a MatchSodaViewModel delete call. They
 * then clear those states and a Boolean flag. The two Reset buttons clear the same kinds of state
 * without calling the view model. Submit and Reset buttons can share the same state objects, so
 * one button's changes show up in the other.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel

/**
 * Reading state.value while composing subscribes the caller, so a composable that reads through
 * these getters recomposes whenever the matching writer changes the value.
 */
private fun readFlagStateA(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun writeFlagStateA(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readFlagStateB(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun writeFlagStateB(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * These readers take a read-only State, so they have no matching writers here; the value can only
 * change through whoever owns the underlying state.
 */
private fun readColorStateA(state: State<Color>): Color {
    return state.value
}

private fun readColorStateB(state: State<Color>): Color {
    return state.value
}

private fun readFloatState(state: State<Float>): Float {
    return state.value
}

private fun readIntState(state: State<Int>): Int {
    return state.value
}

private fun readIntStateB(state: MutableState<Int>): Int {
    return state.value
}

private fun writeIntStateA(state: MutableState<Int>, value: Int) {
    state.value = value
}

private fun readPartyId(state: MutableState<String?>): String? {
    return state.value
}

private fun writePartyId(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun readTextStateB(state: MutableState<String?>): String? {
    return state.value
}

private fun writePartyName(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun readPartyCode(state: MutableState<String?>): String? {
    return state.value
}

private fun writePartyCode(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun readTextStateD(state: MutableState<String?>): String? {
    return state.value
}

private fun writePartyCodeHint(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun readPartyNameError(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun writePartyNameError(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readPartyCodeError(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun writePartyCodeError(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readTextStateE(state: MutableState<String?>): String? {
    return state.value
}

private fun writeTextStateE(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun readAmountError(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun writeAmountError(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readFlagStateF(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun writeFlagStateF(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readTextStateF(state: MutableState<String?>): String? {
    return state.value
}

private fun writeTextStateF(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun readInvitationAmountError(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun writeInvitationAmountError(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readIntStateC(state: MutableState<Int>): Int {
    return state.value
}

private fun writeIntStateB(state: MutableState<Int>, value: Int) {
    state.value = value
}

private fun readResultText(state: State<String?>): String? {
    return state.value
}

private fun readIntStateD(state: MutableState<Int>): Int {
    return state.value
}

private fun writeIntStateC(state: MutableState<Int>, value: Int) {
    state.value = value
}

private fun readFlagStateH(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun writeFlagStateH(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readOnSodaAdd(state: State<Boolean>): Boolean {
    return state.value
}

private fun readOnParty(state: State<Boolean>): Boolean {
    return state.value
}

private fun readFlagStateK(state: State<Boolean>): Boolean {
    return state.value
}

private fun readPartyCodeInput(state: MutableState<String?>): String? {
    return state.value
}

private fun writeTextStateG(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun readTextStateI(state: MutableState<String?>): String? {
    return state.value
}

private fun writeTextStateH(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun readFlagStateL(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun writeFlagStateI(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readListState(state: State<List<PartyWithGame>>): List<PartyWithGame> {
    return state.value
}

private fun readFlagStateM(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun writeFlagStateJ(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readTextStateJ(state: MutableState<String?>): String? {
    return state.value
}

private fun writeTextStateI(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun readTextStateK(state: MutableState<String?>): String? {
    return state.value
}

private fun writeTextStateJ(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun readTextStateL(state: MutableState<String?>): String? {
    return state.value
}

private fun writeTextStateK(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun readTextStateM(state: MutableState<String?>): String? {
    return state.value
}

private fun writeTextStateL(state: MutableState<String?>, value: String?) {
    state.value = value
}

/**
 * Each call builds a new state object, so callers must wrap these factories in remember; otherwise
 * every recomposition resets the value.
 */
internal fun createTransactionState(): MutableState<TransactionTblModel?> {
    return mutableStateOf(null)
}

internal fun createNullTextState(): MutableState<String?> {
    return mutableStateOf(null)
}

internal fun createEntrySheetOpenState(): MutableState<Boolean> {
    return mutableStateOf(false)
}

internal fun createPartyPickerOpenState(): MutableState<Boolean> {
    return mutableStateOf(false)
}

/**
 * Starts as "" rather than null, so the null checks in submitPairAction treat a state built here
 * as holding a value.
 */
internal fun createEmptyTextState(): MutableState<String?> {
    return mutableStateOf("")
}

internal fun createZeroIntState(): MutableState<Int> {
    return mutableStateOf(0)
}

// A missing commission flag counts as enabled.
internal fun createCommissionState(model: ResultTblModel): MutableState<Boolean> {
    // Only the value 1 yields true: null falls back to 1 and so becomes true, while 0 or 2 both
    // become false.
    return mutableStateOf((model.isCommission ?: 1) == 1)
}

/**
 * Passes false through setChecked, not a direct assignment, so any extra work in setChecked also
 * runs.
 */
internal fun resetFlagState(state: MutableState<Boolean>) {
    setChecked(state, false)
}

/**
 * Goes through setLoading rather than setChecked, unlike resetFlagState, though both pass false.
 */
internal fun resetCommissionFlag(state: MutableState<Boolean>) {
    setLoading(state, false)
}

/**
 * Deletes the pending transaction if one is set, then clears the flag and the draft so the next
 * click finds nothing to delete.
 */
private fun submitTransactionAction(
    transactionDraft: MutableState<TransactionTblModel?>,
    viewModel: MatchSodaViewModel,
    isLoading: MutableState<Boolean>
) {
    // The draft must be read before setTransactionDraft clears it below; reversing the order would
    // leave nothing to delete. A null draft skips the view model call but still runs the clearing
    // steps.
    getTransactionDraft(transactionDraft)?.let { draft ->
        viewModel.deleteTransaction(draft)
    }

    // Runs whether or not a delete happened, so the flag always ends false after a click.
    setChecked(isLoading, false)
    setTransactionDraft(transactionDraft, null)
}

@Composable
internal fun SubmitTransactionButton(
    viewModel: MatchSodaViewModel,
    transactionDraft: MutableState<TransactionTblModel?>,
    isLoading: MutableState<Boolean>
) {
    // The lambda is rebuilt only when viewModel changes, so it keeps the transactionDraft and
    // isLoading objects from the first composition; callers must keep passing the same state
    // instances.
    val onClick = remember(viewModel) {
        {
            submitTransactionAction(
                transactionDraft = transactionDraft,
                viewModel = viewModel,
                isLoading = isLoading
            )
        }
    }

    Button(onClick = onClick) {
        TextBlue("Submit")
    }
}

/**
 * Clears the draft and flag in the opposite order to submitTransactionAction and never calls the
 * view model, so the pending transaction is dropped, not deleted.
 */
private fun resetTransactionAction(
    transactionDraft: MutableState<TransactionTblModel?>,
    isLoading: MutableState<Boolean>
) {
    setTransactionDraft(transactionDraft, null)
    setChecked(isLoading, false)
}

@Composable
internal fun ResetTransactionButton(
    transactionDraft: MutableState<TransactionTblModel?>,
    isLoading: MutableState<Boolean>
) {
    // With no key the lambda is built once, so it always acts on the state objects from the first
    // composition.
    val onClick = remember {
        {
            resetTransactionAction(
                transactionDraft = transactionDraft,
                isLoading = isLoading
            )
        }
    }

    Button(onClick = onClick) {
        TextBlue("Reset")
    }
}

/**
 * Deletes by the two strings only when both are set, then always clears both strings and the flag.
 */
private fun submitPairAction(
    query: MutableState<String?>,
    hint: MutableState<String?>,
    viewModel: MatchSodaViewModel,
    isLoading: MutableState<Boolean>
) {
    val currentVal = getQuery(query)
    val baseRate = getHint(hint)

    // Both values must be non-null. For example, if the query holds "12" and the hint is null,
    // nothing is deleted, yet both states still end up null.
    if (currentVal != null && baseRate != null) {
        viewModel.deleteTransactions(currentVal, baseRate)
    }

    // Clearing happens after the delete call has already received the values, so resetting here
    // cannot cancel that delete.
    setQuery(query, null)
    setHint(hint, null)
    setLoading(isLoading, false)
}

@Composable
internal fun SubmitPairButton(
    viewModel: MatchSodaViewModel,
    query: MutableState<String?>,
    hint: MutableState<String?>,
    isLoading: MutableState<Boolean>
) {
    val onClick = remember(viewModel) {
        {
            submitPairAction(
                query = query,
                hint = hint,
                viewModel = viewModel,
                isLoading = isLoading
            )
        }
    }

    Button(onClick = onClick) {
        TextBlue("Submit")
    }
}

/**
 * Clears the same three values as submitPairAction but skips the delete, so the pair is dropped
 * without touching the view model.
 */
private fun resetPairAction(
    contextTransactions: MutableState<Boolean>,
    currentVal: MutableState<String?>,
    baseRate: MutableState<String?>
) {
    setLoading(contextTransactions, false)
    setQuery(currentVal, null)
    setHint(baseRate, null)
}

@Composable
internal fun ResetPairButton(
    contextTransactions: MutableState<Boolean>,
    currentVal: MutableState<String?>,
    baseRate: MutableState<String?>
) {
    // Built once without a key, so later recompositions that pass different state objects are
    // ignored.
    val onClick = remember {
        {
            resetPairAction(
                contextTransactions = contextTransactions,
                currentVal = currentVal,
                baseRate = baseRate
            )
        }
    }

    Button(onClick = onClick) {
        TextBlue("Reset")
    }
}
