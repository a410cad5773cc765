/*
 * A no-argument callback that launches a new coroutine in the captured scope on each call, running
 * getPartnerShipRecordsForPdf for one third-party entry and the result model.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.thirdparty.ThirdPartyInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MatchSodaPartnerShipMatchSodaPartnerShipClosure2x1x1x3x1x1x2x1x1(
    private val scope: CoroutineScope,
    private val third: ThirdPartyInfo,
    private val resultTblModel: ResultTblModel
) : () -> Unit {
    override fun invoke() {
        // invoke returns at once, before the records call finishes.
        scope.launch {


            getPartnerShipRecordsForPdf(
                third = third,
                resultTblModel = resultTblModel
            )


        }
    }
}
