/*
 * Holds the bottom-sheet body for a match soda entry screen and the handlers that edit its shared
 * state holders. The body's close button clears focus, while its action button hands all party
 * state to onPartyCodeSubmitted. Typed party codes are matched against the loaded party list to
 * fill the id and name. Amount and name inputs are screened and their error flags updated.
 * Keyboard helpers hide the keyboard and clear focus in a coroutine before running a follow-up
 * callback.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cricket.util.extensions.formatDecimalAmount
import com.cricket.util.extensions.formatWholeAmount
import com.telbevel.login.demo.R
import com.telbevel.login.demo.data.party.PartyWithGame
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Draws a full-width bar with rounded top corners and two buttons aligned to the end. The close
 * button only clears focus. The action button passes every party holder to onPartyCodeSubmitted,
 * and its label is derived from isFocussed and onParty.
 */
@Composable
private fun MatchSodaBottomSheetBody(
    focusManager: FocusManager,
    isFocussed: State<Boolean>,
    partyCodeInputText: MutableState<String>,
    partyData: ImmutableList<PartyWithGame>?,
    submittedPartyCode: MutableState<String>,
    partyCodeHintText: MutableState<String>,
    isProceedEnabled: MutableState<Boolean>,
    PartyName: MutableState<String>,
    PartyId: MutableState<String>,
    onParty: State<Boolean>,
    partyCodeFocusRequester: FocusRequester,
    focusRequester: FocusRequester
) {
    // Every level uses animateContentSize, so the bar and buttons resize smoothly when the label
    // changes width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .sizeIn(minWidth = 1.dp, minHeight = 1.dp)
            .background(
                MaterialTheme.colorScheme.surface,
                RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            )
            .animateContentSize(),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Row(
            modifier = Modifier.animateContentSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Button(
                onClick = {
                    clearFocusAndHide(focusManager)
                },
                modifier = Modifier
                    .sizeIn(minWidth = 1.dp, minHeight = 1.dp)
                    .animateContentSize(),
                shape = RoundedCornerShape(20)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(horizontal = 4.dp)
                ) {
                    Icon(painter = painterResource(
                        R.drawable.baseline_close_24,
                    ),
                    contentDescription = "Close",
                    tint = Color.White
                    )
                }
            }
            Button(
                onClick = {
                   onPartyCodeSubmitted(
                        partyCodeFocusRequester,
                        partyData,
                        focusRequester,
                        focusManager,
                        isFocussed,
                        partyCodeInputText,
                        submittedPartyCode,
                        partyCodeHintText,
                        isProceedEnabled,
                        PartyId,
                        PartyName,
                        onParty
                    )
                },
                modifier = Modifier
                    .padding(start = 8.dp, end = 16.dp)
                    .sizeIn(minWidth = 1.dp, minHeight = 1.dp)
                    .animateContentSize(),
                shape = RoundedCornerShape(20)
                ) {
                    MatchSodaActionButtonLabel(isFocussed, onParty)
                }
            }
    }

}

/**
 * Moves focus down first, then copies the chosen party's id, code and name, using "" when the
 * party or a field is null. Finally it passes false to setPartyCodeValid.
 */
private fun fillPartyFields(
    partyCodeFocusRequester: FocusRequester,
    partyId0: MutableState<String>,
    partyCode0: MutableState<String>,
    partyName0: MutableState<String>,
    isPartyCodeValid0: MutableState<Boolean>,
    partyToSet: PartyWithGame
) {
    partyCodeFocusRequester.requestFocus(FocusDirection.Down)
    setPartyId(partyId0, partyToSet.party?.partyID ?: "")
    setPartyCode(partyCode0, partyToSet.party?.partyCode ?: "")
    setPartyName(partyName0, partyToSet.party?.partyName ?: "")
    setPartyCodeValid(isPartyCodeValid0, false)
}

/**
 * The call returns at once. Inside the launched coroutine the keyboard is hidden and focus cleared
 * before after() runs, so the callback never sees a focused field.
 */
private fun launchKeyboardDismiss(
    coroutineScope: CoroutineScope,
    keyboardController: SoftwareKeyboardController,
    focusManager: FocusManager,
    after: () -> Unit
) {
    coroutineScope.launch {
        keyboardController.hide()
        focusManager.clearFocus()
        after()
    }
}

/**
 * Runs on every keystroke and rewrites code, error text, error flag, id and name together, so the
 * five holders always describe the same input.
 */
private fun onPartyCodeChanged(
    partyData: ImmutableList<PartyWithGame>?,
    partyCode: MutableState<String>,
    errorTextPartyCode: MutableState<String>,
    showError: MutableState<Boolean>,
    partyId: MutableState<String>,
    partyName: MutableState<String>,
    title: String
) {
    // First party whose code starts with the typed text, ignoring case and surrounding blanks
    val selectedItem = partyData?.find { item ->
        item.party?.partyCode?.trim()?.uppercase(Locale.ROOT)?.startsWith(title.trim().uppercase(Locale.ROOT)) == true
    }
    // The stored code is the trimmed, upper-cased text; for example " ab " becomes "AB" and
    // matches a party coded "ab12".
    setPartyCode(partyCode, title.trim().uppercase(Locale.ROOT))
    setPartyCodeErrorText(errorTextPartyCode, "Enter Party Code")
    // Only a truly empty title raises the error. A blank title such as "  " does not, even though
    // the stored code becomes "".
    setShowPartyCodeError(showError, title.isEmpty())
    // With no match, id and name are reset to "". An empty title matches the first party that has
    // any code, since every string starts with "".
    setPartyId(partyId, selectedItem?.party?.partyID ?: "")
    setPartyName(partyName, selectedItem?.party?.partyName ?: "")
}

/**
 * Same sequence as launchKeyboardDismiss: hide the keyboard, clear focus, then call after inside a
 * coroutine on the given scope.
 */
private fun launchFocusReset(
    coroutineScope: CoroutineScope,
    keyboardController: SoftwareKeyboardController,
    focusManager: FocusManager,
    after: () -> Unit
) {
    coroutineScope.launch {
        keyboardController.hide()
        focusManager.clearFocus()
        after()
    }
}

private fun requestNextFocus(partyCodeFocusRequester: FocusRequester) {
    partyCodeFocusRequester.requestFocus(FocusDirection.Down)
}

private fun setFieldText(fieldText: MutableState<String>, title: String) {
    setEnteredText(fieldText, title)
}

private fun setFocusProperties(requester: FocusRequester, scope: FocusProperties) {
    scope.a(requester)
    scope.b(requester)
}

// Digits and commas are always accepted; dots only when decimals are allowed
private fun onAmountChanged(
    allowDecimal: Boolean,
    amount: MutableState<String>,
    showError: MutableState<Boolean>,
    title: String
) {
    // The error flag follows emptiness, and an empty title passes both checks. For example,
    // "1,250.5" is stored when allowDecimal is true. When it is false, the dot fails both checks
    // and the previous amount stays unchanged.
    if (title.all { it.isDigit() || it == ',' || it == '.' } && allowDecimal) {
        setAmount(amount, title)
        setShowAmountError(showError, title.isEmpty())
    } else if (title.all { it.isDigit() || it == ',' }) {
        setAmount(amount, title)
        setShowAmountError(showError, title.isEmpty())
    }
}

private fun onAmountCommitted(
    allowDecimal: Boolean,
    focusRequester: FocusRequester,
    amount: MutableState<String>,
    showError: MutableState<Boolean>,
    title: String
) {
    // The amount is reformatted with the decimal or whole formatter to match allowDecimal. The
    // error is then cleared and focus moves to focusRequester.
    setAmount(amount, if (allowDecimal) title.formatDecimalAmount() else title.formatWholeAmount())
    setShowAmountError(showError, false)
    focusRequester.requestFocus()
}

/**
 * The name is stored as typed, untrimmed, and the error shows only when it is empty.
 */
private fun onNameChanged(nameUser: MutableState<String>, showError: MutableState<Boolean>, title: String) {
    setName(nameUser, title)
    setShowNameError(showError, title.isEmpty())
}

/**
 * The new value is 1 - pos, so pos 0 selects 1 and pos 1 selects 0. Other positions map outside
 * that pair, for example 2 gives -1.
 */
private fun toggleSelection(selectedButton: MutableState<Int>, pos: Int) {
    setSelectedButton(selectedButton, 1 - pos)
}
