package com.telbevel.login.demo.screens.home.hawala.detail

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.hawala.HawalaModel
import com.telbevel.login.demo.data.hawala.HawalaModelToDisplay

/**
 * Builds the model for the delete dialog from the displayed row, with status 0 and no platformId.
 */
internal class HawalaDetailHawalaDetailClosure19x1x6x1x1x1x3x1x1(
    private val item: HawalaModelToDisplay,
    private val selectedHawalaModelState: MutableState<HawalaModel>,
    private val showDeleteDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val result = HawalaModel(
            hawalaId = item.hawalaId,
            partyIdFrom = item.fromParty?.party?.partyID.orEmpty(),
            partyIdTo = item.toParty?.party?.partyID.orEmpty(),
            amount = item.amount,
            manualEntry = item.manualEntry,
            resultId = item.resultId,
            description = item.description,
            dateTimeStamp = item.dateTimeStamp,
            status = 0
        )
        // The model is set before the dialog flag so the dialog opens with this row selected.
        selectedHawalaModelState.setHawalaModel(result)
        showDeleteDialogState.setFlag(true)
    }
}
