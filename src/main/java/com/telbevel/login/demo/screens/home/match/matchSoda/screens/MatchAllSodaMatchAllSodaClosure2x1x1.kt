/*
 * Gives a `ResultTblModel` to `updateCommissionState` with `commissionState` and whether
 * `isCommission` equals 1; a null model is ignored.
 */
package com.telbevel.login.demo.screens.home.match.matchSoda.screens

import androidx.compose.runtime.MutableState
import com.telbevel.login.demo.data.match.ResultTblModel

internal class MatchAllSodaMatchAllSodaClosure2x1x1(
    private val commissionState: MutableState<Boolean>
) : suspend (ResultTblModel?) -> Unit {
    override suspend fun invoke(resultModel: ResultTblModel?) {
        resultModel?.let {
            // For example, `isCommission` 1 passes true, and 0 or any other value passes false.
            updateCommissionState(commissionState, it.isCommission == 1)
        }
    }
}
