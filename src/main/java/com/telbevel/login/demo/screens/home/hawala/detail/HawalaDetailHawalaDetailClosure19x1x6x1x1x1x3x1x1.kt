/*
 * Turns a displayed hawala row back into a storable HawalaModel and opens the delete dialog for
 * it. Party IDs come from the nested party objects and become empty strings when a party is
 * missing. The other fields are copied as they are. The model and the dialog flag reach the dialog
 * through two shared states.
 */
package com.telbevel.login.demo.screens.home.hawala.detail

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.hawala.HawalaModelToDisplay

/**
 * Builds the model for the delete dialog from the displayed row, with isVisible 0 and no deviceId.
 */
internal class HawalaDetailHawalaDetailClosure19x1x6x1x1x1x3x1x1(
    private val item: HawalaModelToDisplay,
    private val selectedHawalaModelState: MutableState<HawalaModel?>,
    private val showDeleteDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val result = HawalaModel(
            hawalaId = item.hawalaId,
            fromPartyId = item.fromParty?.party?.partyID.orEmpty(),
            toPartyId = item.toParty?.party?.partyID.orEmpty(),
            amount = item.amount,
            isManualEntry = item.isManualEntry,
            resultId = item.resultId,
            description = item.description,
            dateTimeStamp = item.dateTimeStamp,
            isVisible = 0
        )
        // The model is set before the flag, so the flag never turns true while
        // selectedHawalaModelState still holds an older model.
        selectedHawalaModelState.value = result
        showDeleteDialogState.value = true
    }
}
