/*
 * A suspend function object that, when run, reads the current team list and partnership records
 * from Compose state and passes both, with the result model, to getPartnerShipRecordsAllForPdf.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.runtime.State
import com.cricket.data.models.RequestState
import com.telbevel.login.demo.data.match.MatchEntryListModel
import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.thirdparty.ThirdPartyInfo
import kotlinx.coroutines.CoroutineScope

internal class MatchSodaPartnerShipMatchSodaPartnerShipClosure2x1x1x1x4x1x1(
    private val model: ResultTblModel,
    private val thirdPartyListToShowOnShowAsHeadingDu: State<List<ThirdPartyInfo>>,
    private val partnerShipRecordsOfTeamAdd: State<RequestState<List<MatchEntryListModel>>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both state values are read when invoke runs, not when the object is built, so later
        // state changes are picked up.
        val listOfTeam = thirdPartyListToShowOnShowAsHeadingDu.value
        // Unless the request state holds success data, the records become an empty list, so a
        // loading or failed request still goes ahead with no partnerships.
        val listOfPartnerShip = partnerShipRecordsOfTeamAdd.value.getSuccessDataOrNull() ?: emptyList()
        getPartnerShipRecordsAllForPdf(
            listOfT = listOfTeam,
            listOfMatchEntryModel = listOfPartnerShip,
            resultTblModel = model
        )
    }
}
