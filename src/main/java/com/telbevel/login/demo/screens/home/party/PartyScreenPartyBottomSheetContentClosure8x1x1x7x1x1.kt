/*
 * Suspend callback that turns the party form's captured states into a PartyModel and a
 * PartyGameModel and saves them through the view model. The party is built first because the game
 * record copies its partyID. Ids and the party date come from the existing game when it has them;
 * otherwise fresh random UUID strings and the current date are used. Numeric text that does not
 * parse falls back to 0.0, and boolean flags are stored as 1 or 0. The pair is inserted when the
 * existing game has no party id and updated otherwise.
 */
package com.telbevel.login.demo.screens.home.party

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.cricket.util.DateConverters
import com.telbevel.login.demo.data.party.PartyGameModel
import com.telbevel.login.demo.data.party.PartyModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.getPlatformId
import com.telbevel.login.demo.screens.home.party.viewmodel.PartyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
internal class PartyScreenPartyBottomSheetContentClosure8x1x1x7x1x1(
    private val game: PartyWithGame?,
    private val preferences: Preferences,
    private val amount: String,
    private val isVolume: Boolean,
    private val viewModel: PartyViewModel,
    private val nameState: MutableState<String>,
    private val codeState: MutableState<String>,
    private val flagState: MutableState<Boolean>,
    private val netProfitValueState: MutableState<String>,
    private val profitValueState: MutableState<String>,
    private val percentageState: MutableState<String>,
    private val totalValueState: MutableState<String>,
    private val totalProfitState: MutableState<String>,
    private val totalExpenseState: MutableState<String>,
    private val dateCreatedState: MutableState<String>,
    private val textState: MutableState<String>,
    private val boolState: MutableState<Boolean>,
    private val totalItemsState: MutableIntState,
    private val totalWeightState: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Name and code are trimmed, so " A1 " saves as "A1"; a limit amount of "abc" or "" gives
        // limitAmount 0.0.
        val party = PartyModel(
            game?.party?.partyID ?: Uuid.random().toString(),
            partyName = nameState.value.trim(),
            partyCode = codeState.value.trim(),
            isTP = if (flagState.value) 1 else 0,
            partyDate = game?.party?.partyDate ?: DateConverters.currentDate(),
            remarks = "",
            deviceId = getPlatformId(preferences),
            limitAmount = amount.toDoubleOrNull() ?: 0.0,
            isLimited = if (isVolume) 1 else 0
        )

        // For the take-commission flag, && binds tighter than ||, so three empty TP fields give 1
        // whatever boolState is. A field holding " " counts as filled under isEmpty, so with
        // boolState false that gives 0.
        val partyGame = PartyGameModel(
            matchCommission = netProfitValueState.value.toDoubleOrNull() ?: 0.0,
            sessionCommission = profitValueState.value.toDoubleOrNull() ?: 0.0,
            testCommission = percentageState.value.toDoubleOrNull() ?: 0.0,
            tpMatchCommi = totalValueState.value.toDoubleOrNull() ?: 0.0,
            tpSessionCommi = totalProfitState.value.toDoubleOrNull() ?: 0.0,
            tpTestCommi = totalExpenseState.value.toDoubleOrNull() ?: 0.0,
            tpBhag = dateCreatedState.value.toDoubleOrNull() ?: 0.0,
            tpID = textState.value,
            // Commission is taken when no TP commission was entered, or when the flag is set
            isTakeCommission = if (totalValueState.value.isEmpty() && totalProfitState.value.isEmpty() &&
                totalExpenseState.value.isEmpty() || boolState.value
            ) 1 else 0,
            isEntryViseLoss = totalItemsState.intValue,
            isCommiWithPatti = totalWeightState.intValue,
            partyGameID = game?.partyGame?.partyGameID ?: Uuid.random().toString(),
            partyID = party.partyID,
            deviceId = getPlatformId(preferences)
        )

        val partyWithGame = PartyWithGame(party = party, partyGame = partyGame)
        // This is true for a null game, a null party or an empty id, so a new form adds the pair
        // and an existing one updates it.
        if (game?.party?.partyID.isNullOrEmpty()) {
            viewModel.addPartyTable(partyWithGame.party!!, partyWithGame.partyGame!!)
        } else {
            viewModel.updatePartyTable(partyWithGame.party!!, partyWithGame.partyGame!!)
        }
    }
}
