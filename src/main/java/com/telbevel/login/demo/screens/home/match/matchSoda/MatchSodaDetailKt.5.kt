/*
 * Builds the starting values and input rules for the match soda entry bar. The state factories
 * read an existing transaction (or nothing, for a new entry) and turn it into the text shown in
 * the team letter, L/K letter, amount and rate fields. The change handlers filter what the user
 * types before writing it into those same MutableState objects. The launch helpers start coroutine
 * actions that receive the same state references, so anything an action writes appears straight
 * away in the fields the UI reads. The composables render the labels and result text with
 * styledText.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cricket.util.extensions.formatAmount
import com.cricket.util.extensions.formatNumber
import com.cricket.util.styledText
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.net_number_label
import elbeza.composeapp.generated.resources.number_label
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

private fun emptyTextState(): MutableState<String> = mutableStateOf("")

// Initial team letter: a pending selection wins only while the transaction has no winner yet.
private fun winnerLetterState(
    transaction: TransactionTblModel?,
    teamOne: Char?,
    teamTwo: Char?,
    result: ResultTblModel,
    teamThree: Char?,
    selectedWinner: State<String>,
): MutableState<String> {
    // A saved winner always takes precedence. For example, with selectedWinner "Team2" and a null
    // winnerTeam the result is "Team2", but a transaction whose winnerTeam is "Team1" keeps
    // "Team1" whatever is selected.
    val selected =
        if (selectedWinner.value.isNotEmpty() && transaction?.winnerTeam.isNullOrEmpty()) {
            selectedWinner.value
        } else {
            transaction?.winnerTeam
        }
    // Maps the winner key to a team's letter. "Draw" gives teamThree's letter only when
    // result.gameId is 2 and an empty string otherwise. A null or unknown key, or a null team
    // letter, also gives an empty string.
    val label =
        when (selected) {
            "Team1" -> teamOne?.toString().orEmpty()

            "Team2" -> teamTwo?.toString().orEmpty()

            "Draw" -> if (result.gameId == 2) teamThree?.toString().orEmpty() else ""

            else -> ""
        }
    return mutableStateOf(label)
}

private fun lagaiLetterState(transaction: TransactionTblModel?): MutableState<String> =
    mutableStateOf(
        when {
            // An isLagai of exactly 0 shows "K". Any other value on an existing transaction shows
            // "L", and no transaction leaves the field empty.
            transaction?.isLagai == 0 -> "K"
            transaction != null -> "L"
            else -> ""
        },
    )

// Zero amounts start as an empty field.
private fun amountTextState(
    showNetNumberColumn: Boolean,
    transaction: TransactionTblModel?,
): MutableState<String> {
    // The zero check runs on the text after formatNumber, so only the exact strings "0.0" and "0"
    // are blanked. A null transaction also yields null here.
    val amount =
        transaction?.let { it.amount.toString().formatNumber() }
            ?.takeUnless { it == "0.0" || it == "0" }
    val text =
        if (showNetNumberColumn) {
            // With the net number column shown, the value is passed through formatAmount as well.
            // A null amount still becomes an empty string in both branches.
            amount?.formatAmount().orEmpty()
        } else {
            amount.orEmpty()
        }
    return mutableStateOf(text)
}

private fun rateTextState(
    transaction: TransactionTblModel?,
    defaultRate: String,
): MutableState<String> {
    val rate =
        transaction?.let { it.rate.toString().formatNumber() }
            ?.takeUnless { it.isBlank() }
    // Both a missing transaction and a blank formatted rate fall back to defaultRate, so the rate
    // field starts filled whenever a default is given.
    return mutableStateOf(rate ?: defaultRate)
}

private fun nullTextState(): MutableState<String?> = mutableStateOf<String?>(null)

private fun launchEntryAction(
    scope: CoroutineScope,
    selectedLetter: String,
    onDone: () -> Unit,
    nextFocus: FocusRequester,
    letterValue: MutableState<String>,
    resultValue: MutableState<String>,
    targetValue: MutableState<String>,
    numberValue: MutableState<String>,
    amountValue: MutableState<String>,
    rateValue: MutableState<String>,
) {
    // The action object holds the caller's MutableState instances, not copies of their values, so
    // it can read and rewrite the fields after this function returns.
    scope.launch(
        block =
            MatchSodaEntryBarEntryAction(
                selectedLetter = selectedLetter,
                onDone = onDone,
                nextFocus = nextFocus,
                letterValue = letterValue,
                resultValue = resultValue,
                targetValue = targetValue,
                numberValue = numberValue,
                amountValue = amountValue,
                rateValue = rateValue,
            ),
    )
}

private fun letterText(letter: Char): CharSequence = letter.toString()

// Routes focus traversal to the given requester.
private fun focusChangeTo(
    requester: FocusRequester,
    modifier: FocusProperties,
) {
    modifier.next = requester
}

// Accepts a single letter that matches one of the teams, or an empty field.
private fun onTeamLetterChange(
    teamOne: Char?,
    teamTwo: Char?,
    teamThree: Char?,
    letterValue: MutableState<String>,
    input: String,
) {
    // Only leading whitespace is trimmed. Input with two or more characters is ignored and the
    // field keeps its previous value. For example, " b" becomes "B" and is stored only if
    // isTeamLetter accepts 'B' for the three teams.
    val text = input.trimStart().uppercase()
    if (text.length > 1) return
    if (text.isEmpty() || text.firstOrNull()?.let { isTeamLetter(teamOne, teamTwo, teamThree, it) } == true) {
        letterValue.value = text.uppercase()
    }
}

@Composable
private fun TeamLettersLabel(
    teamOne: Char?,
    teamTwo: Char?,
    teamThree: Char?,
) {
    // Joins the letters that are present. For example, 'A', 'B' and null give "A / B", and when
    // all three are null the label falls back to "T".
    val text = listOfNotNull(teamOne, teamTwo, teamThree).joinToString(" / ").ifEmpty { "T" }
    styledText(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = Color.Blue,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
    )
}

// Accepts only "L", "K" or an empty field.
private fun onLagaiLetterChange(
    lagaiLetter: MutableState<String>,
    input: String,
) {
    // Because only the start is trimmed, "L " keeps its trailing space, has length 2, and is
    // rejected. " k" is accepted as "K".
    val trimmed = input.trimStart()
    if (trimmed.length > 1) return
    val text = trimmed.uppercase()
    if (text.isEmpty() || text == "L" || text == "K") {
        lagaiLetter.value = text
    }
}

private fun updateTextValue(
    textValue: MutableState<String>,
    input: String,
) {
    // Stores the input exactly as typed, with no trimming or validation.
    textValue.value = input
}

@Composable
private fun NumberFieldLabel(showNetNumberColumn: Boolean) {
    // Uses the same showNetNumberColumn flag that decides whether amountTextState applies
    // formatAmount, so the label and the amount format stay in step.
    val text =
        if (showNetNumberColumn) {
            stringResource(Res.string.net_number_label)
        } else {
            stringResource(Res.string.number_label)
        }
    styledText(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = Color.Blue,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
    )
}

private fun onUpperCaseTextChange(
    textValue: MutableState<String>,
    input: String,
) {
    // Unlike the letter handlers, this trims both ends and does not limit length. For example, "
    // ab " is stored as "AB".
    textValue.value = input.trim().uppercase()
}

private fun requestFocusOn(requester: FocusRequester) {
    requester.requestFocus()
}

private fun launchListAction(
    scope: CoroutineScope,
    paths: ImmutableList<String?>,
    listState: MutableState<String?>,
    openedFromList: MutableState<String>,
    loading: String,
) {
    // The list action gets the paths and writes into listState and openedFromList, which
    // launchTransactionAction later reads as a State.
    scope.launch(block = MatchSodaEntryBarListAction(paths, listState, openedFromList))
}

private fun launchTransactionAction(
    scope: CoroutineScope,
    transaction: TransactionTblModel?,
    result: ResultTblModel,
    showNetNumberColumn: Boolean,
    preferences: Preferences,
    viewModel: MatchSodaViewModel,
    onAction: (GlobalSearchAction) -> Unit,
    teamOne: Char?,
    teamTwo: Char?,
    teamThree: Char?,
    onDone: (MatchsodaAdapterModel?) -> Unit,
    selectedLetter: String,
    letterFocus: FocusRequester,
    resultValue: MutableState<String>,
    targetValue: MutableState<String>,
    adjustTarget: Boolean,
    numberValue: MutableState<String>,
    amountValue: MutableState<String>,
    rateValue: MutableState<String>,
    loading: ImmutableList<MatchsodaAdapterModel>,
    targetError: MutableState<String?>,
    openedFromList: State<String>,
) {
    // The transaction goes in as initialTransaction together with every field state, the target
    // error state, and the loaded list, so the action can both read the current inputs and report
    // back through them.
    scope.launch(
        block =
            MatchSodaEntryBarTransactionAction(
                initialTransaction = transaction,
                result = result,
                showNetNumberColumn = showNetNumberColumn,
                preferences = preferences,
                viewModel = viewModel,
                onAction = onAction,
                teamOne = teamOne,
                teamTwo = teamTwo,
                teamThree = teamThree,
                onDone = onDone,
                selectedLetter = selectedLetter,
                letterFocus = letterFocus,
                resultValue = resultValue,
                targetValue = targetValue,
                adjustTarget = adjustTarget,
                numberValue = numberValue,
                amountValue = amountValue,
                rateValue = rateValue,
                loading = loading,
                targetError = targetError,
                openedFromList = openedFromList,
            ),
    )
}

@Composable
private fun ResultTextItem(
    text: String,
    modifier: RowScope,
) {
    styledText(
        text = text,
        style = MaterialTheme.typography.labelMedium,
    )
}

@Composable
private fun ResultAmountLabel(
    labelText: MutableState<String?>,
    modifier: AnimatedVisibilityScope,
) {
    // A null label is rendered as empty text, so the label keeps its place in the layout.
    val text = labelText.value ?: ""
    styledText(
        text = text,
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
        color = MaterialTheme.colorScheme.error,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelMedium,
    )
}

private fun falseState(): MutableState<Boolean> = mutableStateOf(false)

private fun resetFlag(flag: MutableState<Boolean>) {
    // Clears a flag made by falseState. It writes unconditionally, so clearing an already false
    // flag is harmless.
    flag.value = false
}

private fun zeroIntState(): MutableState<Int> = mutableStateOf(0)

private fun zeroDoubleState(): MutableState<Double> = mutableStateOf(0.0)

/**
 * Starts with the same "Team1" key that winnerLetterState maps to the first team's letter.
 */
private fun teamOneState(): MutableState<String> = mutableStateOf("Team1")

private fun updateIndex(
    indexState: MutableState<Int>,
    index: Int,
) {
    // Overwrites the stored index without any range check against a list.
    indexState.value = index
}
