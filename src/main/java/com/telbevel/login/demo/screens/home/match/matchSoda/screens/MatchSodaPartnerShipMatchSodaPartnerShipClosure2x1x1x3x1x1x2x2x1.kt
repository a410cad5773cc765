/*
 * A click-style callback that starts a coroutine in the captured scope each time it is invoked,
 * passing one third-party entry and the result model to getPartnerShipRecordsForPdf.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import com.telbevel.login.demo.data.match.ResultTblModel
import com.telbevel.login.demo.data.thirdparty.ThirdPartyInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MatchSodaPartnerShipMatchSodaPartnerShipClosure2x1x1x3x1x1x2x2x1(
    private val scope: CoroutineScope,
    private val third: ThirdPartyInfo,
    private val resultTblModel: ResultTblModel
) : () -> Unit {
    override fun invoke() {
        // Each call launches a separate coroutine without waiting.
        scope.launch {
            getPartnerShipRecordsForPdf(
                third = third,
                resultTblModel = resultTblModel
            )
        }



    }
}
