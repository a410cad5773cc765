/*
 * A suspend function object that reads the partnership records from Compose state when it runs and
 * hands them, with the result model, to getPartnerShipRecordsSelfForPdf.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.runtime.State
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import kotlinx.coroutines.CoroutineScope

internal class MatchSodaPartnerShipMatchSodaPartnerShipClosure2x1x1x3x1x1x3x1x1x1x1(
    private val model: ResultTblModel,
    private val partnerShipRecordsOfTeamOperator: State<RequestState<List<MatchEntryListModel>>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any state other than success data gives an empty list, so the call below still runs.
        val listOfPartnerShip = partnerShipRecordsOfTeamOperator.value.getSuccessDataOrNull() ?: emptyList()
        getPartnerShipRecordsSelfForPdf(
            listOfPartnerShip,
            model
        )
    }
}
