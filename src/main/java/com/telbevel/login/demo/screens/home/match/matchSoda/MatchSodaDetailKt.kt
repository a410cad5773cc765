/*
 * Renders one entry row for recording a new match transaction or editing an existing one: winner
 * initial, L/K flag, amount, rate and party code. Each field keeps its text in saveable state
 * keyed on the result and on the transaction being edited, so a new result or a different
 * transaction seeds the fields again. Focus moves in a loop from winner to lagai, amount, rate,
 * party, the button and back to winner. On press, the button saves through MatchSodaEntrySaver: it
 * checks the entry (its message shows in the error row), turns the winner initial into Team1, Team2
 * or Draw, refuses a soda over the party's limit, calls onAdd or onUpdate and resets the fields.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cricket.util.AppText
import com.cricket.util.AppTextField
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.PartySearchField
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import com.telbevel.login.demo.util.IndianCurrencyTransformationMatchSodaTransformation
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.add
import elbeza.composeapp.generated.resources.party
import elbeza.composeapp.generated.resources.update
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.devx.kdeviceinfo.DeviceInfoXState
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.MatchAllSoda
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.MatchSodaPartnerShip
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.MatchSoda
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope

// ------------------------------------------------------------------------
// ENTRY BAR
// ------------------------------------------------------------------------

@Composable
fun MatchSodaEntryBar(
    modifier: Modifier = Modifier,
    runFocus: FocusRequester,
    result: ResultTblModel,
    partyList: ImmutableList<PartyWithGame>?,
    isSmartAmount: Boolean,
    transaction: TransactionTblModel? = null,
    onAdd: (TransactionTblModel) -> Unit,
    onUpdate: (TransactionTblModel) -> Unit,
    onClear: () -> Unit,
    defaultRate: String = "",
    viewModel: MatchSodaViewModel,
    amountList: ImmutableList<String> = persistentListOf(),
) {
    // The button and clear handlers run their work inside this scope, so requestFocus and the
    // submit steps run in a coroutine tied to this composable.
    val scope = rememberCoroutineScope()
    // These requesters are remembered so they stay the same across recompositions, because the
    // focusProperties next links below point at these exact instances.
    val partyFocus = remember { FocusRequester() }
    val lagaiFocus = remember { FocusRequester() }
    val amountFocus = remember { FocusRequester() }
    val rateFocus = remember { FocusRequester() }
    val addFocus = remember { FocusRequester() }
    // The view model's selected team is the default winner for a new entry, and it is also a key
    // of winnerText, so changing it seeds that field again.
    val selectedTeamState = viewModel.searchQuery.collectAsStateWithLifecycle()
    val selectedTeam by selectedTeamState

    // Keyed on result, so every new result sends focus to the winner field after 300 ms; the
    // request comes after that delay, not during the first composition.
    LaunchedEffect(result) {
        delay(300)
        runFocus.requestFocus()
    }

    // Uppercase team initials, plus 'D' when the game allows a draw
    val team1Short = result.team1?.firstOrNull()?.uppercaseChar()
    // firstOrNull gives null for a null or empty team name, and listOfNotNull then leaves that
    // initial out of every allowed list.
    val team2Short = result.team2?.firstOrNull()?.uppercaseChar()
    val drawShort = if (result.gameId == 2) 'D' else null

    // Keyed on result and on the transaction, so a change of either clears this text; the
    // LaunchedEffect below fills it for an edit.
    val partyState = rememberSaveable(transaction, result) { mutableStateOf("") }
    var partyText by partyState

    // The stored winner (the soda's, or the last one entered) is "Team1", "Team2" or "Draw".
    val winnerState = rememberSaveable(transaction?.winnerTeam, selectedTeam, result) {
        mutableStateOf(
            when (transaction?.winnerTeam ?: selectedTeam) {
                "Team1" -> team1Short?.toString().orEmpty()
                "Team2" -> team2Short?.toString().orEmpty()
                "Draw" -> drawShort?.toString().orEmpty()
                else -> ""
            }
        )
    }
    var winnerText by winnerState
    // A null transaction gives an empty field, isLagai 1 shows "L" and any other stored value
    // shows "K".
    val lagaiState = rememberSaveable(transaction?.isLagai, result) {
        mutableStateOf(
            when (transaction?.isLagai) {
                null -> ""
                1 -> "L"
                else -> "K"
            }
        )
    }
    var lagaiText by lagaiState
    // Without smart amount the saver drops every dot, so the stored amount is cut to a whole
    // number, 1500.0 showing as "1500"; in smart amount mode Double.toString gives "1500.75".
    val amountState = rememberSaveable(transaction?.amount, result) {
        mutableStateOf(
            transaction?.amount?.let { if (isSmartAmount) it.toString() else it.toLong().toString() } ?: ""
        )
    }
    var amountText by amountState
    // New entries, and transactions with no rate, start from defaultRate instead of an empty
    // field.
    val rateState = rememberSaveable(transaction?.rate, result) {
        mutableStateOf(transaction?.rate?.toString() ?: defaultRate)
    }
    var rateText by rateState
    val errorState = rememberSaveable(result) { mutableStateOf<String?>(null) }
    var errorMessage by errorState
    // Once the typed code matches a party, a stale "Invalid Party Code" goes.
    LaunchedEffect(partyText, partyList) {
        MatchSodaDetailMatchSodaEntryBarClosure3x1x15x1x1(partyList ?: persistentListOf(), partyState, errorState).invoke(this)
    }

    // Fill in the party code of the transaction being edited
    LaunchedEffect(transaction, partyList, result) {
        // The code is filled only while the field is blank, so text the user has typed is never
        // overwritten. Because partyList is a key, the lookup runs again once the list arrives;
        // with no match or a blank code, the field stays empty.
        if (transaction != null && partyText.isBlank()) {
            val partyCode = partyList?.firstOrNull { it.party?.partyID == transaction.partyId }?.party?.partyCode
            if (!partyCode.isNullOrBlank()) {
                partyText = partyCode
            }
        }
    }

    val isEditing = transaction != null
    // The button reads Update while a transaction is being edited and Add otherwise.
    val finalData = if (isEditing) stringResource(Res.string.update) else stringResource(Res.string.add)

    Column(
        modifier = modifier
            .padding(horizontal = 6.dp, vertical = 6.dp)
            .animateContentSize()
    ) {
        Row(
            modifier = Modifier
                .heightIn(min = 56.dp)
                .animateContentSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppText("SODO :", Modifier.padding(end = 2.dp))

                // Clear puts every field back into the new-entry state, with rate reset to
                // defaultRate rather than empty, before it calls onClear and returns focus to the
                // winner field.
                IconButton(
                    modifier = Modifier.size(28.dp).padding(end = 2.dp),
                    onClick = {
                        partyText = ""
                        winnerText = ""
                        lagaiText = ""
                        amountText = ""
                        rateText = defaultRate
                        errorMessage = null
                        onClear()
                        scope.launch { runFocus.requestFocus() }
                    }
                ) {
                    Icon(Icons.Default.Clear, contentDescription = "Clear")
                }
            }

            // Only the team initials (or an empty value) are accepted
            val teamPattern = listOfNotNull(team1Short, team2Short, drawShort)
                .joinToString(separator = "") { it.toString() }
                .let { if (it.isEmpty()) "^$" else "(?i)^[$it]?$" }

            // Winner team
            AppTextField(
                value = winnerText,
                onValueChange = { text ->
                    val allowed = listOfNotNull(team1Short, team2Short, drawShort)
                    if (text.isEmpty() || text.first().uppercaseChar() in allowed) {
                        // Input is kept only if it is empty or starts with an allowed initial, and
                        // it is stored in upper case, so "i" becomes "I" and "x" is dropped.
                        winnerText = text.uppercase()
                    }
                },
                textStyle = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center),
                modifier = Modifier
                    .weight(0.4f)
                    .widthIn(min = 30.dp)
                    .focusRequester(runFocus)
                    .focusProperties { next = lagaiFocus },
                placeholder = { AppText(listOfNotNull(team1Short, team2Short, drawShort).joinToString("/")) },
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                singleLine = true,
                shape = RoundedCornerShape(15),
                maxLength = 1,
                pattern = teamPattern,
            )

            // The separator between the winner and the lagai/khai field is only shown text.
            AppText(" / ")

            // Lagai / khai
            AppTextField(
                value = lagaiText,
                onValueChange = {
                    lagaiText = it.uppercase()
                },
                textStyle = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center),
                modifier = Modifier
                    .weight(0.3f)
                    .widthIn(min = 30.dp)
                    .focusRequester(lagaiFocus)
                    .focusProperties { next = amountFocus },
                placeholder = { AppText("L/K") },
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                singleLine = true,
                shape = RoundedCornerShape(15),
                maxLength = 1,
                pattern = "^[LlKk]?$",
            )

            Spacer(Modifier.width(2.dp))

            // Amount
            AppTextField(
                value = amountText,
                onValueChange = {
                    amountText = it
                },
                textStyle = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center),
                modifier = Modifier
                    .weight(0.9f)
                    .widthIn(min = 70.dp)
                    .focusRequester(amountFocus)
                    .focusProperties { next = rateFocus },
                placeholder = { AppText(if (isSmartAmount) "Amount (K)" else "Amount") },
                visualTransformation = IndianCurrencyTransformationMatchSodaTransformation(),
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
                singleLine = true,
                shape = RoundedCornerShape(15),
                maxLength = 0,
                pattern = "^[0-9,]*\\.?[0-9,]*$",
            )

            // The separator shows the amount and rate as a product; no multiplication takes place
            // here.
            AppText(" × ")

            // Rate
            AppTextField(
                value = rateText,
                onValueChange = {
                    rateText = it
                },
                textStyle = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center),
                modifier = Modifier
                    .weight(0.45f)
                    .widthIn(min = 48.dp)
                    .focusRequester(rateFocus)
                    .focusProperties { next = partyFocus },
                placeholder = { AppText("Rate") },
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
                singleLine = true,
                shape = RoundedCornerShape(15),
                maxLength = 5,
                pattern = "^[0-9]*\\.?[0-9]*$",
            )

            Spacer(Modifier.width(2.dp))

            // Party
            PartySearchField(
                Modifier
                    .weight(2.0f)
                    .widthIn(min = 120.dp),
                stringResource(Res.string.party),
                partyText,
                partyList,
                { partyText = it },
                { addFocus.requestFocus() },
                partyFocus,
                remember { MutableInteractionSource() },
                { selected ->
                    scope.launch {
                        // Picking a suggestion stores the partyCode of the entry whose code
                        // matches exactly, or else the picked string itself. It also clears any
                        // error message.
                        partyText = partyList
                            ?.firstOrNull { it.party?.partyCode == selected }
                            ?.party?.partyCode ?: selected
                        errorMessage = null
                    }
                }
            )

            Spacer(Modifier.width(4.dp))

            val preferences = koinInject<Preferences>()

            // The button's next focus is runFocus, which closes the focus loop so keyboard entry
            // can go on to the next transaction.
            Button(
                modifier = Modifier
                    .focusRequester(addFocus)
                    .height(44.dp)
                    .widthIn(min = 92.dp)
                    .focusProperties { next = runFocus },
                onClick = {
                    scope.launch {
                        MatchSodaEntrySaver(
                            transaction, result, isEditing, preferences, viewModel, onUpdate,
                            team1Short, team2Short, drawShort, onAdd, defaultRate, runFocus,
                            winnerState, lagaiState, isSmartAmount, amountState, rateState, partyState,
                            partyList ?: persistentListOf(), errorState, selectedTeamState
                        ).runSuspend()
                    }
                }
            ) {
                AppText(finalData)
            }
        }

        // Settings' quick amounts: each button puts its amount into the amount field.
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            amountList.forEach { amount -> TextButton(onClick = { amountText = amount }) { AppText(amount) } }
        }

        // The error row is in the layout only while errorMessage is non-null, and it animates in
        // and out.
        AnimatedVisibility(visible = errorMessage != null) {
            AppText(errorMessage.orEmpty())
        }
    }
}
// ------------------------------------------------------------------------


@Composable
fun WrapSodaSnackBarHost(
    snackbarHostState: SnackbarHostState,
) {
    // Like the Manual button, the host is kept out of focus traversal.
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = Modifier.focusProperties {
            canFocus = false
        },
    )
}

/**
 * The page count is the number of page titles, so three titles give pages 0 to 2, the cases
 * MatchSodaContent renders.
 */
private fun matchSodaPageCount(pages: PersistentList<String>): Int = pages.size

/**
 * Returns at once; the animation runs in the given scope and stops if that scope is cancelled.
 */
private fun scrollToMatchSodaPage(coroutineScope: CoroutineScope, pagerState: PagerState, page: Int) {
    coroutineScope.launch { // this function is not a suspend but state animate is suspended
        pagerState.animateScrollToPage(page)
    }
}

@Composable
fun PagerScope.MatchSodaContent(
    page: Int,
    resultModel: ResultTblModel,
    matchSodaViewModel: MatchSodaViewModel,
    onBack: () -> Unit,
    selectedTransaction: MutableState<TransactionTblModel?>,
    focusRequester: FocusRequester,
    isMatchSodaSelected: MutableState<Boolean>,
) {
    // Page 0 shows all sodas, 1 the soda screen and 2 partnership; any other index renders
    // nothing.
    when (page) {
        0 -> {
            // Pages 0 and 1 get isMatchSodaSelected.value, which is read during composition, so a
            // change to the flag recomposes this content.
            MatchAllSoda(
                result = resultModel,
                viewModel = matchSodaViewModel,
                login = onBack,
                showBottomSheetSoda = isMatchSodaSelected.value,
                onDismiss = remember { { isMatchSodaSelected.value = false } },
                onUpdate = { selectedTransaction.value = it },
                nextFocus = focusRequester,
            )
        }

        1 -> {
            MatchSoda(
                result = resultModel,
                viewModel = matchSodaViewModel,
                login = onBack,
                showBottomSheetSoda = isMatchSodaSelected.value,
                onDismiss = remember { { isMatchSodaSelected.value = false } },
                onUpdate = { selectedTransaction.value = it },
                nextFocus = focusRequester,
            )
        }

        2 -> {
            MatchSodaPartnerShip(
                result = resultModel,
                viewModel = matchSodaViewModel,
                nextFocus = focusRequester
            )
        }
    }
}

// on desktop the pager takes the keyboard focus back once it is focused
private fun requestDesktopFocus(
    deviceInfo: DeviceInfoXState,
    coroutineScope: CoroutineScope,
    focusRequester: FocusRequester,
    hasFocus: Boolean,
) {
    // Focus is requested only when both conditions hold, and the request is launched in the scope
    // rather than made inline.
    if (hasFocus && deviceInfo.isDesktop) {
        coroutineScope.launch {
            focusRequester.requestFocus()
        }
    }
}

private fun updateSelectedTransaction(
    matchSodaViewModel: MatchSodaViewModel,
    selectedTransaction: MutableState<TransactionTblModel?>,
    transaction: TransactionTblModel,
) {
    // The transaction comes in as an argument, so the view model gets it even though the selection
    // is then cleared.
    matchSodaViewModel.updateTransaction(transaction)
    selectedTransaction.value = null
}

private fun deleteSelectedTransaction(
    matchSodaViewModel: MatchSodaViewModel,
    selectedTransaction: MutableState<TransactionTblModel?>,
    transaction: TransactionTblModel,
) {
    // Same order as the update: the view model call first, then the selection is reset to null.
    matchSodaViewModel.deleteTransaction(transaction)
    selectedTransaction.value = null
}

private fun clearSelectedTransaction(selectedTransaction: MutableState<TransactionTblModel?>) {
    // Clears the selection without any view model call, leaving stored data untouched.
    selectedTransaction.value = null
}
