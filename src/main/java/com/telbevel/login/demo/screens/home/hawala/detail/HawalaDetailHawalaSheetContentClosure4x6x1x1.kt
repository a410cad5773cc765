/*
 * Turns the sheet's current party, counterparty, amount and remarks into a HawalaModel and hands
 * it to HawalaViewModel.addHawala. It then applies the same field reset as
 * HawalaDetailHawalaSheetContentClosure4x5x1x1 and, after 200 ms, asks requester for focus. The
 * model is built from values read before any field is cleared, so the save never sees the emptied
 * fields.
 */
package com.telbevel.login.demo.screens.home.hawala.detail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.cricket.util.DateConverters
import com.cricket.util.extensions.stripCommas
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.getPlatformId
import com.telbevel.login.demo.screens.home.hawala.list.viewmodel.HawalaViewModel
import kotlin.time.Duration.Companion.milliseconds
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Saves a hawala entry via [HawalaViewModel], clears the sheet and gives focus back to [requester].
 */
@OptIn(ExperimentalUuidApi::class)
internal class HawalaDetailHawalaSheetContentClosure4x6x1x1(
    private val preferences: Preferences,
    private val viewModel: HawalaViewModel,
    private val requester: FocusRequester,
    private val selectedPartyState: MutableState<PartyWithGame?>,
    private val selectedCounterpartyState: MutableState<PartyWithGame?>,
    private val amountState: MutableState<String>,
    private val remarksState: MutableState<String>,
    private val sheetOpenState: MutableState<Boolean>,
    private val dialogOpenState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>,
    private val partyCodeState: MutableState<String>,
    private val codeHintState: MutableState<String>,
    private val nameHintState: MutableState<String>,
    private val dateState: MutableState<String>,
    private val typeState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Saves with whatever the fields hold: a missing party or counterparty becomes an empty ID,
     * and an amount that is blank or fails to parse without its commas becomes 0.0.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Every call draws a new random UUID string, so two saves of identical input still carry
        // distinct IDs.
        val hawalaID = Uuid.random().toString()
        val party = selectedPartyState.value?.party?.partyID ?: ""
        val counterparty = selectedCounterpartyState.value?.party?.partyID ?: ""
        // For example, "1,250.50" loses its comma and parses to 1250.5, while "abc" or "" yields
        // 0.0.
        val amount = stripCommas(amountState.value).toDoubleOrNull() ?: 0.0

        // Only leading and trailing whitespace is dropped, so "  paid  " becomes "paid".
        val remarks = remarksState.value.trim()

        // The date and the formatted time are joined by a single space, and both formats come from
        // DateConverters.
        val dateTime = "${DateConverters.currentDate()} ${DateConverters.formatTime(DateConverters.currentTime())}"
        // Entries from this sheet are always marked manual and visible (1) and carry an empty
        // resultId.
        val model = HawalaModel(
            hawalaId = hawalaID,
            fromPartyId = party,
            toPartyId = counterparty,
            amount = amount,
            isManualEntry = 1,
            resultId = "",
            description = remarks,
            dateTimeStamp = dateTime,
            isVisible = 1,
            deviceId = getPlatformId(preferences),
        )
        // The reset below runs once addHawala returns.
        viewModel.addHawala(model)

        sheetOpenState.value = false
        dialogOpenState.value = false
        loadingState.value = false
        visibleState.value = false

        partyCodeState.value = ""
        codeHintState.value = "Enter Party Code"
        nameHintState.value = "Enter Party Code"
        amountState.value = ""
        remarksState.value = ""
        dateState.value = ""
        typeState.value = ""
        selectedPartyState.value = null
        selectedCounterpartyState.value = null

        // This pause is 200 ms, whereas the cancel path waits 180 ms. If the coroutine is
        // cancelled here, the entry has already gone to addHawala but focus is not requested.
        delay(200.milliseconds)
        requester.requestFocus()
    }
}
