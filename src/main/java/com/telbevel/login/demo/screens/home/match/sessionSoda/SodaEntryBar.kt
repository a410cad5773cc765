/*
 * An entry row for one session soda: run, side letter, amount, rate and party code, sent on as a
 * TransactionTblModel through onAdd or onUpdate. When a transaction is passed in, the fields start
 * from its values and the button reads update; otherwise they start blank and the button reads
 * add. Field state is keyed on result, and on the matching transaction field, so a new result or a
 * different edited transaction resets the row. Focus runs run, side, amount, rate, party, submit
 * and back to run. Submitting either shows the first failing check or builds the entry, hands it
 * on and empties the fields.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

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
import com.cricket.util.AppText
import com.cricket.util.AppTextField
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.matchSoda.screens.PartyCodeSectionNewForBottomRow
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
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

/**
 * runFocus belongs to the caller, and this row moves focus back to it after each clear, failed
 * check, submit and result change; defaultRate is both the starting rate and the value the rate
 * field returns to after a clear or a submit.
 */
@Composable
fun SodaEntryBar(
    modifier: Modifier = Modifier,
    runFocus: FocusRequester,
    result: ResultTblModel,
    partyList: ImmutableList<PartyWithGame>?,
    isSmartAmount: Boolean,
    isYes: Boolean,
    transaction: TransactionTblModel? = null,
    onAdd: (TransactionTblModel) -> Unit,
    onUpdate: (TransactionTblModel) -> Unit,
    onClear: () -> Unit,
    defaultRate: String = "1.0",
    viewModel: SessionSodaViewModel,
    amountList: ImmutableList<String> = persistentListOf(),
) {
    // Click callbacks are not suspend contexts, so the clear button and the submit button start
    // their focus and submit work in this composition-bound scope, which is cancelled when the row
    // leaves composition.
    val composeScope = rememberCoroutineScope()

    // Focus chain for keyboard navigation
    val partyRequester = remember { FocusRequester() }
    val sideRequester = remember { FocusRequester() }
    val amountRequester = remember { FocusRequester() }
    val rateRequester = remember { FocusRequester() }
    // The button's focus chain ends at runFocus, so pressing next from the submit button returns
    // focus to the run field.
    val submitRequester = remember { FocusRequester() }

    // Focus the run field shortly after the result changes
    LaunchedEffect(result) {
        // A newer result restarts this effect and cancels a pending request; the pause gives the
        // run field time to be placed before focus is requested.
        delay(300)
        runFocus.requestFocus()
    }

    // Determine side options and initial values based on context (add vs edit)
    val sideOptions = if (isYes) listOf("Y", "N") else listOf("L", "K")
    // Keyed on the transaction and result, so either change empties the party code; an edited
    // transaction refills it in the effect below.
    var partyCode by rememberSaveable(transaction, result) { mutableStateOf("") }

    // Because the key is winnerTeam rather than the transaction itself, switching between two
    // edited transactions with the same run, such as "45" and "45", keeps whatever the user typed.
    var run by rememberSaveable(transaction?.winnerTeam, result) {
        mutableStateOf(transaction?.winnerTeam ?: "")
    }

    // isLagai 1 maps to the first option and any other value to the second; for example, with
    // isYes false and isLagai 0 the field starts as "K". isYes is a key, so switching modes
    // derives the letter again.
    var side by rememberSaveable(transaction?.isLagai, isYes, result) {
        mutableStateOf(
            when {
                transaction == null -> ""
                isYes -> if (transaction.isLagai == 1) "Y" else "N"
                else -> if (transaction.isLagai == 1) "L" else "K"
            }
        )
    }

    // In smart mode the amount is cut to a whole number, so 2500.75 starts as "2500"; otherwise
    // Double.toString is used, giving "2500.75" or, for 2500.0, "2500.0".
    var amount by rememberSaveable(transaction?.amount, result) {
        mutableStateOf(
            transaction?.amount?.let { if (isSmartAmount) it.toLong().toString() else it.toString() } ?: ""
        )
    }

    // An edited rate of 1.5 shows as "1.5"; a new entry starts from defaultRate.
    var rate by rememberSaveable(transaction?.rate, result) {
        mutableStateOf(transaction?.rate?.toString() ?: defaultRate)
    }

    // Text shown under the row; null hides it. It is keyed only on result, so it survives a change
    // of the edited transaction.
    var partyInfo by rememberSaveable(result) { mutableStateOf<String?>(null) }
    // The first missing or wrong field of the last submit, shown under the row.
    var error by remember(result) { mutableStateOf<String?>(null) }

    // Fill the party code of an edited transaction once the party list is known
    LaunchedEffect(transaction, partyList, result) {
        // The blank check keeps a code the user has typed from being overwritten when partyList is
        // emitted again. For example, partyId 7 matching a party whose code is "AB" fills "AB";
        // with no match the code stays empty, and submit later reports "Enter Party Code".
        if (transaction != null && partyCode.isBlank()) {
            val code = partyList?.firstOrNull { it.party?.partyID == transaction.partyId }?.party?.partyCode
            if (!code.isNullOrBlank()) partyCode = code
        }
    }

    // Position matters: the first value stands for lagai (isLagai 1) when the entry is built, and
    // the whole list is what a valid side must be.
    val sideValues = if (isYes) listOf("Y", "N") else listOf("L", "K")

    // isEdit chooses both the button label and whether the built entry goes to onUpdate or onAdd.
    val isEdit = transaction != null
    val buttonText = if (isEdit) stringResource(Res.string.update) else stringResource(Res.string.add)

    Column(
        modifier = modifier
            .padding(horizontal = 6.dp, vertical = 6.dp)
            .animateContentSize()
    ) {
        // Entry row: label with clear button, run, side, amount, rate, party and submit
        Row(
            modifier = Modifier
                .heightIn(min = 56.dp)
                .animateContentSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppText("SODO :", Modifier.padding(end = 2.dp))
                // The clear button resets the rate to defaultRate rather than to empty, and it
                // also drops the error and the party info before calling onClear.
                IconButton(
                    onClick = {
                        partyCode = ""
                        run = ""
                        side = ""
                        amount = ""
                        rate = defaultRate
                        partyInfo = null
                        error = null
                        onClear()
                        composeScope.launch { runFocus.requestFocus() }
                    },
                    modifier = Modifier
                        .size(28.dp)
                        .padding(end = 2.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.Clear,
                        contentDescription = "Clear",
                    )
                }
            }

            AppTextField(
                value = run,
                onValueChange = { run = it },
                textStyle = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center),
                modifier = Modifier
                    .weight(0.4f)
                    .widthIn(min = 30.dp)
                    .focusRequester(runFocus)
                    .focusProperties { next = sideRequester },
                label = { AppText("Run") },
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
                singleLine = true,
                shape = RoundedCornerShape(15),
                maxLength = 3,
                pattern = "^[0-9]*$",
            )

            AppText(" / ")

            // Accepts only one of the side letters, in either case
            val sideRegex = "^[" + sideOptions.joinToString("") { it + it.lowercase() } + " ]?$"
            // Input is upper-cased and kept only if it is empty or one of the options: in yes mode
            // typing "y" stores "Y", while typing "x" leaves the side unchanged.
            AppTextField(
                value = side,
                onValueChange = {
                    val upper = it.uppercase()
                    if (upper.isEmpty() || upper in sideOptions) side = upper
                },
                textStyle = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center),
                modifier = Modifier
                    .weight(0.3f)
                    .widthIn(min = 30.dp)
                    .focusRequester(sideRequester)
                    .focusProperties { next = amountRequester },
                label = { AppText(if (isYes) "Y/N" else "L/K") },
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                singleLine = true,
                shape = RoundedCornerShape(15),
                maxLength = 1,
                pattern = sideRegex,
            )

            Spacer(modifier = Modifier.width(2.dp))

            // The visual transformation changes only what is drawn; the stored text keeps whatever
            // commas were typed, and submit strips them, so "1,500.5" becomes 1500.5.
            AppTextField(
                value = amount,
                onValueChange = { amount = it },
                textStyle = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center),
                modifier = Modifier
                    .weight(0.9f)
                    .widthIn(min = 70.dp)
                    .focusRequester(amountRequester)
                    .focusProperties { next = rateRequester },
                label = { AppText(if (isSmartAmount) "Smart Amount" else "Amount") },
                visualTransformation = IndianCurrencyTransformationMatchSodaTransformation(),
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Next,
                singleLine = true,
                shape = RoundedCornerShape(15),
                maxLength = 0,
                pattern = "^[0-9,\\.]*$",
            )

            AppText(" \u00d7 ")

            // The pattern allows at most one dot. At submit "1." parses to 1.0, while a lone "."
            // fails to parse and gives "Enter Rate".
            AppTextField(
                value = rate,
                onValueChange = { rate = it },
                textStyle = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Center),
                modifier = Modifier
                    .weight(0.4f)
                    .widthIn(min = 40.dp)
                    .focusRequester(rateRequester)
                    .focusProperties { next = partyRequester },
                label = { AppText("Rate") },
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Next,
                singleLine = true,
                shape = RoundedCornerShape(15),
                maxLength = 5,
                pattern = "^[0-9]*\\.?[0-9]*$",
            )

            Spacer(modifier = Modifier.width(2.dp))

            // Typed text goes to partyCode through the value callback, and the callback that
            // requests submitRequester hands focus to the submit button.
            PartyCodeSectionNewForBottomRow(
                Modifier
                    .weight(2.0f)
                    .widthIn(min = 120.dp),
                stringResource(Res.string.party),
                partyCode,
                partyList,
                { partyCode = it },
                { submitRequester.requestFocus() },
                partyRequester,
                remember { MutableInteractionSource() },
                { code ->
                    // The field reports its (empty) suggestion when it first shows; that must not
                    // clear the code an edited soda came with.
                    if (code.isNotEmpty()) partyCode = code
                    // partyInfo becomes the code of the matching party, or null when no party has
                    // that code, which hides the info line.
                    composeScope.launch {
                        partyInfo = partyList?.firstOrNull { it.party?.partyCode == code }?.party?.partyCode
                    }
                },
            )

            Spacer(Modifier.width(4.dp))

            val preferences = koinInject<Preferences>()
            Button(
                onClick = {
                    composeScope.launch {
                        // The party is found by exact, case-sensitive code match, so a code with
                        // different casing counts as invalid.
                        val party = partyList?.firstOrNull { it.party?.partyCode == partyCode }?.party
                        val amountValue = amount.replace(",", "").toDoubleOrNull()
                        val rateValue = rate.toDoubleOrNull()
                        // On any missing or unparsable field nothing is sent, its message shows and
                        // focus returns to the run field; side must be exactly one of the options.
                        if (party == null || run.isBlank() || side !in sideValues || amountValue == null || rateValue == null) {
                            // The checks run in a fixed order and only the first failure is shown.
                            // For example, with the run "12", an empty side and an empty amount in
                            // yes mode, the message is "Enter Y / N". A party code that is typed
                            // but has no match gives "Invalid Party Code".
                            error = when {
                                run.isBlank() -> "Enter Run"
                                side !in sideValues -> "Enter " + sideValues.joinToString(" / ")
                                amountValue == null -> "Enter Amount"
                                rateValue == null -> "Enter Rate"
                                partyCode.isBlank() -> "Enter Party Code"
                                else -> "Invalid Party Code"
                            }
                            runFocus.requestFocus()
                            return@launch
                        }
                        error = null
                        // Copying the edited transaction keeps every field not set here; a new
                        // entry starts from the model's defaults.
                        val entry = (transaction ?: TransactionTblModel()).copy(
                            partyId = party.partyID,
                            winnerTeam = run,
                            isLagai = if (side == sideValues.first()) 1 else 0,
                            amount = amountValue,
                            rate = rateValue
                        )
                        // After handing the entry on, the row empties itself at once without
                        // waiting for the add or update to finish.
                        if (isEdit) onUpdate(entry) else onAdd(entry)
                        run = ""
                        side = ""
                        amount = ""
                        rate = defaultRate
                        partyCode = ""
                        partyInfo = null
                        runFocus.requestFocus()
                    }
                },
                modifier = Modifier
                    .focusRequester(submitRequester)
                    .height(44.dp)
                    .widthIn(min = 92.dp)
                    .focusProperties { next = runFocus },
            ) {
                AppText(buttonText)
            }
        }

        // Settings' quick amounts: each button puts its amount into the amount field.
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            // A quick amount is stored as it is shown, and the comma stripping at submit lets
            // values like "1,000" parse.
            amountList.forEach { quick -> TextButton(onClick = { amount = quick }) { AppText(quick) } }
        }

        AnimatedVisibility(visible = partyInfo != null) {
            AppText(partyInfo ?: "")
        }
        // The message stays until a successful submit or the clear button sets error back to null.
        error?.let { AppText(it, color = MaterialTheme.colorScheme.error) }
    }
}
