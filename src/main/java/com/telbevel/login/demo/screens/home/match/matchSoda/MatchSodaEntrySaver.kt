/*
 * Turns entry fields held as Compose mutable states into a TransactionTblModel and passes it to
 * one of two callbacks, depending on edit mode. The one suspend method runs in a fixed order:
 * validate, build the record, check the party limit through the view model, call back, reset the
 * fields, then refocus after a pause. Failures are reported by writing errorState, not by
 * throwing, and each early return leaves the fields unchanged.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import com.cricket.util.DateConverters
import com.cricket.util.extensions.stripCommas
import com.telbevel.login.demo.getPlatformId
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.match.TransactionTblModel
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.match.matchSoda.viewmodel.MatchSodaViewModel
import com.telbevel.login.demo.util.roundToTwoDecimals
import kotlinx.coroutines.delay
import kotlin.uuid.Uuid

/**
 * Validates the current entry, saves or updates the transaction when the party's
 * limit allows it, resets the entry fields and moves focus back to the entry bar.
 */
internal class MatchSodaEntrySaver(
    private val transaction: TransactionTblModel?,
    private val result: ResultTblModel,
    private val isEditMode: Boolean,
    private val preferences: Preferences,
    private val viewModel: MatchSodaViewModel,
    private val onSaved: (TransactionTblModel) -> Unit,
    private val team1Initial: Char?,
    private val team2Initial: Char?,
    private val drawInitial: Char?,
    private val onDone: (TransactionTblModel) -> Unit,
    private val defaultText: String,
    private val focusRequester: FocusRequester,
    // mutable states from the composable
    private val teamState: androidx.compose.runtime.MutableState<String>,
    private val layState: androidx.compose.runtime.MutableState<String>,
    private val hasFullAmount: Boolean,
    private val amountState: androidx.compose.runtime.MutableState<String>,
    private val oddsState: androidx.compose.runtime.MutableState<String>,
    private val partyCodeState: androidx.compose.runtime.MutableState<String>,
    private val parties: kotlinx.collections.immutable.ImmutableList<com.telbevel.login.demo.data.party.PartyWithGame>,
    private val errorState: androidx.compose.runtime.MutableState<String?>,
    private val winnerState: State<String>
) {
    /**
     * The opt-in is needed for Uuid.random; the method suspends because of the closing delay.
     */
    @OptIn(kotlin.uuid.ExperimentalUuidApi::class)
    suspend fun runSuspend() {
        // validate returns a message or null, and a message stops the method before any record is
        // built.
        val error = validate(
            state = teamState,
            team1 = team1Initial,
            team2 = team2Initial,
            draw = drawInitial,
            resultType = layState,
            autoDivide = hasFullAmount,
            amount = amountState,
            rate = oddsState,
            party = partyCodeState,
            partyList = parties
        )
        if (error != null) {
            errorState.value = error
            return
        } else {
            // Clearing here removes a message left by an earlier failed attempt.
            errorState.value = null
        }

        // Only the first character counts, uppercased, so "ab" gives 'A'; first() throws on an
        // empty string.
        val currentTeam = teamState.value.first().uppercaseChar()
        // The !! throws if no party matches the code.
        val party = findPartyByCode(parties, partyCodeState)!!

        // Edit mode keeps the stored id and transactionTime and appends the current platform id to
        // deviceId after a comma, so "A" becomes "A, B"; a new entry gets a random UUID, the
        // current time and an empty updateTime. Commas are stripped before parsing, so "1,500"
        // gives 1500.0, and isLagai is 1 only for exactly "L".
        val transactionData = TransactionTblModel(
            transactionId = transaction?.transactionId ?: Uuid.random().toString(),
            partyId = party.party?.partyID.orEmpty(),
            resultId = result.resultId,
            amount = stripCommas(fullAmount(hasFullAmount, amountState)).toDouble(),
            rate = oddsState.value.toDouble().roundToTwoDecimals(),
            winnerTeam = mapWinnerTeam(team1Initial, team2Initial, drawInitial, currentTeam),
            isLagai = if (layState.value == "L") 1 else 0,
            transactionTime = transaction?.transactionTime ?: DateConverters.formatDateTime(DateConverters.now()),
            deviceId = if (isEditMode) transaction!!.deviceId + ", " + getPlatformId(preferences) else getPlatformId(preferences),
            isUpdate = if (isEditMode) 1 else 0,
            updateTime = if (isEditMode) DateConverters.formatDateTime(DateConverters.now()) else ""
        )

        // The check receives the built record, so an edited amount is what gets tested against the
        // limit.
        val isExceedingLimit = viewModel.limitedAmountCheck(
            partyId = party.party?.partyID.orEmpty(),
            resultModel = result,
            transaction = transactionData
        )
        if (isExceedingLimit) {
            errorState.value = "Amount of this party is Exceeded Limit"
            return
        } else {
            errorState.value = null
        }

        // Edit mode keeps party, lay, amount and odds; a new entry clears them and resets odds to
        // defaultText.
        if (isEditMode) {
            onSaved(transactionData)
            // The team field refills with the initial matching "Draw", "Team1" or "Team2"; any
            // other winner value or a null initial leaves it empty.
            teamState.value = when (winnerState.value) {
                "Draw" -> drawInitial?.toString().orEmpty()
                "Team1" -> team1Initial?.toString().orEmpty()
                "Team2" -> team2Initial?.toString().orEmpty()
                else -> ""
            }
        } else {
            onDone(transactionData)
            partyCodeState.value = ""
            layState.value = ""
            amountState.value = ""
            oddsState.value = defaultText
            teamState.value = when (winnerState.value) {
                "Draw" -> drawInitial?.toString().orEmpty()
                "Team1" -> team1Initial?.toString().orEmpty()
                "Team2" -> team2Initial?.toString().orEmpty()
                else -> ""
            }
        }
        // Focus returns after a 300 ms pause on both the edit and new-entry paths.
        delay(300L)
        focusRequester.requestFocus()
    }
}
