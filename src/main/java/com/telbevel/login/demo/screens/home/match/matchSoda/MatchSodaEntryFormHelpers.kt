/*
 * Supports a match "soda" detail sheet: thin read and write wrappers around Compose state holders,
 * an entry-form validator, and a footer composable that passes state on to the sheet. The
 * validator reads the team initial, result type, amount, rate and party code from their states in
 * a fixed order and returns the first error message, or null when all pass. The footer reads three
 * Double states and an optional selected result during composition, builds remembered dismiss and
 * success callbacks around the shared showDetail flag, and passes everything to
 * recomposeMatchSodaSheet. The view model's state is cleared when the detail screen's effect is
 * disposed.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.graphics.Color
import com.cricket.data.models.RequestState
import com.cricket.util.extensions.stripCommas
import com.cricket.util.extensions.formatAmount
import com.cricket.util.extensions.normalizeAmount
import com.telbevel.login.demo.data.auth.UserInfo
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.screens.home.match.MatchListViewModel
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Creates a holder for a result that starts empty and is filled in later.
 */
private fun newEmptyState() = mutableStateOf<ResultTblModel?>(null)
private fun readPendingResult(state: State<ResultTblModel?>) = state.value

private fun newFlagState() = mutableStateOf(false)

// Runs when the detail screen leaves the composition.
private fun disposeSodaScreen(
    viewModel: MatchSodaViewModel,
    scope: DisposableEffectScope
): DisposableEffectResult = scope.onDispose {
    // Compose also runs this when the effect's keys change, so the view model is reset on every
    // key change as well as on leaving.
    viewModel.resetState()
}

/**
 * The MutableState and State overloads behave the same; Kotlin picks the MutableState one for
 * mutable holders because it is the more specific type.
 */
private fun readFlag(state: MutableState<Boolean>) = state.value
private fun readFlag(state: State<Boolean>) = state.value
private fun readToggle(state: State<Boolean>) = state.value
private fun readToggle(state: MutableState<Boolean>) = state.value
private fun readTransaction(state: MutableState<TransactionTblModel?>) = state.value
private fun readSelectedResult(state: State<ResultTblModel?>) = state.value
private fun readAmount(state: State<Double>) = state.value
private fun readRate(state: State<Double>) = state.value
private fun readOdds(state: State<Double>) = state.value
private fun readUserInfo(state: State<UserInfo?>) = state.value
private fun readPartyListState(state: State<RequestState<List<PartyWithGame>>>) = state.value
private fun readResultListState(state: State<RequestState<List<ResultTblModel>>>) = state.value
private fun readMatchListState(state: State<RequestState<List<ResultTblModel>>>) = state.value
private fun readResultList(state: State<List<ResultTblModel>>) = state.value
private fun <T> readList(state: State<List<T>>) = state.value
private fun readIntValue(state: MutableIntState) = state.intValue
private fun writeIntValue(state: MutableIntState, value: Int) { state.intValue = value }
private fun readText(state: State<String>) = state.value
private fun readPartyCode(state: MutableState<String>) = state.value
private fun readTeamInitial(state: MutableState<String>) = state.value
private fun readResultType(state: MutableState<String>) = state.value
private fun readAmountText(state: MutableState<String>) = state.value
/**
 * Only sets the flag to true; clearToggle below is what resets it.
 */
private fun showBlockedToast(state: MutableState<Boolean>) = writeToggle(state, true)
private fun readRateText(state: MutableState<String>) = state.value
private fun readSearchQuery(state: MutableState<String>) = state.value
private fun readLabelText(state: MutableState<String>) = state.value
private fun readEnabled(state: MutableState<Boolean>) = state.value
private fun readIntCount(state: MutableState<Int>) = state.value
private fun readDoubleValue(state: MutableState<Double>) = state.value
private fun readColor(state: State<Color>) = state.value
private fun readVisible(state: State<Boolean>) = state.value
internal fun readScale(state: State<Float>) = state.value
private fun readOffset(state: State<Float>) = state.value

private fun clearToggle(state: MutableState<Boolean>) = writeToggle(state, false)
private fun updateText(state: MutableState<String>, value: String) = writeText(state, value)
private fun writeTransaction(state: MutableState<TransactionTblModel?>, value: TransactionTblModel?) { state.value = value }
private fun writeToggle(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun writeVisible(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun writeEnabled(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun writeIntCount(state: MutableState<Int>, value: Int) { state.value = value }
private fun writeDoubleValue(state: MutableState<Double>, value: Double) { state.value = value }
private fun writePartyCode(state: MutableState<String>, value: String) { state.value = value }
private fun writeTeamInitial(state: MutableState<String>, value: String) { state.value = value }
private fun writeResultType(state: MutableState<String>, value: String) { state.value = value }
private fun writeAmountText(state: MutableState<String>, value: String) { state.value = value }
private fun writeRateText(state: MutableState<String>, value: String) { state.value = value }
private fun writeSearchQuery(state: MutableState<String>, value: String) { state.value = value }
private fun writeLabelText(state: MutableState<String>, value: String) { state.value = value }

private fun hideDetailFlag(state: MutableState<Boolean>) = writeFlag(state, false)
/**
 * Used as the sheet's dismiss request in the footer. It only hides the detail and calls no success
 * callback.
 */
private fun hideDetailFlagOnDismiss(state: MutableState<Boolean>) = writeFlag(state, false)

/**
 * The detail is hidden before the callback runs, so the callback already sees showDetail as false.
 */
private fun hideDetailAndInvoke(onSodaCreateSuccess: () -> Unit, state: MutableState<Boolean>) {
    writeFlag(state, false)
    onSodaCreateSuccess()
}

/**
 * A null team character never matches. For example, with team1 'A', team2 'B', draw null and c
 * 'D', the result is false.
 */
private fun allowedTeamChar(team1: Char?, team2: Char?, draw: Char?, c: Char) =
    (team1 != null && c == team1) ||
            (team2 != null && c == team2) ||
            (draw != null && c == draw)

/**
 * Checks run in order, so if team1 and draw share a character, Team1 wins. An unmatched initial
 * also falls back to Team1 rather than failing.
 */
internal fun mapWinnerTeam(team1: Char?, team2: Char?, draw: Char?, initial: Char) =
    when {
        team1 != null && initial == team1 -> Team1
        team2 != null && initial == team2 -> Team2
        draw != null && initial == draw -> Draw
        else -> Team1
    }

private fun newTextState() = mutableStateOf("")

internal fun findPartyByCode(
    list: ImmutableList<PartyWithGame>?,
    state: MutableState<String>
): PartyWithGame? {

    // Both codes are trimmed and compared ignoring case, so " ab " matches "AB". Parties with a
    // null party or code never match. The first match wins when codes repeat, and the result is
    // null when the list itself is null.
    return list?.find {
        it.party?.partyCode?.trim()
            .equals(readPartyCode(state).trim(), ignoreCase = true)
    }
}

internal fun fullAmount(
    autoDivide: Boolean,
    state: MutableState<String>
): String {

    val raw = normalizeAmount(stripCommas(readAmountText(state)))

    // Without autoDivide, every dot is removed, so "12.5" becomes "125".
    return if (autoDivide) raw.formatAmount()
    else raw.replace(".", "")
}

internal fun validate(
    state: MutableState<String>,
    team1: Char?,
    team2: Char?,
    draw: Char?,
    resultType: MutableState<String>,
    autoDivide: Boolean,
    amount: MutableState<String>,
    rate: MutableState<String>,
    party: MutableState<String>,
    partyList: ImmutableList<PartyWithGame>?
): String? {

    // The initial is uppercased, so the team characters must be uppercase to match. Only the first
    // character is checked, so "AX" passes when 'A' is allowed.
    val initial = readTeamInitial(state).trim().uppercase()

    if (initial.isEmpty()) return "Enter Team Initial"

    if (!allowedTeamChar(team1, team2, draw, initial.first())) {
        // Builds the allowed list in order, with slashes only between entries. Team1 'A', team2
        // 'B' and draw 'D' give "A/B/D". A null team1 with team2 'B' and draw 'D' gives "B/D".
        val allowed = buildString {
            team1?.let { append(it) }
            team2?.let { append(if (isEmpty()) it.toString() else "/$it") }
            draw?.let { append(if (isEmpty()) it.toString() else "/$it") }
        }
        return "Type $allowed only"
    }

    // The result type is neither trimmed nor uppercased, so "l" or " L" fail the next check with
    // "Type L or K only".
    if (readResultType(resultType).isEmpty()) return "Enter L / K"

    if (readResultType(resultType) != "L" && readResultType(resultType) != "K")
        return "Type L or K only"

    // Checks the amount after cleaning and formatting, so text that reduces to nothing counts as
    // missing.
    if (fullAmount(autoDivide, amount).isEmpty()) return "Enter Amount"

    if (readRateText(rate).isEmpty()) return "Enter Rate"

    if (readPartyCode(party).isEmpty()) return "Enter Party Code"

    // Looks up the same trimmed, case-insensitive code as findPartyByCode, against the given party
    // list.
    if (findPartyByCode(partyList, party) == null)
        return "Invalid Party Code"

    // Null means the entry is valid. Because checks stop at the first failure, only one message is
    // ever reported.
    return null
}

/**
 * String tags returned by teamForChar to name which side an initial selects.
 */
private const val Team1 = "Team1"
private const val Team2 = "Team2"
private const val Draw = "Draw"

/**
 * Starts at -1, which is outside any valid list index.
 */
private fun newIntState() = mutableIntStateOf(-1)

/**
 * Same effect as disableFocus below: the element with these properties cannot take focus.
 */
private fun preventFocus(properties: FocusProperties) {
    properties.canFocus = false
}

private fun disableFocus(properties: FocusProperties) {
    properties.canFocus = false
}

private fun invokeResultCallback(
    callback: (ResultTblModel) -> Unit,
    item: ResultTblModel
) = callback(item)

private fun sortedResultList(state: State<RequestState<List<ResultTblModel>>>): List<ResultTblModel> {
    // A missing data value becomes an empty list, and results are ordered newest id first. A new
    // sorted list is built on every call.
    return readResultListState(state).getSuccessDataOrNull().orEmpty().sortedWith(MatchSodaDetailMatchSodaDetailLambdaInlinedSortedByDescendingClosure30x0x1())
}

@Composable
internal fun MatchSodaSheetFooter(
    row: ResultTblModel,
    viewModel: MatchSodaViewModel,
    sheetState: SheetState,
    showDetail: MutableState<Boolean>,
    onSodaCreateSuccess: () -> Unit,
    matchListViewModel: MatchListViewModel,
    state2: State<Double>,
    state3: State<Double>,
    state4: State<Double>,
    state5: State<ResultTblModel?>,
    scope: ColumnScope
) {
    // Reading these states during composition makes the footer recompose whenever any of them
    // changes.
    val profit = readAmount(state2)
    val loss = readRate(state3)
    val matchLimit = readOdds(state4)

    // Fall back to the sheet's row when no result is selected
    val selectedResult = readSelectedResult(state5) ?: row

    with(scope) {
        // Remembered on showDetail so the same lambda is reused across recompositions. A new one
        // is made only if the state object itself changes.
        val onDismissRequest: () -> Unit = remember(showDetail) { { hideDetailFlagOnDismiss(showDetail) } }
        // Also keyed on onSodaCreateSuccess, so a new success callback from the caller replaces
        // the old one instead of a stale lambda being kept.
        val onDetailShown: () -> Unit = remember(showDetail, onSodaCreateSuccess) {
            {
                hideDetailAndInvoke(onSodaCreateSuccess, showDetail)
            }
        }

        // selectedResult has already fallen back to row, so the sheet always receives a non-null
        // result.
        DeclareMatchSodaBottomSheet(
            profit,
            loss,
            matchLimit,
            selectedResult,
            viewModel,
            sheetState,
            onDismissRequest,
            onDetailShown,
            matchListViewModel
        )
    }
}
