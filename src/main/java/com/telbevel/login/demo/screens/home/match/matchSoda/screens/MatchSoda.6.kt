/*
 * Builds the form inside the match soda bottom sheet, used to enter a new transaction for a party
 * on a match or to edit an existing one. Every value lives in MutableState holders owned by the
 * caller; this body reads them and passes them to helper functions such as handleAmountChange and
 * saveTransaction. Focus moves along a chain of FocusRequesters from the party input to the
 * amount, then the rate, then the Cancel and Save buttons. A non-null transactionItem switches the
 * form to edit mode, which locks the party input and relabels the save button.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cricket.util.AmountOptionRow
import com.cricket.util.BottomSheetButtons
import com.cricket.util.CustomCard
import com.cricket.util.CustomText
import com.cricket.util.CustomTextField
import com.devx.kdeviceinfo.DeviceInfoXState
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import com.telbevel.login.demo.util.IndianCurrencyTransformationMatchSodaTransformation
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.amount_
import elbeza.composeapp.generated.resources.amount_error
import elbeza.composeapp.generated.resources.auto_input
import elbeza.composeapp.generated.resources.cancel
import elbeza.composeapp.generated.resources.party_code
import elbeza.composeapp.generated.resources.party_name
import elbeza.composeapp.generated.resources.party_name_error
import elbeza.composeapp.generated.resources.point
import elbeza.composeapp.generated.resources.save
import elbeza.composeapp.generated.resources.select_party
import elbeza.composeapp.generated.resources.update
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.stringResource

// Scrollable content of the match soda bottom sheet: title, party input, amount input,
// the two cards, the auto input row and the action buttons.
@Composable
private fun ColumnScope.MatchSodaBottomSheetBody(
    isPartyCodeEntry: Boolean,
    transactionItem: TransactionTblModel?,
    partyList: ImmutableList<PartyWithGame>,
    selectedPartyState: MutableState<PartyWithGame?>,
    partyCodeState: MutableState<String>,
    partyNameState: MutableState<String>,
    isPartyNameErrorState: MutableState<Boolean>,
    amountFocusRequester: FocusRequester,
    coroutineScope: CoroutineScope,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    onPartyClick: () -> Unit,
    partyInteractionSource: MutableInteractionSource,
    partyCodeErrorState: MutableState<String>,
    isPartyCodeErrorState: MutableState<Boolean>,
    partyCodeFocusRequester: FocusRequester,
    partySearchState: MutableState<String>,
    isPoint: Boolean,
    amountInteractionSource: MutableInteractionSource,
    amountState: MutableState<String>,
    isAmountErrorState: MutableState<Boolean>,
    amountOptions: ImmutableList<String>,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    preferences: Preferences,
    viewModel: MatchSodaViewModel,
    rateState: MutableState<String>,
    isRateErrorState: MutableState<Boolean>,
    rateErrorState: MutableState<String>,
    gameData: ResultTblModel,
    selectedTeamState: MutableState<String>,
    autoInputCheckedState: MutableState<Boolean>,
    cancelFocusRequester: FocusRequester,
    saveFocusRequester: FocusRequester,
    deviceInfo: DeviceInfoXState,
    rateFocusRequester: FocusRequester,
    rateInteractionSource: MutableInteractionSource,
    badgeTextState: MutableState<String>,
    showBadgesState: MutableState<Boolean>,
    isPartyFieldFocused: State<Boolean>,
    isAmountFieldFocused: State<Boolean>,
    isRateFieldFocused: State<Boolean>,
) {
    // The column scrolls on its own so the whole form stays reachable when the sheet is shorter
    // than its content, for example while the keyboard is open. spacedBy places 6dp between every
    // child, including the trailing Spacer.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(bottom = 5.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.Top),
    ) {
        CustomText(
            text = buildString {
                // Missing team names fall back to empty text, so team1 null and team2 "B" produce
                // " Vs B" rather than the word null.
                append(gameData.team1 ?: "")
                append(" Vs ")
                append(gameData.team2 ?: "")
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
        )

        // isPartyCodeEntry picks the party input style: a name dropdown when false and a typed
        // party code field when true. Both branches hand selectedPartyState and partyNameState to
        // their helpers.
        if (!isPartyCodeEntry) {
            // In edit mode (transactionItem non-null) the dropdown is read only, so the party of
            // an existing transaction cannot be changed. A picked party is routed to
            // onPartySelected together with the amount focus requester, which is also passed as
            // this field's focusRequester.
            PartyDropdownField(
                label = stringResource(Res.string.party_name),
                placeholder = stringResource(Res.string.select_party),
                isError = isPartyNameErrorState.value,
                readOnly = transactionItem != null,
                errorText = stringResource(Res.string.party_name_error),
                value = partyNameState.value,
                partyList = partyList,
                onPartySelected = { party ->
                    onPartySelected(
                        amountFocusRequester,
                        selectedPartyState,
                        partyCodeState,
                        partyNameState,
                        isPartyNameErrorState,
                        party
                    )
                },
                focusRequester = amountFocusRequester,
                onClick = { handlePartyNameClick(coroutineScope, keyboardController, focusManager, onPartyClick) },
                interactionSource = partyInteractionSource,
            )
        } else {
            // The arguments are positional, so their order must match PartyCodeField's parameter
            // list; swapping two FocusRequesters or two lambdas would still compile. Typed codes
            // go to handlePartyCodeChange with the full party list, the third lambda requests
            // focus on the amount field, and the last lambda copies the raw text into
            // partySearchState.
            PartyCodeField(
                Modifier.padding(horizontal = 10.dp),
                stringResource(Res.string.party_code),
                partyCodeState.value,
                isPartyCodeErrorState.value,
                partyCodeErrorState.value,
                partyList,
                { code ->
                    handlePartyCodeChange(
                        partyList,
                        partyCodeState,
                        partyCodeErrorState,
                        isPartyCodeErrorState,
                        selectedPartyState,
                        partyNameState,
                        code
                    )
                },
                { handlePartyCodeClick(coroutineScope, keyboardController, focusManager, onPartyClick) },
                { amountFocusRequester.requestFocus() },
                transactionItem != null,
                partyCodeFocusRequester,
                amountFocusRequester,
                partyInteractionSource,
                { partySearchState.value = it },
            )
        }

        // The amount field owns amountFocusRequester and sends the next focus move to
        // rateFocusRequester. isPoint switches both the label and the keyboard, Decimal for points
        // and Number otherwise. The regex accepts digits and commas with at most one dot, so
        // "1,00,000.50" matches and "1.2.3" does not. The rupee sign and the visual transformation
        // change only what is drawn, so amountState keeps the typed text.
        CustomTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            textFieldModifier = Modifier
                .focusRequester(amountFocusRequester)
                .focusProperties { next = rateFocusRequester },
            label = if (isPoint) stringResource(Res.string.point) else stringResource(Res.string.amount_),
            visualTransformation = IndianCurrencyTransformationMatchSodaTransformation(),
            value = amountState.value,
            isError = isAmountErrorState.value,
            errorText = stringResource(Res.string.amount_error),
            keyboardType = if (isPoint) KeyboardType.Decimal else KeyboardType.Number,
            textAlign = TextAlign.Center,
            interactionSource = amountInteractionSource,
            onValueChange = { handleAmountChange(isPoint, amountState, isAmountErrorState, it) },
            leadingIcon = { CustomText(text = "\u20B9") },
            labelWeight = 0.24f,
            fieldWeight = 0.76f,
            regex = "^[0-9,]*\\.?[0-9,]*$",
        )

        // Tapping a preset amount calls handleAmountOptionClick with the rate focus requester as
        // well as the amount value and error states.
        AmountOptionRow(
            amountOptions,
            { handleAmountOptionClick(isPoint, rateFocusRequester, amountState, isAmountErrorState, it) },
            Modifier
                .fillMaxWidth()
                .animateContentSize()
                .padding(horizontal = 10.dp)
        )

        CustomCard(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .padding(horizontal = 10.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        ) {
            // This is the rate entry. Its focus requester is the target of the amount field's next
            // move, and it has its own error flag and message.
            RateCardContent(rateFocusRequester, isRateErrorState, rateState, rateInteractionSource, rateErrorState)
        }

        CustomCard(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .padding(horizontal = 10.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        ) {
            // Team choice for the match in gameData. The result goes into selectedTeamState, which
            // is also handed to saveTransaction.
            TeamCardContent(gameData, selectedTeamState)
        }

        // Keyboard focus leaving this row goes to the Cancel button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .focusProperties { next = cancelFocusRequester },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The badge shows badgeTextState and appears only while auto input is checked. The
            // extra badges have their own visibility flag.
            AnimatedVisibility(visible = autoInputCheckedState.value) {
                BadgeContent(badgeTextState)
            }
            AnimatedVisibility(visible = showBadgesState.value) {
                // this@Row hands ExtraBadgeContent the outer RowScope, because inside the
                // AnimatedVisibility content the receiver is the animation scope.
                ExtraBadgeContent(this@Row)
            }
            // weight(1f) gives this row the width the badges leave free, and the label's own
            // weight pushes the checkbox to the end. The whole area toggles auto input, so tapping
            // the text acts like tapping the box.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clickable { autoInputCheckedState.value = !autoInputCheckedState.value }
                    .focusProperties { next = cancelFocusRequester },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CustomText(
                    text = stringResource(Res.string.auto_input),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End,
                )
                // canFocus is false, so focus traversal skips the checkbox. It still writes the
                // same state as the row click, which keeps the two in step.
                Checkbox(
                    checked = autoInputCheckedState.value,
                    onCheckedChange = { autoInputCheckedState.value = it },
                    modifier = Modifier.focusProperties { canFocus = false },
                )
            }
        }

        // Cancel closes the sheet through dismissSheet with the sheet state and onDismiss. The
        // save label reads Save for a new entry and Update when transactionItem is set. The
        // cancel, save and amount focus requesters passed last tie the buttons into the form's
        // focus chain.
        BottomSheetButtons(
            { dismissSheet(coroutineScope, sheetState, onDismiss) },
            {
                // saveTransaction receives the input values, their error flags and the focus
                // requesters together with viewModel, preferences, sheetState and onDismiss, so
                // this body keeps no save logic of its own. The arguments are positional, so any
                // change to saveTransaction's parameters must keep this list in the same order.
                saveTransaction(
                    isPartyCodeEntry,
                    partyList,
                    isPoint,
                    coroutineScope,
                    partyCodeState,
                    isPartyCodeErrorState,
                    selectedPartyState,
                    partyNameState,
                    partyCodeErrorState,
                    isPartyNameErrorState,
                    amountState,
                    isAmountErrorState,
                    isRateErrorState,
                    rateState,
                    transactionItem,
                    gameData,
                    preferences,
                    viewModel,
                    partyCodeFocusRequester,
                    rateErrorState,
                    selectedTeamState,
                    autoInputCheckedState,
                    sheetState,
                    onDismiss
                )
            },
            stringResource(Res.string.cancel),
            if (transactionItem == null) stringResource(Res.string.save) else stringResource(Res.string.update),
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            cancelFocusRequester,
            saveFocusRequester,
            amountFocusRequester,
        )

        // Larger bottom spacing on iOS while any of the fields is focused
        if ((isPartyFieldFocused.value || isAmountFieldFocused.value || isRateFieldFocused.value) && deviceInfo.isIos()) {
            // While typing on iOS, the 50dp spacer leaves room below the buttons.
            Spacer(Modifier.height(50.dp))
        } else {
            // Otherwise the spacer is 6dp. Together with the column's 6dp spacing and 5dp bottom
            // padding, that leaves 17dp below the buttons.
            Spacer(Modifier.height(6.dp))
        }
    }
}
