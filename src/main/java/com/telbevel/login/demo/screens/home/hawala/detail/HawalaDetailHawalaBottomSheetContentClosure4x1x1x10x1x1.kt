package com.telbevel.login.demo.screens.home.hawala.detail

import androidx.compose.runtime.MutableState
import com.cricket.util.DateConverters
import com.cricket.util.extensions.stripCommas
import com.telbevel.login.demo.getPlatformId
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.party.PartyWithGame
import com.telbevel.login.demo.datastore.Preferences
import com.telbevel.login.demo.screens.home.hawala.list.viewmodel.HawalaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

// Builds a manual hawala entry from the bottom sheet inputs and saves it.
@OptIn(ExperimentalUuidApi::class)
internal class HawalaDetailHawalaBottomSheetContentClosure4x1x1x10x1x1(
    private val preferences: Preferences,
    private val viewModel: HawalaViewModel,
    private val selectedNewPartyState: MutableState<PartyWithGame?>,
    private val selectedNewPartyState2: MutableState<PartyWithGame?>,
    private val amountState: MutableState<String>,
    private val descriptionState: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = Uuid.random().toString()
        // A missing party on either side falls back to an empty id rather than aborting the save.
        val partyIdFrom = selectedNewPartyState.value?.party?.partyID.orEmpty()
        val partyIdTo = selectedNewPartyState2.value?.party?.partyID.orEmpty()
        // Input that does not parse as a number without its commas is saved as 0.0 instead of
        // failing.
        val amount = stripCommas(amountState.value).toDoubleOrNull() ?: 0.0
        val description = descriptionState.value.trim()
        // The stamp is the current date and formatted time joined by one space, taken at save
        // time.
        val dateTime = "${DateConverters.currentDate()} ${DateConverters.formatTime(DateConverters.currentTime())}"
        val platformId = getPlatformId(preferences)

        // isManualEntry 1 and an empty resultId mark this entry as typed in by hand, not tied to a
        // result.
        viewModel.addHawala(
            HawalaModel(
                hawalaId = id,
                fromPartyId = partyIdFrom,
                toPartyId = partyIdTo,
                amount = amount,
                isManualEntry = 1,
                resultId = "",
                description = description,
                dateTimeStamp = dateTime,
                isVisible = 1,
                deviceId = platformId
            )
        )
    }
}
