/*
 * Submits one soda entry from the entry bar's text fields. It validates the fields first, then
 * builds a TransactionTblModel, reusing the id and time of the given transaction when one is being
 * edited. It rejects the entry if the view model reports the party over its limit. Otherwise it
 * hands the entry to the classic or the session callback, and in session mode it resets the form.
 * In either case it returns focus to the entry bar afterwards.
 */
package com.telbevel.login.demo.screens.home.match.sessionSoda

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.cricket.util.DateConverters
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.getPlatformId
import com.telbevel.login.demo.screens.home.match.sessionSoda.viewmodel.SessionSodaViewModel
import com.telbevel.login.demo.util.roundToTwoDecimals
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
suspend fun submitSodaEntryBar(
    transaction: TransactionTblModel?,
    isWinSide: Boolean,
    result: ResultTblModel,
    isClassicUi: Boolean,
    preferences: Preferences,
    viewModel: SessionSodaViewModel,
    onClassicSubmit: (TransactionTblModel) -> Unit,
    onSessionSubmit: (TransactionTblModel) -> Unit,
    defaultRate: String,
    focusRequester: FocusRequester,
    partyCodes: List<String>,
    codeText: MutableState<String>,
    levelText: MutableState<String>,
    isSessionAmountMode: Boolean,
    amountText: MutableState<String>,
    rateText: MutableState<String>,
    partyCodeText: MutableState<String>,
    parties: ImmutableList<PartyWithGame>,
    errorText: MutableState<String>
) {
    // validate returns an error message, or null when every field passes.
    val validationError = validate(
        partyCodes = partyCodes,
        codeText = codeText,
        levelText = levelText,
        isAmountMode = isSessionAmountMode,
        amountText = amountText,
        rateText = rateText,
        partyCodeText = partyCodeText,
        parties = parties
    )

    if (validationError != null) {
        errorText.setText(validationError)
        return
    }

    errorText.setText(null)

    // Throws IllegalStateException if no party in parties matches partyCodeText.
    val party = checkNotNull(findPartyByCode(parties, partyCodeText))

    // A null transaction means a new entry, which gets a random UUID and the current time.
    // Otherwise the existing id and time are kept.
    val transactionEntry = TransactionTblModel(
        transactionId = transaction?.transactionId ?: Uuid.random().toString(),
        partyID = party.party?.partyID.orEmpty(),
        resultID = result.resultId,
        amount = fullAmount(isSessionAmountMode, amountText).toDouble(),
        rate = rateText.value.toDouble().roundToTwoDecimals(),
        code = codeText.value,
        levelByWinLoss = if (isWinSide) {
            // On the win side, level "Y" stores 1 and any other text stores 0.
            if (levelText.value == "Y") 1 else 0
        } else {
            // On the loss side, only "L" stores 1. For example, "Y" here stores 0.
            if (levelText.value == "L") 1 else 0
        },
        transactionTime = transaction?.transactionTime
            ?: DateConverters.formatTime(DateConverters.currentTime()),
        device = if (isClassicUi) {
            "${transaction!!.deviceId}, ${preferences.getPlatformId()}"
        } else {
            // In classic mode, transaction must be non-null, since the device text joins its
            // deviceId with the platform id.
            preferences.getPlatformId()
        },
        totalAmountOfParty = if (isClassicUi) 1 else 0,
        modifiedTime = if (isClassicUi) DateConverters.formatTime(DateConverters.currentTime()) else ""
    )

    // The limit check sees the fully built entry, so a rejected entry reaches neither callback.
    val isExceeded = viewModel.isOverPartyLimit(
        party.party?.partyID.orEmpty(),
        transactionEntry
    )

    if (isExceeded) {
        errorText.setText("Amount of this party is Exceeded Limit")
        return
    }

    errorText.setText(null)


    // Classic mode keeps the typed values. Session mode clears them and puts the rate back to
    // defaultRate.
    if (isClassicUi) {
        onClassicSubmit(transactionEntry)
    } else {
        onSessionSubmit(transactionEntry)

        partyCodeText.value = ""
        codeText.value = ""
        levelText.value = ""
        amountText.value = ""
        rateText.value = defaultRate
    }

    // Suspends for 300 ms before requesting focus.
    delay(300)
    focusRequester.requestFocus()
}
