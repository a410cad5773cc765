/*
 * Builds parts of the match soda entry screen: a row that shows what one transaction comes to for
 * each team, factory functions that set up the form's Compose state from an existing transaction,
 * party and result (or defaults when there is none), a handler for a submitted party code, and the
 * keyboard action label. The submit handler matches the typed code against the party list and
 * writes the matched id and name into the shared party state holders. The handler and the label
 * read the same onSodaAdd and onParty flags, so the label says Next exactly when submitting moves
 * focus on to another field.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cricket.util.AppText
import com.cricket.util.extensions.toAmountText
import com.cricket.util.extensions.toDisplayNumber
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.collections.immutable.ImmutableList

@Composable
private fun MatchSodaChildItemContent(model: TransactionTblModel, highlight: Boolean, scope: ColumnScope) {
    // Profit/loss of this entry for each team, depending on lagai/khai and the winner
    val backAmount: Double
    val layAmount: Double
    // The first matching branch wins, with isLagai() compared to 1 and 0 and winnerTeam compared
    // to the literal strings Team1 and Team2.
    when {
        // Example: amount 1000 at rate 85 with lagai and a Team1 win gives backAmount 850.0 and
        // layAmount -1000.0.
        model.isLagai() == 1 && model.winnerTeam == "Team1" -> {
            backAmount = (model.amount * model.rate) / 100.0
            layAmount = -Math.abs(model.amount)
        }

        model.isLagai() == 1 && model.winnerTeam == "Team2" -> {
            backAmount = -Math.abs(model.amount)
            layAmount = (model.amount * model.rate) / 100.0
        }

        // Khai flips the signs: amount 1000 at rate 85 with Team1 winning gives backAmount -850.0
        // and layAmount 1000.0.
        model.isLagai() == 0 && model.winnerTeam == "Team1" -> {
            backAmount = -Math.abs((model.amount * model.rate) / 100)
            layAmount = model.amount
        }

        else -> {
            // Every combination not matched above lands here, including any isLagai value paired
            // with a winnerTeam other than Team1 or Team2.
            backAmount = model.amount
            layAmount = -Math.abs((model.amount * model.rate) / 100)
        }
    }
    // Both cells get weight 1f, so each takes half the width. The back amount sits at the start
    // and the lay amount at the end, and both share the highlight flag.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 2.dp)
            .padding(bottom = 1.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        amountCell(
            amount = backAmount,
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            alignmentEnd = false,
            highlight = highlight
        )
        amountCell(
            amount = layAmount,
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            alignmentEnd = true,
            highlight = highlight
        )
    }
}

private fun createZeroIntState2(): MutableState<Int> = mutableStateOf(0)

/**
 * Reads the party through two nested party links, and a null anywhere along the way gives an empty
 * string; the name and code helpers below follow the same rule.
 */
private fun createPartyIdState(item: MatchEntryListModel?): MutableState<String> =
    mutableStateOf(item?.partyModel?.party?.partyID ?: "")

private fun createPartyNameState(item: MatchEntryListModel?): MutableState<String> =
    mutableStateOf(item?.partyModel?.party?.partyName ?: "")

private fun createPartyCodeState(item: MatchEntryListModel?): MutableState<String> =
    mutableStateOf(item?.partyModel?.party?.partyCode ?: "")

private fun createPartyCodeHintState(): MutableState<String> = mutableStateOf("Enter Party Code")

private fun createFalseFlagStateK(): MutableState<Boolean> = mutableStateOf(false)

private fun createFalseFlagStateL(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Zero or missing amounts start as an empty field rather than a zero. Only an editable row passes
 * the display number through toAmountText.
 */
private fun createAmountTextState(isEditableRow: Boolean, item: TransactionTblModel?): MutableState<String> {
    val raw = item?.amount?.toString()
    // Both zero spellings are dropped, so a zero amount leaves the field empty whichever form the
    // display number takes.
    val display = raw?.toDisplayNumber()?.takeUnless { it == "0.0" || it == "0" }
    val initialText = if (isEditableRow) {
        display?.toAmountText() ?: ""
    } else {
        display ?: ""
    }
    return mutableStateOf(initialText)
}

private fun createFalseFlagStateM(): MutableState<Boolean> = mutableStateOf(false)

private fun createFalseFlagStateN(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Uses the same zero rule as the amount, but without the editable-row formatting.
 */
private fun createRateTextState(item: TransactionTblModel?): MutableState<String> {
    val raw = item?.rate?.toString()?.toDisplayNumber()?.takeUnless { it == "0.0" || it == "0" }
    return mutableStateOf(raw ?: "")
}

private fun createFalseFlagStateO(): MutableState<Boolean> = mutableStateOf(false)

/**
 * With no item, the entry starts with lagai selected (1).
 */
private fun createLagaiState(item: TransactionTblModel?): MutableState<Int> =
    mutableStateOf(item?.isLagai() ?: 1)

/**
 * Index 0 stands for Team1, 1 for Team2 and 2 for Draw; any other value falls back to 0.
 */
private fun createWinnerSelectionState(
    item: TransactionTblModel?,
    resultModel: ResultTblModel,
    resultTextState: State<String>
): MutableState<Int> {
    val resultText = readTextStateG(resultTextState)
    val initialSelection = when {
        // The result text is used only when it is set and the entry has no winner of its own;
        // otherwise the entry's winnerTeam decides. Example: result Draw with gameId 1 and no
        // winner on the item gives 0, while gameId 2 gives 2.
        resultText.isNotEmpty() && item?.winnerTeam.isNullOrEmpty() -> {
            when (resultText) {
                "Team1" -> 0
                "Team2" -> 1
                "Draw" -> if (resultModel.gameId == 2) 2 else 0
                else -> 0
            }
        }

        item?.winnerTeam == "Team1" -> 0
        item?.winnerTeam == "Team2" -> 1
        // An entry's own Draw maps to 2 whatever the gameId.
        item?.winnerTeam == "Draw" -> 2
        else -> 0
    }
    return mutableStateOf(initialSelection)
}

private fun createFalseFlagStateP(): MutableState<Boolean> = mutableStateOf(false)

private fun createEmptyTextState2(): MutableState<String> = mutableStateOf("")

internal fun clearFocusAndHide(focusManager: FocusManager) {
    // force = true clears focus even when the focused element would otherwise hold on to it.
    focusManager.clearFocus(force = true)
}

/**
 * Runs when the party code is submitted. onSodaAdd is checked before onParty, and when neither is
 * set the focus is simply cleared.
 */
internal fun onPartyCodeSubmitted(
    rateFocusRequester: FocusRequester,
    partyWithGame: ImmutableList<PartyWithGame>?,
    resultFocusRequester: FocusRequester,
    focusManager: FocusManager,
    onSodaAdd: State<Boolean>,
    partyCodeInputText: MutableState<String>,
    submittedPartyCode: MutableState<String>,
    partyCodeHintText: MutableState<String>,
    isPartyCodeEmpty: MutableState<Boolean>,
    partyId: MutableState<String>,
    partyName: MutableState<String>,
    onParty: State<Boolean>
) {
    if (readFlagStateI(onSodaAdd)) {
        // Focus moves to the rate field before matching, and it still moves when the input is
        // empty. In that case nothing else changes, so the previous party id and name stay.
        rateFocusRequester.requestFocus()
        if (readTextStateH(partyCodeInputText).isNotEmpty()) {
            // Picks the first party whose trimmed, uppercased code starts with the trimmed,
            // uppercased input, so input ab matches AB12 and list order decides between several
            // prefix matches. Parties with no code are skipped.
            val matchedParty = partyWithGame?.firstOrNull { item ->
                val codeValue = item.party?.partyCode?.trim()?.uppercase() ?: return@firstOrNull false
                val inputValue = readTextStateH(partyCodeInputText).trim().uppercase()
                codeValue.startsWith(inputValue)
            }
            writeTextStateC(submittedPartyCode, readTextStateH(partyCodeInputText).trim().uppercase())
            writeTextStateD(partyCodeHintText, "Enter Party Code")
            writeFlagStateD(isPartyCodeEmpty, readTextStateH(partyCodeInputText).isEmpty())
            // With no match, the id and name become empty while the submitted code still holds the
            // typed text.
            writeTextStateA(partyId, matchedParty?.party?.partyID ?: "")
            writeTextStateB(partyName, matchedParty?.party?.partyName ?: "")
        }
    } else if (readFlagStateJ(onParty)) {
        resultFocusRequester.requestFocus()
    } else {
        focusManager.clearFocus(force = true)
    }
}

@Composable
private fun ActionButtonLabel(
    scope: RowScope,
    onSodaAdd: State<Boolean>,
    onParty: State<Boolean>
) {
    // Says Next for the same two flags that make the submit handler move focus on, and Done when
    // submitting only clears focus.
    val labelText = when {
        readFlagStateI(onSodaAdd) -> "Next"
        readFlagStateJ(onParty) -> "Next"
        else -> "Done"
    }
    AppText(
        text = labelText,
        modifier = Modifier
            .sizeIn(minWidth = 1.dp, minHeight = 1.dp)
            .animateContentSize(),
        fontSize = (MaterialTheme.typography.bodyMedium.fontSize.value + 2).sp,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.Bold
    )
}
