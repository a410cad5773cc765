/*
 * Exports the hawala entries as a PDF. It copies the party report with the current total balance
 * as its amount, takes the loaded rows sorted by parsed timestamp, and passes both to
 * createHawalaPdf. If the request has not succeeded, the row list is empty. A flag for a report
 * without a party is also passed.
 */
package com.telbevel.login.demo.screens.home.hawala.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.cricket.data.models.RequestState
import com.cricket.util.DateConverters
import com.telbevel.login.demo.createHawalaPdf
import com.telbevel.login.demo.data.game.PartyReportModel
import com.telbevel.login.demo.data.hawala.HawalaModelToDisplay
import kotlinx.coroutines.CoroutineScope

internal class HawalaDetailHawalaDetailClosure16x2x1x1x1x1x1(
    private val partyReportModel: PartyReportModel,
    private val totalBalanceState: MutableState<Double>,
    private val dataRequestState: State<RequestState<List<HawalaModelToDisplay>>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // copy keeps every other report field and replaces only amount, so the PDF shows the
        // balance from totalBalanceState at export time.
        val partyReport = partyReportModel.copy(
            amount = totalBalanceState.value
        )
        // Newest entries first
        val data = dataRequestState.value.getSuccessDataOrNull().orEmpty()
            .sortedByDescending { DateConverters.parseDateTime(it.dateTimeStamp) }
        // When the report has no partyWithGame, showEmptyOnly is true and goes to createHawalaPdf
        // with the sorted rows.
        val showEmptyOnly = partyReportModel.partyWithGame == null
        createHawalaPdf(partyReport, data, showEmptyOnly)
    }
}
