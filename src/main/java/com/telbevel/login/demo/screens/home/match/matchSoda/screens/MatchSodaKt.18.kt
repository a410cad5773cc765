/*
 * Helpers for a match-entry screen built with Compose Multiplatform. One group draws the UI: a
 * badge whose integer animates to each new value, and an end-aligned "entry added" label with an
 * icon. Another group sets focus properties, writes Boolean states and hides a bottom sheet before
 * running a callback. validatePartyCode resolves a typed party code against the party list and
 * sets the error flags for the party, name and amount fields. Only when every flag is clear does
 * it launch submitMatch, passing the same mutable states along so the submission can update them.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Badge
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.style.TextAlign
import com.cricket.util.AppText
import com.cricket.util.extensions.amountOrZero
import com.cricket.util.extensions.formatAmount
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import elbeza.composeapp.generated.resources.Res
import elbeza.composeapp.generated.resources.entry_added
import elbeza.composeapp.generated.resources.icRightCircle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Shows the integer from readIntStateA as text sized to its content.
 */
@Composable
private fun MatchSodaActionButtonLabel(stateA: State<Int>, scope: RowScope) {
    AppText(text = readIntStateA(stateA).toString(), modifier = Modifier.wrapContentWidth())
}

@Composable
private fun AnimatedBadge(stateA: MutableState<Int>, scope: AnimatedVisibilityScope) {
    // readIntStateB's value is the target of animateIntAsState, so a change from 3 to 5 counts
    // through 4 instead of jumping.
    val stateB = animateIntAsState(readIntStateB(stateA))
    // Badge content runs in a RowScope, which is passed on as this.
    Badge { MatchSodaActionButtonLabel(stateB, this) }
}

@Composable
private fun BadgeRowContent(scope: RowScope, visibilityScope: AnimatedVisibilityScope) {
    // weight(1f) exists only in RowScope, so the caller's scope is entered with with(scope), and
    // the row fills the width left over in the parent row.
    Row(modifier = with(scope) { Modifier.weight(1f) }, verticalAlignment = Alignment.CenterVertically) {
        AppText(
            text = stringResource(Res.string.entry_added),
            modifier = Modifier.wrapContentWidth(),
            textAlign = TextAlign.End
        )
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and read only the label.
        Icon(
            painter = painterResource(Res.drawable.icRightCircle),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

private fun toggleFlag(stateA: MutableState<Boolean>) {
    // Reads the current flag and writes back its opposite, so two calls restore the starting
    // value.
    writeFlagStateH(stateA, !readFlagStateH(stateA))
}

private fun configureFocus(focusRequester: FocusRequester, focusProperties: FocusProperties) {
    // Next and previous both point at the same requester, so moving focus in either direction
    // lands on it.
    focusProperties.next = focusRequester
    focusProperties.previous = focusRequester
}

private fun setFlagState(stateA: MutableState<Boolean>, value: Boolean) {
    writeFlagStateH(stateA, value)
}

private fun disableFocus3(focusProperties: FocusProperties) {
    // Stops the element from taking focus at all.
    focusProperties.canFocus = false
}

private fun onSheetHidden(sheetState: SheetState, execute: () -> Unit, throwable: Throwable?) {
    // The throwable is not read. Visibility alone decides, so if hide was cancelled while the
    // sheet still shows, execute is skipped.
    if (!sheetState.isVisible) execute()
}

private fun hideSheetThen(scope: CoroutineScope, sheetState: SheetState, execute: () -> Unit) {
    // invokeOnCompletion fires when the hide coroutine finishes normally or is cancelled, so
    // execute never runs before the hide ends.
    scope.launch { sheetState.hide() }.invokeOnCompletion { onSheetHidden(sheetState, execute, it) }
}

// Resolves the typed party code to a party, flags empty or invalid fields and submits the match once all are valid.
private fun validatePartyCode(checkParty: Boolean, parties: ImmutableList<PartyWithGame>?, isAll: Boolean, scope: CoroutineScope, partyCode: MutableState<String>, partyCodeError: MutableState<Boolean>, initPartyId: MutableState<String>, initPartyName: MutableState<String>, getPartyCode: MutableState<String>, emailMutableError: MutableState<Boolean>, matchAmount: MutableState<String>, amountMutableError: MutableState<Boolean>, invitationAmount: MutableState<String>, confirmInvitationAmount: MutableState<Boolean>, transactionTblModel: TransactionTblModel, resultTblModel: ResultTblModel, preferences: Preferences, matchSodaViewModel: MatchSodaViewModel, focusRequester: FocusRequester, comment: MutableState<Boolean>, isUpdates: MutableState<Boolean>, activeDate: MutableState<String?>, sheetState: SheetState, hideSheetFunction: () -> Unit) {
    // When checkParty is true the party comes from a typed code, otherwise the already-chosen name
    // is checked.
    if (checkParty) {
        if (readTextStateC(partyCode).isEmpty()) {
            writeFlagStateD(partyCodeError, true)
        } else if (readTextStateA(initPartyId).isEmpty()) {
            // The lookup runs only while no id is stored. An exact code match is preferred;
            // otherwise it is a trimmed, case-insensitive prefix match and the first party in list
            // order wins: " ab" matches "ABC1" and also "AB2", whichever comes first.
            val findParty =
                (parties?.find {
                    it.party?.partyCode?.trim()?.uppercase() == partyCode.value.trim().uppercase()
                } ?: parties?.find {
                    if (it.party != null && it.party!!.partyCode != null) {
                        it.party!!.partyCode!!.trim().uppercase()
                            .startsWith(partyCode.value.trim().uppercase())
                    } else false
                })?.party
            // With no match, orEmpty clears both id and name, and that empty id sets the error
            // below.
            writeTextStateA(initPartyId, findParty?.partyID.orEmpty())
            writeTextStateB(initPartyName, findParty?.partyName.orEmpty())
            if (readTextStateA(initPartyId).isEmpty()) {
                writeTextStateD(getPartyCode, "Invalid Party Code")
                writeFlagStateD(partyCodeError, true)
            } else {
                writeFlagStateD(partyCodeError, false)
                writeTextStateD(getPartyCode, "Enter Party Code")
            }
        }
    } else {
        // Without party-code mode, an empty name is the only party error.
        writeFlagStateC(emailMutableError, initPartyName.value.isEmpty())
    }
    writeFlagStateE(amountMutableError, matchAmount.value.isEmpty())
    writeFlagStateG(confirmInvitationAmount, invitationAmount.value.isEmpty())
    // Recomputed from the stored id, this overrides the earlier partyCodeError writes, and it is
    // always false when checkParty is false.
    writeFlagStateD(partyCodeError, initPartyId.value.isEmpty() && checkParty)
    // Submission happens only when all four error flags are clear.
    if (!readFlagStateD(partyCodeError) && !readFlagStateC(emailMutableError) && !readFlagStateE(
            amountMutableError
        ) && !readFlagStateG(confirmInvitationAmount)
    ) {
        // With isAll the parsed amount goes through formatAmount, otherwise the amountOrZero
        // result is passed as is.
        val amount =
            if (isAll) matchAmount.value.amountOrZero()
                .formatAmount() else matchAmount.value.amountOrZero()
        // With checkParty the id is already non-empty here, so this re-lookup runs when the stored
        // name is blank and may replace both values with the exact code match, or else the first
        // prefix match.
        if ((initPartyName.value.trim().isEmpty() || initPartyId.value.isEmpty()) && checkParty) {
            val findParty =
                (parties?.find {
                    it.party?.partyCode?.trim()?.uppercase() == partyCode.value.trim().uppercase()
                } ?: parties?.find {
                    if (it.party != null && it.party!!.partyCode != null) {
                        it.party!!.partyCode!!.trim().uppercase()
                            .startsWith(partyCode.value.trim().uppercase())
                    } else false
                })?.party
            writeTextStateA(initPartyId, findParty?.partyID.orEmpty())
            writeTextStateB(initPartyName, findParty?.partyName.orEmpty())
        }
        // Submission runs in a coroutine from scope, so this function returns without waiting for
        // it.
        scope.launch {
            submitMatch(
                transactionTblModel,
                amount,
                resultTblModel,
                preferences,
                matchSodaViewModel,
                checkParty,
                focusRequester,
                initPartyId,
                invitationAmount,
                comment,
                isUpdates,
                getPartyCode,
                partyCodeError,
                activeDate,
                sheetState,
                hideSheetFunction,
                partyCode,
                matchAmount
            )
        }
    }
}
